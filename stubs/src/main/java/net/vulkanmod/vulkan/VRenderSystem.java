// Stand-in for VulkanMod's render state; not tracked.
package net.vulkanmod.vulkan;

public final class VRenderSystem {
    public static void disableCull() {}
    public static void enableCull() {}
    public static void setPrimitiveTopologyGL(int mode) {}
}
