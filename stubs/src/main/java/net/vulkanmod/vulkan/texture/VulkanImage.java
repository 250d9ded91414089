// Stand-in for VulkanMod's image: a number, no pixels or layouts.
package net.vulkanmod.vulkan.texture;

import org.lwjgl.system.MemoryStack;
import org.lwjgl.vulkan.VkCommandBuffer;

public class VulkanImage {
    private static int made;
    private final int id = ++made;

    public void transitionImageLayout(MemoryStack stack, VkCommandBuffer commandBuffer, int layout) {}
    public void readOnlyLayout() {}
    @Override public String toString() { return "img#" + id; }
}
