// Stand-in for Fabric Loader's FabricLoader: only the config folder, `config/` under the game folder.
// The game folder is the working directory, or the system property `standin.gameDir` (tests set it).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("standin.gameDir", ".")).resolve("config");
    }
}
