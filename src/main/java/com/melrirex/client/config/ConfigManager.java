package com.melrirex.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.melrirex.MelriRex;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the current settings and keeps them in config/melrirex.json.
 */
@Environment(EnvType.CLIENT)
public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static GlideConfig current = new GlideConfig();

    private ConfigManager() {}

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("melrirex.json");
    }

    /**
     * Reads the settings file. With no file the defaults are used and written; a file that can't be
     * read gives the defaults and a warning, and is left as it is.
     */
    public static void load() {
        Path file = file();
        if (!Files.exists(file)) {
            set(new GlideConfig());
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            GlideConfig loaded = GSON.fromJson(reader, GlideConfig.class);
            if (loaded == null) throw new JsonParseException("empty file");
            current = loaded;
        } catch (IOException | JsonParseException e) {
            MelriRex.LOGGER.warn("Could not read {}, using default settings: {}", file, e.getMessage());
            current = new GlideConfig();
        }
    }

    public static GlideConfig get() {
        return current;
    }

    /** Makes these the current settings and writes them to the file. */
    public static void set(GlideConfig config) {
        current = config;
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            MelriRex.LOGGER.warn("Could not write {}: {}", file, e.getMessage());
        }
    }
}
