// Stand-in for Fabric API's key binding helper (bindings list themselves, as Minecraft's do).
package net.fabricmc.fabric.api.client.keybinding.v1;

public final class KeyBindingHelper {
    /**
     * Fabric registers it.
     */
    public static net.minecraft.class_304 registerKeyBinding(net.minecraft.class_304 binding) { return binding; }
}
