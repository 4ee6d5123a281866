// Stand-in for the game's ButtonWidget (class_4185): a labelled rectangle that runs its action when
// clicked.
package net.minecraft;

public class class_4185 {
    private class_2561 message;
    private final class_4241 onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private class_4185(class_7840 builder) {
        this.message = builder.message;
        this.onPress = builder.onPress;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    /** ButtonWidget.builder */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    void render(class_332 context) {
        context.method_25294(x, y, x + width, y + height, 0xFF6F6F6F);
        class_327 renderer = new class_327();
        String label = message.getString();
        context.method_51433(renderer, label, x + (width - renderer.method_1727(label)) / 2, y + 6, 0xFFFFFFFF, true);
    }

    boolean mouseClicked(double mouseX, double mouseY) {
        // Any mouse click inside the rectangle presses the button here; the game's widget also
        // requires it to be active and visible and plays a click sound.
        if (mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** dimensions */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
