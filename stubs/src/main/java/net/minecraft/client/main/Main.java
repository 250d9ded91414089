// Stand-in for Minecraft's main: starts the game, then plays typed lines (README), printing what a player
// would see and, after each line, what the renderers were asked.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.*;
import net.vulkanmod.vulkan.Renderer;

/**
 * Unlike Minecraft's client, which opens a window and runs its own loop, this stub reads standard
 * input one line at a time until the input ends or a line reads "quit". Each line becomes a field
 * change or an event call, and the render log is printed and then cleared after every line. A
 * RuntimeException prints "error:" and drops the log, and VulkanMod is installed only when the
 * first argument is "vulkanmod".
 */
public final class Main {
    public static final List<String> LOG = new ArrayList<>();
    private static final CommandDispatcher<FabricClientCommandSource> COMMANDS = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        start(args.length > 0 && args[0].equals("vulkanmod"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                type(line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                LOG.clear();
            }
        }
    }

    public static void start(boolean vulkanmod) throws ReflectiveOperationException {
        for (String mod : Launcher.MODS) {
            var lang = Launcher.json("assets/" + mod + "/lang/en_us.json");
            if (lang != null) lang.entrySet().forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
        }
        for (String entrypoint : Launcher.CLIENT) {
            ((ClientModInitializer) Class.forName(entrypoint, true, Main.class.getClassLoader()).getConstructor().newInstance()).onInitializeClient();
        }
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(COMMANDS, null));
        if (vulkanmod) installVulkanMod();
        System.out.println("Game started with " + Launcher.MODS);
    }

    public static void installVulkanMod() {
        Launcher.MODS.add("vulkanmod");
        Renderer.initRenderer();
    }

    public static void type(String line) {
        class_310 mc = class_310.method_1551();
        String[] w = line.split("\\s+");
        Renderer vk = Launcher.MODS.contains("vulkanmod") ? Renderer.getInstance() : null;
        switch (w[0]) {
            case "join" -> {
                mc.field_1687 = new Object();
                mc.field_1724 = new class_746();
            }
            case "disconnect" -> {
                ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(null, mc));
                mc.field_1687 = mc.field_1724 = null;
            }
            case "key" -> {
                if (class_304.press(Integer.parseInt(w[1])) == 0) System.out.println("nothing is bound to key " + w[1]);
            }
            case "frame" -> {
                ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(mc));
                Runnable draw = () -> mc.gameRenderer.method_3192(new class_9779(), true);
                if (vk != null) vk.frame(draw);
                else draw.run();
            }
            case "focus", "unfocus" -> mc.focused = w[0].equals("focus");
            case "menu", "close" -> mc.field_1755 = w[0].equals("menu") ? new Object() : null;
            case "resize" -> {
                mc.method_1522().field_1482 = Integer.parseInt(w[1]);
                mc.method_1522().field_1481 = Integer.parseInt(w[2]);
                if (vk != null) vk.resize(mc.method_1522());
            }
            default -> {
                if (!line.startsWith("/")) System.out.println("unknown: " + line);
                else try {
                    COMMANDS.execute(line.substring(1), new FabricClientCommandSource());
                } catch (IllegalArgumentException e) {
                    System.out.println("[chat] " + e.getMessage());
                }
            }
        }
        if (!LOG.isEmpty()) System.out.println("render: " + String.join(" | ", LOG));
        LOG.clear();
    }
}
