// Stand-in for the game's MinecraftClient (class_310): the current screen, the window, queued tasks
// and the client tick, plus what the stand-in host needs to drive them (keys, mouse, Escape,
// resize, drawing a frame).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The current screen, null when none is open. */
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    private final List<Runnable> tasks = new ArrayList<>();
    private int width = 400;
    private int height = 240;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** setScreen */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }

    /** Queues a task for the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One client tick: the queued tasks, then END_CLIENT_TICK. */
    public void tick() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void pressKey(String translationKey) {
        class_304 binding = class_304.REGISTERED.get(translationKey);
        if (binding == null) throw new IllegalArgumentException("no key binding " + translationKey);
        binding.press();
    }

    public void click(double x, double y) {
        if (field_1755 != null) field_1755.mouseClicked(x, y);
    }

    public void scroll(double x, double y, double amount) {
        if (field_1755 != null) field_1755.method_25401(x, y, 0, amount);
    }

    public void escape() {
        if (field_1755 != null) field_1755.keyEscape();
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        if (field_1755 != null) field_1755.method_25410(this, width, height);
    }

    /** Draws one frame with the mouse at (x, y) and returns its draw calls. */
    public List<String> render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        if (field_1755 != null) field_1755.method_47413(context, mouseX, mouseY, 0);
        return context.calls;
    }
}
