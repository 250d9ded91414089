package dev.bravero.client;

import dev.bravero.client.config.ModConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class NoBounceClient implements ClientModInitializer {

    public static final String MOD_ID = "nobounce";

    /**
     * Runs once when the client starts.
     */
    @Override
    public void onInitializeClient() {
        // Load the config before the keybind reads its key code
        ModConfig.getInstance();
        // The tick listener is added here as well, so this must be called only once.
        KeybindHandler.register();
    }

}
