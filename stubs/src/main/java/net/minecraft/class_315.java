// Stand-in for the game's GameOptions (class_315): only the menu background blur.
package net.minecraft;

public class class_315 {
    private int menuBackgroundBlurriness = 5;

    /** The menu blur radius that the background pass reads. */
    public int method_57702() {
        return menuBackgroundBlurriness;
    }
}
