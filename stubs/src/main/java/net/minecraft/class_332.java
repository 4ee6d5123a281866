// Stand-in for the game's DrawContext (class_332): records each draw call as a line of text, with its
// corners after the pose is applied, so a frame can be read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add("fill " + corners(x1, y1, x2, y2) + " " + hex(color));
    }

    /** fillGradient */
    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        calls.add("gradient " + corners(x1, y1, x2, y2) + " " + hex(top) + " " + hex(bottom));
    }

    /** enableScissor */
    public void method_44379(int x1, int y1, int x2, int y2) {
        calls.add("scissor " + corners(x1, y1, x2, y2));
    }

    /** disableScissor */
    public void method_44380() {
        calls.add("scissor off");
    }

    /** drawText with a string */
    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        calls.add("text \"" + text + "\" " + point(x, y));
    }

    /** drawText with a Text */
    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    /** The menu blur over what was drawn so far. */
    public void blur(int radius) {
        calls.add("blur " + radius);
    }

    private String corners(int x1, int y1, int x2, int y2) {
        return point(x1, y1) + " " + point(x2, y2);
    }

    private String point(int x, int y) {
        Vector2f p = pose.transformPosition(new Vector2f(x, y));
        return String.format(Locale.ROOT, "%.1f,%.1f", p.x, p.y);
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
