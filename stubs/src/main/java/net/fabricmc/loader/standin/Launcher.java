// Stand-in for Fabric Loader's launch: reads the mod's fabric.mod.json, applies the mixin configs it
// lists through the game class loader, runs the `main` then the `client` entrypoints inside that
// loader, then starts the stand-in game's input loop.
package net.fabricmc.loader.standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private static GameClassLoader loader;
    private static JsonObject mod;

    private Launcher() {}

    public static void main(String[] args) throws Exception {
        boot();
        Class.forName("net.minecraft.client.main.Main", true, loader)
                .getMethod("main", String[].class).invoke(null, (Object) args);
    }

    static GameClassLoader loader() {
        return loader;
    }

    /** Boots once: mixins first, then the entrypoints. */
    public static synchronized void boot() {
        if (loader != null) return;
        try {
            loader = new GameClassLoader(Launcher.class.getClassLoader());
            // Only the first fabric.mod.json found is read, so just one mod loads; Fabric Loader
            // finds every mod on the class path and in the mods folder.
            try (Reader in = new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(in).getAsJsonObject();
            }
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            loader.transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
            Thread.currentThread().setContextClassLoader(loader);
            runEntrypoints("main");
            runEntrypoints("client");
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in loader could not load the mod", e);
        }
    }

    /** Creates and runs each entrypoint that fabric.mod.json lists under this key. */
    public static void runEntrypoints(String key) throws ReflectiveOperationException {
        String method = key.equals("client") ? "onInitializeClient" : "onInitialize";
        // Entries must be plain class names here, while Fabric Loader also accepts objects giving
        // an adapter and a value.
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            Object entrypoint = Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance();
            entrypoint.getClass().getMethod(method).invoke(entrypoint);
        }
    }
}
