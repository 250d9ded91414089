// Stand-in for VulkanMod's default main pass.
package net.vulkanmod.vulkan.pass;

public class DefaultMainPass implements MainPass {
    public static DefaultMainPass create() { return new DefaultMainPass(); }
}
