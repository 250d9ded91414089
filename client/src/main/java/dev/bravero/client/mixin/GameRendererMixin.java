/*
 * Runs the motion blur post chain over the main target right after class_757.method_3192 calls
 * method_3188, but only while GlBlur.shouldRun holds. It sizes History to the main target first
 * and resets blend, depth and texture-matrix state. It then sets BlendFactor and processes the
 * chain. PostChainMixin hooks the same processing call.
 */
package dev.bravero.client.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.bravero.client.Cfg;
import dev.bravero.client.GlBlur;
import dev.bravero.client.History;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_276;
import net.minecraft.class_279;
import net.minecraft.class_310;
import net.minecraft.class_757;
import net.minecraft.class_9779;
import net.minecraft.class_9920;
import net.minecraft.class_9960;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {
    /**
     * Passed through as the chain's second argument when it is processed.
     */
    @Shadow @Final private class_9920 field_53066;

    @Inject(method = "method_3192",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_757;method_3188(Lnet/minecraft/class_9779;)V", shift = At.Shift.AFTER))
    private void applyMotionBlur(class_9779 tickCounter, boolean tick, CallbackInfo ci) {
        if (!GlBlur.shouldRun()) return;

        class_310 mc = class_310.method_1551();
        // A null result means the chain with CHAIN_ID could not be obtained, so nothing is drawn
        // this frame.
        class_279 chain = mc.method_62887().method_62941(GlBlur.CHAIN_ID, class_9960.field_53902);
        if (chain == null) return;

        class_276 main = mc.method_1522();
        // This sizes History before processing so that PostChainMixin's redirect finds a target
        // matching the main target. For example, a 1280x720 main target gives a 1280x720 history.
        History.ensure(main.field_1482, main.field_1481);

        // Blending and depth testing are turned off so the chain's passes overwrite pixels instead
        // of mixing with or being clipped by leftover state.
        RenderSystem.disableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.resetTextureMatrix();
        chain.method_57799("BlendFactor", Cfg.getBlend());
        chain.method_1258(main, this.field_53066);
    }
}
