// Stand-in for Minecraft's render target descriptor.
package net.minecraft;

/**
 * useDepth is ignored here; Minecraft gives the target a depth buffer when it is set.
 */
public record class_9923(int width, int height, boolean useDepth) implements class_9924<class_276> {
    @Override
    public class_276 method_61952() { return new class_276(width, height); }
}
