// Stand-in for VulkanMod's swap chain: the window's size and its image.
package net.vulkanmod.vulkan.framebuffer;

import net.vulkanmod.vulkan.texture.VulkanImage;

public record SwapChain(int getWidth, int getHeight, VulkanImage getColorAttachment) {}
