/*
 * Serves as the reflective target of VkLoader. install wraps the default main pass in a BlurPass,
 * only once. tick and disconnect forward to BlurPass's static hooks.
 */
package dev.bravero.client.vk;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.vulkanmod.vulkan.Renderer;
import net.vulkanmod.vulkan.pass.DefaultMainPass;

// vulkanmod setup
@Environment(EnvType.CLIENT)
public final class VkSetup {
    private static boolean hooked;

    private VkSetup() {}

    public static void install() {
        if (hooked) return;

        // The flag is set before construction, so a constructor that throws is not retried.
        hooked = true;

        Renderer.getInstance().setMainPass(new BlurPass(DefaultMainPass.create()));
    }

    public static void tick() {
        BlurPass.onClientTick();
    }

    public static void disconnect() {
        BlurPass.onDisconnect();
    }
}
