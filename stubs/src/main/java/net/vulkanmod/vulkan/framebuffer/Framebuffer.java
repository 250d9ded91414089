// Stand-in for VulkanMod's framebuffer: a size and one colour image.
package net.vulkanmod.vulkan.framebuffer;

import net.vulkanmod.vulkan.texture.VulkanImage;

/**
 * The builder ignores the attachment count and the depth flag, and cleanUp only logs.
 */
public record Framebuffer(int getWidth, int getHeight, VulkanImage getColorAttachment) {
    public static Builder builder(int width, int height, int colorAttachments, boolean depth) { return new Builder(width, height); }
    public void cleanUp() { net.minecraft.client.main.Main.LOG.add("free " + getColorAttachment); }

    public record Builder(int width, int height) {
        public Framebuffer build() { return new Framebuffer(width, height, new VulkanImage()); }
    }
}
