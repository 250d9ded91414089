/*
 * Registers a toggle key binding whose default key code comes from ModConfig, and hooks onEndTick
 * to the end of every client tick. onEndTick flips the config's enabled flag once per true result
 * of method_1436 and sends the matching translated message to field_1724. register must run before
 * any tick reads toggleKeybind.
 */
package dev.bravero.client;

import dev.bravero.client.config.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class KeybindHandler {

    private static class_304 toggleKeybind;

    public static void register() {
        ModConfig config = ModConfig.getInstance();

        // The key code is read only once here, so later changes to it in the config do not reach
        // this binding.
        toggleKeybind = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.nobounce.toggle",
                class_3675.class_307.field_1668,
                config.getKeybindCode(),
                new class_304.class_11900(class_2960.method_60655("nobounce", "keybinds"))
        ));

        // The listener keeps the config instance captured at registration.
        ClientTickEvents.END_CLIENT_TICK.register(client -> onEndTick(config, client));
    }

    private static void onEndTick(ModConfig config, class_310 client) {
        // Consume every queued press; presses without a player are dropped
        while (toggleKeybind.method_1436()) {
            if (client.field_1724 == null) continue;

            config.toggleEnabled();

            // The key is chosen after the toggle, so it reports the new state: enabled false
            // becomes true and shows the enabled message.
            String messageKey = config.isEnabled()
                    ? "message.nobounce.enabled"
                    : "message.nobounce.disabled";
            client.field_1724.method_7353(
                    class_2561.method_43471(messageKey),
                    true
            );
        }
    }

}
