/*
 * Client entry point. It loads Cfg and registers the command. At the end of each tick it sends
 * cleanup to the Vulkan setup when vulkanmod is loaded, and otherwise to GlBlur.tick.
 */
package dev.bravero.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

@Environment(EnvType.CLIENT)
public class MbClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        Cfg.load();

	// Commands
        Cmd.reg();

	// per-tick buffer cleanup
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (VkLoader.present()) VkLoader.call("tick");
            else GlBlur.tick();
        });


        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // VkLoader.call returns at once without vulkanmod, and History.release does nothing
            // without a target, so both are called here.
            VkLoader.call("disconnect");
            History.release();
        });
    }
}
