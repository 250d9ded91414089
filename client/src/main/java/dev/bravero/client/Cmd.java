/*
 * Registers a client-side motionblur command when the command callback fires. The bare form
 * reports the current amount from Cfg. The form with an argument stores a value through Cfg.setAmt
 * and echoes it back.
 */
package dev.bravero.client;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

// /motionblur <0-100>
@Environment(EnvType.CLIENT)
public final class Cmd {
    private Cmd() {}

    public static void reg() {
        // Registration happens inside the callback, so the command tree is built only when the
        // dispatcher is provided.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
            dispatcher.register(ClientCommandManager.literal("motionblur")
                .executes(ctx -> {
                    ctx.getSource().sendFeedback(class_2561.method_43470("motionblur: " + Cfg.getAmt() + "% — use /motionblur <0-100>"));
                    return 1;
                })
                .then(ClientCommandManager.argument("amount", IntegerArgumentType.integer(0, 100))
                .executes(ctx -> {
                    // Brigadier rejects values outside 0..100 before this runs, so 150 never
                    // reaches Cfg.setAmt.
                    int v = IntegerArgumentType.getInteger(ctx, "amount");
                    Cfg.setAmt(v);
                    ctx.getSource().sendFeedback(class_2561.method_43470("BlurOnly: " + v + "%"));
                    return 1;
                }))));
    }
}
