// Stand-in for the game's Screen (class_437): size and client from the host, buttons, background
// pass (menu blur, then the plain darkening), scroll, Escape and close.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): the screen is opened. */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = new class_327();
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    /** resize: the window changed size while the screen is open. */
    public void method_25410(class_310 client, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    /** clearAndInit */
    protected void method_41843() {
        method_37067();
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** clearChildren */
    protected void method_37067() {
        buttons.clear();
    }

    /** addDrawableChild */
    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    /** renderWithTooltip: the background pass, then the screen itself. */
    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_25394(context, mouseX, mouseY, delta);
    }

    /** renderBackground */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur(field_22787.field_1690.method_57702());
        method_52752(context);
    }

    /** renderInGameBackground: the plain darkening. */
    public void method_52752(class_332 context) {
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) {
            button.render(context);
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY) {
        // A press may rebuild the buttons, so the first one hit is the only one pressed.
        for (class_4185 button : List.copyOf(buttons)) {
            if (button.mouseClicked(mouseX, mouseY)) return true;
        }
        return false;
    }

    /** mouseScrolled */
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    /** The Escape key. */
    public void keyEscape() {
        if (method_25422()) method_25419();
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }
}
