// Stand-in for VulkanMod's renderer: records what it is asked; its command buffer is real, made on the
// system's Vulkan driver, and never submitted.
package net.vulkanmod.vulkan;

import static org.lwjgl.vulkan.VK10.*;

import java.util.*;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import net.vulkanmod.vulkan.framebuffer.SwapChain;
import net.vulkanmod.vulkan.pass.*;
import net.vulkanmod.vulkan.shader.*;
import net.vulkanmod.vulkan.texture.VulkanImage;
import org.lwjgl.PointerBuffer;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.vulkan.*;

/**
 * Binding, UBO upload and ending a pass only append text to Main.LOG, so no Vulkan commands are
 * recorded. frame runs the main pass's begin, then the draw, then its end, with no image acquired
 * or presented. resize replaces the swap chain with one holding a fresh image and then runs the
 * callbacks in the order they were added. The command buffer is made when the renderer is built,
 * so building throws when no Vulkan instance can be created.
 */
public class Renderer {
    private static Renderer instance;
    private final List<Runnable> resizeCallbacks = new ArrayList<>();
    private final VkCommandBuffer commandBuffer = commandBuffer();
    private SwapChain swapChain;
    private MainPass mainPass = DefaultMainPass.create();

    public static Renderer getInstance() { return instance; }

    /** Only the first call makes the renderer. */
    public static void initRenderer() {
        if (instance == null) (instance = new Renderer()).resize(class_310.method_1551().method_1522());
    }

    public void addOnResizeCallback(Runnable callback) { resizeCallbacks.add(callback); }
    public SwapChain getSwapChain() { return swapChain; }
    public void endRenderPass(VkCommandBuffer commandBuffer) { Main.LOG.add("end pass"); }
    public void bindGraphicsPipeline(GraphicsPipeline pipeline) { Main.LOG.add("pipeline " + pipeline.name); }
    public void uploadAndBindUBOs(Pipeline pipeline) { pipeline.uniforms.forEach(u -> Main.LOG.add("ubo " + u.name + "=" + u.supplier.get().buffer.getFloat(0))); }
    public void setMainPass(MainPass pass) { mainPass = pass; }

    public void frame(Runnable draw) {
        try (MemoryStack stack = MemoryStack.stackPush()) {
            mainPass.begin(commandBuffer, stack);
        }
        draw.run();
        mainPass.end(commandBuffer);
    }

    public void resize(class_276 window) {
        swapChain = new SwapChain(window.field_1482, window.field_1481, new VulkanImage());
        resizeCallbacks.forEach(Runnable::run);
    }

    private static VkCommandBuffer commandBuffer() {
        try (MemoryStack s = MemoryStack.stackPush()) {
            PointerBuffer p = s.mallocPointer(1);
            VkInstanceCreateInfo instanceInfo = VkInstanceCreateInfo.calloc(s).sType$Default();
            if (vkCreateInstance(instanceInfo, null, p) != VK_SUCCESS) throw new IllegalStateException("no Vulkan driver: install libvulkan1 and mesa-vulkan-drivers");
            VkInstance vk = new VkInstance(p.get(0), instanceInfo);
            vkEnumeratePhysicalDevices(vk, s.ints(1), p);
            VkPhysicalDevice gpu = new VkPhysicalDevice(p.get(0), vk);
            VkDeviceCreateInfo deviceInfo = VkDeviceCreateInfo.calloc(s).sType$Default()
                    .pQueueCreateInfos(VkDeviceQueueCreateInfo.calloc(1, s).sType$Default().pQueuePriorities(s.floats(1.0F)));
            vkCreateDevice(gpu, deviceInfo, null, p);
            VkDevice device = new VkDevice(p.get(0), gpu, deviceInfo);
            long[] pool = new long[1];
            vkCreateCommandPool(device, VkCommandPoolCreateInfo.calloc(s).sType$Default(), null, pool);
            vkAllocateCommandBuffers(device, VkCommandBufferAllocateInfo.calloc(s).sType$Default().commandPool(pool[0]).commandBufferCount(1), p);
            VkCommandBuffer commandBuffer = new VkCommandBuffer(p.get(0), device);
            vkBeginCommandBuffer(commandBuffer, VkCommandBufferBeginInfo.calloc(s).sType$Default());
            return commandBuffer;
        }
    }
}
