/*
 * Each constant is a 2D pose transform that a caller applies with progress p, where 0 is hidden
 * and 1 is fully shown. Expand variants scale by p around a pivot: they translate to the pivot,
 * scale, then translate back, so the pivot stays fixed on screen. Slide variants shift by the
 * remaining fraction (1 - p) of the whole screen, taking cx and cy doubled as the screen width and
 * height. The display name feeds label() for UI text, and next() steps through the constants in
 * declaration order.
 */
package com.melrirex.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

import org.joml.Matrix3x2fStack;

/**
 * Animation style for open and close transitions.
 */
@Environment(EnvType.CLIENT)
public enum AnimationType {

    // ── Expand ──

    EXPAND_MIDDLE("Expand Middle") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            // Order matters. Composed this way, (cx, cy) maps to itself; scaling alone would
            // shrink everything toward (0, 0).
            pose.translate(cx, cy);
            pose.scale(p, p);
            pose.translate(-cx, -cy);
        }
    },

    EXPAND_MIDDLE_LEFT("Expand Middle Left") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            // The pivot is the left edge of a w-wide image centered at cx. For example, cx 240 and
            // w 176 give anchorX 152, so the image grows rightward from that edge.
            float anchorX = cx - w / 2.0f;
            pose.translate(anchorX, cy);
            pose.scale(p, p);
            pose.translate(-anchorX, -cy);
        }
    },

    EXPAND_MIDDLE_RIGHT("Expand Middle Right") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            // This mirrors the left case: the pivot is the image's right edge, cx + w/2.
            float anchorX = cx + w / 2.0f;
            pose.translate(anchorX, cy);
            pose.scale(p, p);
            pose.translate(-anchorX, -cy);
        }
    },

    EXPAND_TOP("Expand Top") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            // The pivot is the image's top edge. With cy 135 and h 166 the anchor is 52, so the
            // image unfolds downward.
            float anchorY = cy - h / 2.0f;
            pose.translate(cx, anchorY);
            pose.scale(p, p);
            pose.translate(-cx, -anchorY);
        }
    },

    EXPAND_BOTTOM("Expand Bottom") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            float anchorY = cy + h / 2.0f;
            pose.translate(cx, anchorY);
            pose.scale(p, p);
            pose.translate(-cx, -anchorY);
        }
    },

    // ── Slide ──

    SLIDE_LEFT("Slide Left") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            // At p 0 the content sits a full screen width to the right (cx 240 gives 480). It
            // reaches its normal place at p 1, moving left into view.
            float screenW = cx * 2.0f;
            pose.translate((1.0f - p) * screenW, 0);
        }
    },

    SLIDE_RIGHT("Slide Right") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            float screenW = cx * 2.0f;
            // The offset is negative, so the content starts one screen width to the left and moves
            // right.
            pose.translate(-(1.0f - p) * screenW, 0);
        }
    },

    SLIDE_UP("Slide Up") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            // The content starts one screen height below and rises as p grows.
            float screenH = cy * 2.0f;
            pose.translate(0, (1.0f - p) * screenH);
        }
    },

    SLIDE_DOWN("Slide Down") {
        @Override
        public void apply(Matrix3x2fStack pose,
                          float p, float cx, float cy, float w, float h) {
            float screenH = cy * 2.0f;
            pose.translate(0, -(1.0f - p) * screenH);
        }
    };

    private final String displayName;

    AnimationType(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Apply the animation transform to the given matrix.
     *
     * @param pose the current transformation matrix to modify
     * @param progress eased progress (0.0 hidden, 1.0 fully shown)
     * @param cx screen center X (width / 2)
     * @param cy screen center Y (height / 2)
     * @param w inventory image width
     * @param h inventory image height
     */
    public abstract void apply(Matrix3x2fStack pose,
                               float progress, float cx, float cy, float w, float h);

    public String displayName() { return displayName; }

    public class_2561 label() {
        return class_2561.method_43470(displayName);
    }

    /**
     * Modulo wraps the last constant back to the first, so SLIDE_DOWN.next() is EXPAND_MIDDLE.
     */
    public AnimationType next() {
        AnimationType[] values = values();
        return values[(ordinal() + 1) % values.length];
    }
}
