// Stand-in for Fabric Loader's API: the loaded mods and the config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import net.fabricmc.loader.launch.Launcher;

/**
 * Fabric's is an interface.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return Launcher.MODS.contains(id); }
    public Path getConfigDir() { return Path.of("config"); }
}
