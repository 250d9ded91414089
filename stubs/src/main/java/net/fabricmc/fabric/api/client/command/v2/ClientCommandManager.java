// Stand-in for Fabric API's client command builders.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.*;

public final class ClientCommandManager {
    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    /**
     * Only integer arguments are accepted here; Fabric API's version takes any ArgumentType.
     */
    public static RequiredArgumentBuilder<FabricClientCommandSource> argument(String name, IntegerArgumentType type) { return new RequiredArgumentBuilder<>(name, type); }
}
