// Stand-in for Fabric API's client command source: feedback goes to chat.
package net.fabricmc.fabric.api.client.command.v2;

/**
 * Fabric's is an interface.
 */
public class FabricClientCommandSource {
    public void sendFeedback(net.minecraft.class_2561 message) { System.out.println("[chat] " + message); }
}
