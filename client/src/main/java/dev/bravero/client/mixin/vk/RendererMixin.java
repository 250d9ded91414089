/*
 * Once vulkanmod's Renderer.initRenderer has finished, asks VkSetup.install, by reflection, to
 * wrap the main pass. The install call ignores any repeat after the first.
 */
package dev.bravero.client.mixin.vk;

import dev.bravero.client.VkLoader;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.vulkanmod.vulkan.Renderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(Renderer.class)
public class RendererMixin {
    @Inject(method = "initRenderer", at = @At("TAIL"))
    private static void afterVkInit(CallbackInfo ci) {
        VkLoader.call("install");
    }
}
