// Stand-in for VulkanMod's GL texture type.
package net.vulkanmod.gl;

public class VkGlTexture {}
