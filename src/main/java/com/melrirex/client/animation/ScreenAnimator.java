package com.melrirex.client.animation;

import com.melrirex.client.config.AnimationType;
import com.melrirex.client.config.ConfigManager;
import com.melrirex.client.config.GlideConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_481;

import org.joml.Matrix3x2fStack;

/**
 * Core animation math — computes progress, transform matrices, blur radius and tint.
 */
@Environment(EnvType.CLIENT)
public final class ScreenAnimator {

    private ScreenAnimator() {}

    /**
     * True if this screen should be animated (not blacklisted/filtered out).
     */
    public static boolean shouldAnimate(class_437 screen) {
        // Callers cast class_465 screens to AnimatedScreen once this returns true.
        if (!(screen instanceof class_465)) return false;
        GlideConfig cfg = ConfigManager.get();
        if (!cfg.enabled) return false;
        if (!cfg.animateCreativeInventory && screen instanceof class_481) return false;

        // Check if modded GUIs are disabled
        if (!cfg.animateModdedGUIs) {
            String className = screen.getClass().getName();
            // With modded GUIs off, any class outside the net.minecraft. package prefix is
            // skipped.
            if (!className.startsWith("net.minecraft.")) return false;
        }

        // Check screen blacklist
        if (!cfg.screenBlacklist.isEmpty()) {
            String className = screen.getClass().getName();
            // Exact match on the runtime class name from getName, so nested classes appear with
            // '$'.
            if (cfg.screenBlacklist.contains(className)) return false;
        }

        return true;
    }

    /**
     * Compute animation progress [0.0 → 1.0] using easeInDuration for open and easeOutDuration for close.
     * Returns 1.0 when ease-in is disabled and 0.0 when ease-out is disabled.
     */
    public static float getProgress(AnimatedScreen animated) {
        GlideConfig cfg = ConfigManager.get();

        // Both branches compare wall-clock milliseconds against the times stored on the screen.
        long now = System.currentTimeMillis();

        if (animated.melrirex$isClosing()) {
            if (cfg.disableEaseOut) {
                // Animation disabled — skip straight to invisible
                return 0.0f;
            }
            long elapsed = now - animated.melrirex$getCloseStartTime();
            // Clamped to 1 ms to avoid dividing by zero. t is capped at 1, so progress holds once
            // the duration has passed.
            int duration = Math.max(cfg.easeOutDuration, 1);
            double t = Math.min((double) elapsed / duration, 1.0);
            double eased = cfg.easeOutEasingType.apply(t);
            // Inverted so closing runs from 1 to 0. Example: 100 ms into a 200 ms close gives t =
            // 0.5 and progress 1 - ease(0.5).
            return (float) (1.0 - eased);
        } else {
            if (cfg.disableEaseIn) {
                // Animation disabled — full visibility immediately
                return 1.0f;
            }
            long openTime = animated.melrirex$getOpenTime();
            // Zero means the open time was never set, so the screen shows fully instead of timing
            // from the epoch.
            if (openTime == 0L) return 1.0f;
            long elapsed = now - openTime;
            int duration = Math.max(cfg.easeInDuration, 1);
            double t = Math.min((double) elapsed / duration, 1.0);
            return (float) cfg.easeInEasingType.apply(t);
        }
    }

    /**
     * Apply animation transform to the matrix stack, modifying it in place.
     */
    public static void applyTransform(Matrix3x2fStack pose, float progress, class_465<?> screen) {
        GlideConfig cfg = ConfigManager.get();
        AnimationType animType;
        // Requires the screen to implement AnimatedScreen, otherwise this cast throws
        // ClassCastException.
        if (((AnimatedScreen) screen).melrirex$isClosing()) {
            animType = cfg.easeOutAnimationType;
        } else {
            animType = cfg.easeInAnimationType;
        }
        // The centre is taken from the whole screen, while w and h are the image size used by the
        // anchored types.
        float cx = screen.field_22789 / 2.0f;
        float cy = screen.field_22790 / 2.0f;
        float w = getImageWidth(screen);
        float h = getImageHeight(screen);
        animType.apply(pose, progress, cx, cy, w, h);
    }

    /**
     * Calculate blur radius for the current frame based on progress and config.
     * Returns -1 when the current screen is not animated,
     * otherwise the radius (0 when blur is disabled).
     */
    public static int currentBlurRadius() {
        class_310 mc = class_310.method_1551();
        class_437 screen = mc.field_1755;
        if (screen == null || !(screen instanceof class_465)) return -1;
        if (!ScreenAnimator.shouldAnimate(screen)) return -1;
        GlideConfig cfg = ConfigManager.get();
        if (cfg.disableBackgroundBlur) return 0;
        AnimatedScreen animated = (AnimatedScreen) screen;
        float progress = ScreenAnimator.getProgress(animated);
        // Intensity is a percentage that maps to a radius of at most 10 at full progress. Example:
        // the default 60 at progress 0.5 gives 0.6 * 10 * 0.5 = 3.
        float radius = (cfg.backgroundBlurIntensity / 100.0f) * 10.0f * progress;
        return Math.round(radius);
    }

    /**
     * Render the animated background tint quad.
     */
    public static void renderTint(class_332 graphics, class_437 screen, float progress) {
        GlideConfig cfg = ConfigManager.get();

        // Background tint
        if (!cfg.disableBackgroundTint) {
            int baseColor = cfg.parseTintColor();
            // The unsigned shift keeps alpha in 0 to 255 even when the top bit is set. For
            // example, 0xC0 gives 192.
            int baseAlpha = (baseColor >>> 24);
            int rgb = baseColor & 0x00FFFFFF;

            if (cfg.solidBackgroundTint) {
                // Solid mode: uniform alpha fade, no vertical gradient
                int alpha = (int) (baseAlpha * progress);
                int color = (alpha << 24) | rgb;
                graphics.method_25294(0, 0, screen.field_22789, screen.field_22790, color);
            } else {
                // Gradient: bottom slightly more opaque than top
                int topAlpha = (int) (baseAlpha * progress);
                // The bottom gets 16 more alpha, capped at 255. Example: base 192 at progress 1
                // gives a top of 192 and a bottom of 208.
                int bottomAlpha = (int) (Math.min(255, baseAlpha + 16) * progress);
                int topColor = (topAlpha << 24) | rgb;
                int bottomColor = (bottomAlpha << 24) | rgb;
                graphics.method_25296(0, 0, screen.field_22789, screen.field_22790, topColor, bottomColor);
            }
        }
    }

    private static float getImageWidth(class_465<?> screen) {
        return ((AnimatedScreen) screen).melrirex$getImageWidth();
    }

    private static float getImageHeight(class_465<?> screen) {
        return ((AnimatedScreen) screen).melrirex$getImageHeight();
    }
}
