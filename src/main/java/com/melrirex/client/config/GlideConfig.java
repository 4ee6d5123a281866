/*
 * Holds each setting as a public mutable field initialized to its default. ScreenAnimator and
 * ContainerAnimationHelper read these through ConfigManager.get(). copy() builds a detached
 * duplicate. parseTintColor() turns the hex tint text into the packed ARGB int that the tint
 * drawing uses.
 */
package com.melrirex.client.config;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Plain data class for configuration values.
 */
@Environment(EnvType.CLIENT)
public class GlideConfig {

    // ── Background ──
    public boolean disableBackgroundTint = false;
    public boolean solidBackgroundTint = false;
    public String backgroundTintColor = "#101010";
    public boolean disableBackgroundBlur = false;
    /**
     * This is a percent scale. ScreenAnimator computes the radius as intensity/100 * 10 *
     * progress, so 60 at full progress gives radius 6.
     */
    public int backgroundBlurIntensity = 60;

    // ── Ease In (Opening) ──
    public boolean disableEaseIn = false;
    public EasingType easeInEasingType = EasingType.EASE_IN_OUT_CIRC;
    public AnimationType easeInAnimationType = AnimationType.EXPAND_MIDDLE;
    /**
     * Milliseconds. Callers clamp this to at least 1 before dividing, so 0 behaves as a 1 ms
     * animation.
     */
    public int easeInDuration = 300;

    // ── Ease Out (Closing) ──
    public boolean disableEaseOut = false;
    public EasingType easeOutEasingType = EasingType.EASE_IN_OUT_EXPO;
    public AnimationType easeOutAnimationType = AnimationType.SLIDE_LEFT;
    public int easeOutDuration = 200;

    // ── Screen Bypass Settings ──
    public boolean enabled = true;
    public boolean animateModdedGUIs = true;
    public boolean animateCreativeInventory = true;
    // Off by default.
    public boolean disableOnResize = false;
    /**
     * Entries are compared by exact equality with fully qualified class names, not as prefixes.
     */
    public List<String> screenBlacklist = new ArrayList<>();

    // ── Default alpha for tint when user picks plain RGB ──
    private static final int DEFAULT_TINT_ALPHA = 0xC0;

    /** Create an independent copy of this object. */
    public GlideConfig copy() {
        GlideConfig c = new GlideConfig();
        c.disableBackgroundTint = disableBackgroundTint;
        c.solidBackgroundTint = solidBackgroundTint;
        c.backgroundTintColor = backgroundTintColor;
        c.disableBackgroundBlur = disableBackgroundBlur;
        c.backgroundBlurIntensity = backgroundBlurIntensity;
        c.disableEaseIn = disableEaseIn;
        c.easeInEasingType = easeInEasingType;
        c.easeInAnimationType = easeInAnimationType;
        c.easeInDuration = easeInDuration;
        c.disableEaseOut = disableEaseOut;
        c.easeOutEasingType = easeOutEasingType;
        c.easeOutAnimationType = easeOutAnimationType;
        c.easeOutDuration = easeOutDuration;
        c.enabled = enabled;
        c.animateModdedGUIs = animateModdedGUIs;
        c.animateCreativeInventory = animateCreativeInventory;
        c.disableOnResize = disableOnResize;
        // The list is the only mutable reference field, so it gets a fresh ArrayList. Strings and
        // enum values are immutable and can be shared.
        c.screenBlacklist = new ArrayList<>(screenBlacklist);
        return c;
    }

    /**
     * Parse the stored tint color string into a packed ARGB int.
     * Supports "#RRGGBB" (auto-alpha 0xC0) or "#AARRGGBB".
     */
    public int parseTintColor() {
        try {
            String hex = backgroundTintColor.startsWith("#")
                    ? backgroundTintColor.substring(1) : backgroundTintColor;

            // Length picks the format: "#FF8800" gives 0xC0FF8800. Eight digits go through Long
            // because values such as FF000000 exceed the int range; the cast then keeps the low 32
            // bits.
            if (hex.length() == 6) {
                // RGB — prepend default alpha
                return (DEFAULT_TINT_ALPHA << 24) | Integer.parseInt(hex, 16);
            } else if (hex.length() == 8) {
                // ARGB — parse directly
                return (int) Long.parseLong(hex, 16);
            } else {
                // Any other length falls back to the default color with the default alpha.
                return 0xC0101010;
            }
        } catch (NumberFormatException e) {
            // Non-hex characters fall back to the same value.
            return 0xC0101010;
        }
    }

}
