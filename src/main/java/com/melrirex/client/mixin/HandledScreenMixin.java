package com.melrirex.client.mixin;

import com.melrirex.client.animation.AnimatedScreen;
import com.melrirex.client.animation.ContainerAnimationHelper;
import com.melrirex.client.animation.ScreenAnimator;
import com.melrirex.client.config.ConfigManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stores the animation state on every container screen, draws the container through the animation
 * transform, and holds a close back until the ease-out animation has played.
 */
@Mixin(class_465.class)
public abstract class HandledScreenMixin extends class_437 implements AnimatedScreen {

    @Shadow protected int field_2792;
    @Shadow protected int field_2779;

    @Unique private long melrirex$openTime;
    @Unique private boolean melrirex$closing;
    @Unique private long melrirex$closeStartTime;
    @Unique private boolean melrirex$forceClose;
    @Unique private boolean melrirex$matrixPushed;

    protected HandledScreenMixin(class_2561 title) {
        super(title);
    }

    @Override public long melrirex$getOpenTime() { return melrirex$openTime; }
    @Override public void melrirex$setOpenTime(long time) { melrirex$openTime = time; }
    @Override public boolean melrirex$isClosing() { return melrirex$closing; }
    @Override public void melrirex$setClosing(boolean closing) { melrirex$closing = closing; }
    @Override public long melrirex$getCloseStartTime() { return melrirex$closeStartTime; }
    @Override public void melrirex$setCloseStartTime(long time) { melrirex$closeStartTime = time; }
    @Override public boolean melrirex$isForceClose() { return melrirex$forceClose; }
    @Override public void melrirex$setForceClose(boolean force) { melrirex$forceClose = force; }
    @Override public int melrirex$getImageWidth() { return field_2792; }
    @Override public int melrirex$getImageHeight() { return field_2779; }
    @Override public boolean melrirex$isMatrixPushed() { return melrirex$matrixPushed; }
    @Override public void melrirex$setMatrixPushed(boolean pushed) { melrirex$matrixPushed = pushed; }

    // The background pass runs before render, so the tint and blur stay where they are.
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void melrirex$pushTransform(class_332 graphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!ScreenAnimator.shouldAnimate(this)) return;
        graphics.method_51448().pushMatrix();
        melrirex$matrixPushed = true;
        ScreenAnimator.applyTransform(graphics.method_51448(), ScreenAnimator.getProgress(this), (class_465<?>) (Object) this);
    }

    @Inject(method = "method_25394", at = @At("RETURN"))
    private void melrirex$popTransform(class_332 graphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        ContainerAnimationHelper.popMatrixIfNeeded(this, graphics);
    }

    // The first close starts the ease-out and every close is held back until tickCloseAnimation
    // sets the force-close flag.
    @Inject(method = "method_25419", at = @At("HEAD"), cancellable = true)
    private void melrirex$holdClose(CallbackInfo ci) {
        if (melrirex$forceClose || ConfigManager.get().disableEaseOut || !ScreenAnimator.shouldAnimate(this)) return;
        if (!melrirex$closing) {
            melrirex$closing = true;
            melrirex$closeStartTime = System.currentTimeMillis();
        }
        ci.cancel();
    }
}
