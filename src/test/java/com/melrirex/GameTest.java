package com.melrirex;

import com.melrirex.client.config.ConfigManager;
import com.melrirex.client.config.GlideConfig;

import java.util.List;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;

/**
 * Tests run in the stand-in game that the stand-in loader booted with the mod; each starts with no
 * screen open, a 400 x 240 window and default settings.
 */
abstract class GameTest {

    final class_310 client = class_310.method_1551();

    @BeforeEach
    void resetGame() {
        client.tick();
        client.method_1507(null);
        client.resize(400, 240);
        ConfigManager.set(new GlideConfig());
    }

    /** Draws a frame and returns its draw calls joined by newlines. */
    String frame(int mouseX, int mouseY) {
        return String.join("\n", client.render(mouseX, mouseY));
    }

    List<String> lines(String prefix) {
        return client.render(0, 0).stream().filter(l -> l.startsWith(prefix)).toList();
    }
}
