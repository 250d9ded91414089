// Stand-in for VulkanMod's image copies: records each blit and its size.
package net.vulkanmod.vulkan.texture;

public final class ImageUtil {
    public static void blitFramebuffer(VulkanImage dst, int srcX0, int srcY0, int srcX1, int srcY1, int dstX0, int dstY0, int dstX1, int dstY1) {
        net.minecraft.client.main.Main.LOG.add("blit " + dst + " " + (dstX1 - dstX0) + "x" + (dstY1 - dstY0));
    }
}
