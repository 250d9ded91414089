/*
 * Wraps vulkanmod's main pass, and most methods just forward to the inner pass. While blur is
 * active, end() stops the render pass and copies the frame into scratch (and into hist on the
 * first frame). It then draws a fullscreen triangle that samples scratch at binding 0 and hist at
 * binding 1 onto the main target. Last, it copies the blended result into hist for the next frame.
 * Both buffers follow the swapchain size and are rebuilt on resize. They are freed when
 * method_1569 is false during a tick, on disconnect, on a blur failure and on cleanUp.
 */
package dev.bravero.client.vk;

import dev.bravero.client.Cfg;
import dev.bravero.client.GlBlur;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.vulkanmod.gl.VkGlTexture;
import net.vulkanmod.vulkan.Renderer;
import net.vulkanmod.vulkan.VRenderSystem;
import net.vulkanmod.vulkan.framebuffer.Framebuffer;
import net.vulkanmod.vulkan.framebuffer.SwapChain;
import net.vulkanmod.vulkan.pass.MainPass;
import net.vulkanmod.vulkan.texture.ImageUtil;
import net.vulkanmod.vulkan.texture.VTextureSelector;
import net.vulkanmod.vulkan.texture.VulkanImage;

import org.lwjgl.system.MemoryStack;
import org.lwjgl.vulkan.VK10;
import org.lwjgl.vulkan.VK11;
import org.lwjgl.vulkan.VkCommandBuffer;

// the vulkanmod wrapper
@Environment(EnvType.CLIENT)
public final class BlurPass implements MainPass {
    /**
     * Holds the most recently constructed wrapper, which the static tick and disconnect hooks act
     * on.
     */
    private static BlurPass active;

    private final MainPass inner;
    private Framebuffer hist;
    private Framebuffer scratch;
    /**
     * When false, hist holds no usable frame, so the next blur copies the current frame into hist
     * first. Otherwise the first blend would mix with an empty image.
     */
    private boolean seeded;
	
    public BlurPass(MainPass inner) {
        this.inner = inner;
        active = this;

        // Pipes.init returns early after its first call, so every wrapper shares one pipeline.
        Pipes.init();
        Renderer.getInstance().addOnResizeCallback(this::rebuildBufs);
        rebuildBufs();

    }

   // release history buffers while the game window is unfocused
    public static void onClientTick() {
        if (active == null) return;

        if (!class_310.method_1551().method_1569()) active.releaseBufs();
    }

    public static void onDisconnect() {
        if (active != null) active.releaseBufs();
    }


    @Override
    public void begin(VkCommandBuffer commandBuffer, MemoryStack stack) {
        this.inner.begin(commandBuffer, stack);
    }

    @Override
    public void end(VkCommandBuffer commandBuffer) {
        if (!this.shouldBlur()) {
            // Only leaving the world or a false method_1569 clears seeded here. With an amount of
            // 0 while in the world, seeded keeps its value.
            if (!GlBlur.inWorld() || !class_310.method_1551().method_1569()) this.seeded = false;

            this.inner.end(commandBuffer);
            return;
        }

        // A rebuild can still leave the buffers null when a swapchain dimension is zero, which is
        // why they are checked again below.
        if (!this.bufsReady()) this.rebuildBufs();
        if (this.hist == null || this.scratch == null) {
            this.inner.end(commandBuffer);
            return;
        }

        try {
            this.runBlur(commandBuffer);
        } catch (RuntimeException e) {
            // Dropping the buffers forces a rebuild and a fresh seed on the next frame. The inner
            // end still runs so the frame completes.
            this.releaseBufs();
            this.inner.end(commandBuffer);
        }
    }

    @Override
    public void cleanUp() {
        this.releaseBufs();
        this.inner.cleanUp();
        // A newer wrapper that has already replaced active keeps its registration.
        if (active == this) active = null;
    }

    @Override
    public void onResize() {
        this.inner.onResize();
        this.rebuildBufs();
    }

    @Override
    public void rebindMainTarget() {
        this.inner.rebindMainTarget();
    }

    @Override
    public void bindAsTexture() {
        this.inner.bindAsTexture();
    }

    @Override
    public VkGlTexture getColorAttachment() {
        return this.inner.getColorAttachment();
    }

    private void rebuildBufs() {
        SwapChain sc = Renderer.getInstance().getSwapChain();
        int w = sc.getWidth();
        int h = sc.getHeight();
        // With a zero dimension, the buffers are freed instead of being built.
        if (w == 0 || h == 0) {
            this.releaseBufs();
            return;
        }

        if (this.hist != null) this.hist.cleanUp();
        if (this.scratch != null) this.scratch.cleanUp();

        // Both buffers copy the swapchain size. For example, a 1920x1080 swapchain gives two
        // 1920x1080 framebuffers.
        this.hist = Framebuffer.builder(w, h, 1, false).build();
        this.scratch = Framebuffer.builder(w, h, 1, false).build();
        // The new buffers hold no frame yet, so the next blur re-seeds history.
        this.seeded = false;
    }

    private void releaseBufs() {
        if (this.hist != null) {
            this.hist.cleanUp();
            this.hist = null;
        }

        if (this.scratch != null) {
            this.scratch.cleanUp();
            this.scratch = null;
        }

        this.seeded = false;
    }

    private boolean shouldBlur() {
        return Cfg.getAmt() > 0 && GlBlur.inWorld() && class_310.method_1551().method_1569();
    }

    private boolean bufsReady() {
        if (this.hist == null || this.scratch == null) return false;

        SwapChain sc = Renderer.getInstance().getSwapChain();

    return sc.getWidth() > 0 && sc.getHeight() > 0
            && this.hist.getWidth() == sc.getWidth()
            && this.hist.getHeight() == sc.getHeight();
    }

    private void runBlur(VkCommandBuffer commandBuffer) {
        Renderer r = Renderer.getInstance();

        VulkanImage swapImg = r.getSwapChain().getColorAttachment();
        VulkanImage scratchImg = this.scratch.getColorAttachment();
        VulkanImage histImg = this.hist.getColorAttachment();

        // Vulkan allows image blits only outside a render pass, so the current pass must end
        // before the copies.
        r.endRenderPass(commandBuffer);

        if (!this.seeded) {
            blitTo(histImg);
            this.seeded = true;
        }

        // The shader samples this copy, because the image being rendered to cannot also be read
        // while drawing.
        blitTo(scratchImg);

        try (MemoryStack stack = MemoryStack.stackPush()) {
            // The blits leave the swap image in another layout, so it is moved back before the
            // main target is rebound as an attachment.
            swapImg.transitionImageLayout(stack, commandBuffer, VK10.VK_IMAGE_LAYOUT_COLOR_ATTACHMENT_OPTIMAL);
        }

        scratchImg.readOnlyLayout();
        histImg.readOnlyLayout();

        VTextureSelector.bindTexture(0, scratchImg);
        VTextureSelector.bindTexture(1, histImg);

        // The blend value is written into the uniform buffer before draw uploads and binds the
        // UBOs.
        Pipes.putBlend(Cfg.getBlend());

        this.inner.rebindMainTarget();
        draw(r, commandBuffer);

        r.endRenderPass(commandBuffer);

        // Copying the blended output, and not the raw frame, makes each frame mix with the
        // accumulated blur of the frames before it.
        blitTo(histImg);
        this.inner.end(commandBuffer);
    }

    private static void blitTo(VulkanImage dst) {
        SwapChain sc = Renderer.getInstance().getSwapChain();
        // The source and destination rectangles are identical full-swapchain extents, so nothing
        // is scaled. This relies on dst matching the swapchain, which bufsReady checks.
        ImageUtil.blitFramebuffer(dst, 0, 0, sc.getWidth(), sc.getHeight(), 0, 0, sc.getWidth(), sc.getHeight());
    }

    // fullscreen triangle
    private static void draw(Renderer r, VkCommandBuffer cmd) {
        // Culling is disabled for the draw and restored afterwards, so the triangle's winding
        // cannot discard it.
        VRenderSystem.disableCull();
        VRenderSystem.setPrimitiveTopologyGL(4); // GL_TRIANGLES
        r.bindGraphicsPipeline(Pipes.get());
        r.uploadAndBindUBOs(Pipes.get());
        // This draws three vertices in one instance with no vertex buffer bound, which matches the
        // pipeline's CustomVertexFormat.NONE.
        VK11.vkCmdDraw(cmd, 3, 1, 0, 0);
        VRenderSystem.enableCull();
    }
}
