// Stand-in for the game's HandledScreen (class_465), the container screen: draws its image as a
// rectangle of its image size at the screen's centre.
package net.minecraft;

public abstract class class_465<T> extends class_437 {
    /** backgroundWidth, backgroundHeight: the container image size. */
    protected int field_2792 = 176;
    protected int field_2779 = 166;

    protected class_465(class_2561 title) {
        super(title);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        context.method_25294(x, y, x + field_2792, y + field_2779, 0xFFC6C6C6);
    }

    /** The container's own close; the game tells the server here, then leaves the screen. */
    @Override
    public void method_25419() {
        super.method_25419();
    }
}
