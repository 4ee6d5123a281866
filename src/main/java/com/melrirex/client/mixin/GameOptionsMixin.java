package com.melrirex.client.mixin;

import com.melrirex.client.animation.ScreenAnimator;

import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives the menu blur the animated radius while an animated container is open.
 */
@Mixin(class_315.class)
public abstract class GameOptionsMixin {

    @Inject(method = "method_57702", at = @At("HEAD"), cancellable = true)
    private void melrirex$animatedBlur(CallbackInfoReturnable<Integer> cir) {
        int radius = ScreenAnimator.currentBlurRadius();
        if (radius != -1) cir.setReturnValue(radius);
    }
}
