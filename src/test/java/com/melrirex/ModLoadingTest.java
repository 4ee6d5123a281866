package com.melrirex;

import static org.junit.jupiter.api.Assertions.*;

import com.melrirex.client.config.AnimationType;
import com.melrirex.client.config.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.standin.Launcher;

import org.junit.jupiter.api.Test;

class ModLoadingTest extends GameTest {

    final Path file = FabricLoader.getInstance().getConfigDir().resolve("melrirex.json");

    interface Step { void run() throws Exception; }

    static String stderrOf(Step step) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            step.run();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    @Test
    void mainEntrypointLogsInitialized() throws Exception {
        assertTrue(stderrOf(() -> Launcher.runEntrypoints("main")).contains("MelriRex initialized"));
    }

    @Test
    void settingsComeFromTheFileAndAMissingFileIsWrittenWithDefaults() throws Exception {
        Files.writeString(file, "{\"easeInDuration\": 750, \"easeOutAnimationType\": \"SLIDE_UP\"}");
        ConfigManager.load();
        assertEquals(750, ConfigManager.get().easeInDuration);
        assertEquals(AnimationType.SLIDE_UP, ConfigManager.get().easeOutAnimationType);
        assertEquals(60, ConfigManager.get().backgroundBlurIntensity);

        Files.delete(file);
        ConfigManager.load();
        assertEquals(300, ConfigManager.get().easeInDuration);
        assertTrue(Files.readString(file).contains("\"easeInDuration\": 300"));
    }

    @Test
    void anUnreadableFileGivesDefaultsAndAWarning() throws Exception {
        for (String content : new String[] {"{ not json", ""}) {
            ConfigManager.get().easeInDuration = 750;
            Files.writeString(file, content);
            assertTrue(stderrOf(ConfigManager::load).contains("WARN"));
            assertEquals(300, ConfigManager.get().easeInDuration);
            assertEquals(content, Files.readString(file));
        }
    }
}
