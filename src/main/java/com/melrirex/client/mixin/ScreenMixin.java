package com.melrirex.client.mixin;

import com.melrirex.client.animation.AnimatedScreen;
import com.melrirex.client.animation.ScreenAnimator;
import com.melrirex.client.config.ConfigManager;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stamps the open time of animated container screens, resets it on resize, and replaces their
 * background darkening with the animated tint.
 */
@Mixin(class_437.class)
public abstract class ScreenMixin {

    @Inject(method = "method_25423", at = @At("HEAD"))
    private void melrirex$stampOpenTime(class_310 client, int width, int height, CallbackInfo ci) {
        if ((Object) this instanceof AnimatedScreen animated && ScreenAnimator.shouldAnimate((class_437) (Object) this)) {
            animated.melrirex$setOpenTime(System.currentTimeMillis());
        }
    }

    @Inject(method = "method_25410", at = @At("HEAD"))
    private void melrirex$resetOnResize(class_310 client, int width, int height, CallbackInfo ci) {
        if ((Object) this instanceof AnimatedScreen animated && ConfigManager.get().disableOnResize) {
            animated.melrirex$setOpenTime(0L);
        }
    }

    @Inject(method = "method_52752", at = @At("HEAD"), cancellable = true)
    private void melrirex$renderTint(class_332 graphics, CallbackInfo ci) {
        class_437 screen = (class_437) (Object) this;
        if (ScreenAnimator.shouldAnimate(screen)) {
            ScreenAnimator.renderTint(graphics, screen, ScreenAnimator.getProgress((AnimatedScreen) screen));
            ci.cancel();
        }
    }
}
