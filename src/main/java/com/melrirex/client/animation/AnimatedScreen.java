package com.melrirex.client.animation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Interface implemented by animated screens.
 * Provides access to animation state stored on the screen instance.
 */
@Environment(EnvType.CLIENT)
public interface AnimatedScreen {
    /**
     * An open time of 0 means unset, and getProgress then treats the screen as fully shown.
     */
    long melrirex$getOpenTime();
    void melrirex$setOpenTime(long time);

    boolean melrirex$isClosing();
    void melrirex$setClosing(boolean closing);

    long melrirex$getCloseStartTime();
    void melrirex$setCloseStartTime(long time);

    /**
     * Marks a close that tickCloseAnimation has already scheduled, so it is not triggered again.
     */
    boolean melrirex$isForceClose();
    void melrirex$setForceClose(boolean force);

    int melrirex$getImageWidth();
    int melrirex$getImageHeight();

    /**
     * Keeps matrix pushes and pops paired across calls.
     */
    boolean melrirex$isMatrixPushed();
    void melrirex$setMatrixPushed(boolean pushed);
}
