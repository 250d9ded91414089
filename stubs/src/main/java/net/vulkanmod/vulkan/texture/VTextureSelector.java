// Stand-in for VulkanMod's texture slots: records each binding.
package net.vulkanmod.vulkan.texture;

public final class VTextureSelector {
    public static void bindTexture(int slot, VulkanImage image) { net.minecraft.client.main.Main.LOG.add("bind " + slot + " " + image); }
}
