/*
 * Calls a public static no-argument method of the Vulkan setup class by name. For example, "tick"
 * runs VkSetup.tick(). It does nothing unless vulkanmod is loaded, and a missing class or method
 * is silently ignored.
 */
package dev.bravero.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class VkLoader {
    private static final String SETUP = "dev.bravero.client.vk.VkSetup";

    private VkLoader() {}

    public static boolean present() {
        return FabricLoader.getInstance().isModLoaded("vulkanmod");
    }

    public static void call(String method) {
        if (!present()) return;

        try {
            Class.forName(SETUP).getMethod(method).invoke(null);
        } catch (ReflectiveOperationException ignored) {
            // setup class or method unavailable
        }
    }
}
