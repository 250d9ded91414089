// Stand-in for VulkanMod's main pass: records reopening and ending.
package net.vulkanmod.vulkan.pass;

import net.minecraft.client.main.Main;
import net.vulkanmod.gl.VkGlTexture;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.vulkan.VkCommandBuffer;

/**
 * Every default here does nothing or only logs, and getColorAttachment gives null.
 */
public interface MainPass {
    default void begin(VkCommandBuffer commandBuffer, MemoryStack stack) {}
    default void end(VkCommandBuffer commandBuffer) { Main.LOG.add("pass end"); }
    default void cleanUp() {}
    default void onResize() {}
    default void rebindMainTarget() { Main.LOG.add("rebind main"); }
    default void bindAsTexture() {}
    default VkGlTexture getColorAttachment() { return null; }
}
