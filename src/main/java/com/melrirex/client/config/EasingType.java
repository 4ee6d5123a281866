package com.melrirex.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/**
 * Easing curve for open and close transitions.
 */
@Environment(EnvType.CLIENT)
public enum EasingType {

    EASE_IN_OUT_CIRC("Ease In Out Circ") {
        @Override
        public double apply(double t) {
            // Quarter circles: slow at both ends, steepest at t = 0.5.
            return t < 0.5
                    ? (1 - Math.sqrt(1 - Math.pow(2 * t, 2))) / 2
                    : (Math.sqrt(1 - Math.pow(-2 * t + 2, 2)) + 1) / 2;
        }
    },

    EASE_IN_OUT_EXPO("Ease In Out Expo") {
        @Override
        public double apply(double t) {
            // The ends are pinned, since the exponential only comes near 0 and 1.
            if (t <= 0) return 0;
            if (t >= 1) return 1;
            return t < 0.5
                    ? Math.pow(2, 20 * t - 10) / 2
                    : (2 - Math.pow(2, -20 * t + 10)) / 2;
        }
    };

    private final String displayName;

    EasingType(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Map linear progress t in [0, 1] to eased progress, 0 at t = 0 and 1 at t = 1.
     */
    public abstract double apply(double t);

    public String displayName() { return displayName; }

    public class_2561 label() {
        return class_2561.method_43470(displayName);
    }

    /**
     * Wraps from the last constant to the first.
     */
    public EasingType next() {
        EasingType[] values = values();
        return values[(ordinal() + 1) % values.length];
    }
}
