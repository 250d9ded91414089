// Stand-in for VulkanMod's vertex formats.
package net.vulkanmod.render.vertex;

public class CustomVertexFormat { public static final CustomVertexFormat NONE = new CustomVertexFormat(); }
