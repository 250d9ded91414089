/*
 * Runs after class_283.method_62257 binds its shader through RenderSystem.setShader. It writes
 * Cfg.getBlend into that shader's BlendFactor uniform, but only while blur should run and only for
 * passes whose field_53926 contains "motion_blur".
 */
package dev.bravero.client.mixin;

import dev.bravero.client.Cfg;
import dev.bravero.client.GlBlur;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_278;
import net.minecraft.class_283;
import net.minecraft.class_5944;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// sets the live BlendFactor uniform on motion_blur passes right after their shader is bound,
// leaving other passes untouched
@Environment(EnvType.CLIENT)
@Mixin(class_283.class)
public abstract class PostPassMixin {
    @Shadow @Final private String field_53926;
    @Shadow private class_5944 field_53927;

    @Inject(method = "method_62257",
	at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShader(Lnet/minecraft/class_5944;)V", shift = At.Shift.AFTER))

    private void applyBlendFactor(CallbackInfo ci) {
        // The check is a substring match, so a value with a namespace prefix, such as
        // "bluronly:motion_blur", also qualifies.
        if (!GlBlur.shouldRun() || !this.field_53926.contains("motion_blur")) return;

        // A null result means the bound shader has no BlendFactor uniform, and the pass is then
        // left alone.
        class_278 uniform = this.field_53927.method_35785("BlendFactor");
        if (uniform != null) {
            uniform.method_1251(Cfg.getBlend());
        }
    }
}
