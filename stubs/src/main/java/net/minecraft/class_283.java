// Stand-in for a post pass: records what its program drew from which targets.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.*;

public class class_283 {
    private final String field_53926; // name: the program's id
    private class_5944 field_53927;
    private final List<String> inputs;
    private final String output;

    public class_283(String name, class_5944 program, List<String> inputs, String output) {
        field_53926 = name;
        field_53927 = program;
        this.inputs = inputs;
        this.output = output;
    }

    class_5944 program() { return field_53927; }

    public void method_62257(Map<String, class_9925<?>> targets) {
        RenderSystem.setShader(field_53927);
        StringBuilder draw = new StringBuilder(field_53926);
        for (String in : inputs) draw.append(' ').append(in).append('=').append(targets.get(in).value());
        // Logs the draw instead of rendering, so no pixels change, unlike Minecraft's pass.
        net.minecraft.client.main.Main.LOG.add(draw + " " + field_53927 + " -> " + output);
    }
}
