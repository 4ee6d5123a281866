// Stand-in for the game's TextRenderer (class_327): every character is 6 px wide.
package net.minecraft;

public class class_327 {
    /** Width of a string in pixels. */
    public int method_1727(String text) {
        return 6 * text.length();
    }
}
