// Stand-in for Minecraft's post chain: makes its internal targets, then runs its passes.
package net.minecraft;

import java.util.List;

public class class_279 {
    private final List<String> internalTargets;
    private final List<class_283> passes;

    public class_279(List<String> internalTargets, List<class_283> passes) { this.internalTargets = internalTargets; this.passes = passes; }

    public void method_57799(String name, float value) {
        for (class_283 pass : passes) {
            class_278 uniform = pass.program().method_35785(name);
            if (uniform != null) uniform.method_1251(value);
        }
    }

    public void method_1258(class_276 main, class_9922 allocator) {
        class_9909 builder = new class_9909(allocator);
        method_62234(builder, main.field_1482, main.field_1481, () -> main);
        // Passes run here at once, in list order. Minecraft instead adds them to the frame graph
        // and runs them when the graph executes.
        for (class_283 pass : passes) pass.method_62257(builder.targets);
    }

    public void method_62234(class_9909 builder, int width, int height, class_9961 external) {
        builder.method_61914("minecraft:main", external.main());
        for (String name : internalTargets) builder.method_61912(name, new class_9923(width, height, false));
    }

    /** The targets from outside the chain. */
    public interface class_9961 { class_276 main(); }
}
