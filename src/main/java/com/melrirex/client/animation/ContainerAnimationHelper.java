package com.melrirex.client.animation;

import com.melrirex.client.config.ConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

/**
 * Static helper methods for container screen animation.
 */
@Environment(EnvType.CLIENT)
public final class ContainerAnimationHelper {

    private ContainerAnimationHelper() {}

    /**
     * Pop the animation matrix if one is currently pushed.
     */
    public static void popMatrixIfNeeded(AnimatedScreen screen, class_332 graphics) {
        // The flag pairs each pop with exactly one push. Popping when nothing was pushed, or
        // skipping a pop, would leave the pose stack unbalanced.
        if (screen.melrirex$isMatrixPushed()) {
            graphics.method_51448().popMatrix();
            screen.melrirex$setMatrixPushed(false);
        }
    }

    /**
     * Tick the close animation for container screens; closes the screen
     * for real once the ease-out duration has elapsed.
     */
    public static void tickCloseAnimation(class_310 client) {
        class_437 screen = client.field_1755;
        if (!(screen instanceof AnimatedScreen animated)) return;
        // Acts only during a close that has not been handed off yet. setForceClose below marks the
        // handoff.
        if (!animated.melrirex$isClosing() || animated.melrirex$isForceClose()) return;
        if (!(screen instanceof class_465<?> handled)) return;
        if (!ScreenAnimator.shouldAnimate(handled)) return;

        long elapsed = System.currentTimeMillis() - animated.melrirex$getCloseStartTime();
        // The duration is clamped to at least 1 ms, as in getProgress, so a zero or negative
        // setting closes on the next tick.
        if (elapsed >= Math.max(ConfigManager.get().easeOutDuration, 1)) {
            // Set before scheduling so later ticks return early instead of queueing another
            // method_25419 call.
            animated.melrirex$setForceClose(true);
            client.execute(() -> handled.method_25419());
        }
    }
}
