/*
 * Makes a post chain reuse History's persistent target for its "previous" input. Without it, a
 * fresh internal target would be created and the previous frame would be lost between frames. At
 * the start of each chain run it resizes History and sets BlendFactor. While building targets, it
 * swaps the creation of any "previous" target for an import of History's target.
 */
package dev.bravero.client.mixin;

import dev.bravero.client.Cfg;
import dev.bravero.client.GlBlur;
import dev.bravero.client.History;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_276;
import net.minecraft.class_279;
import net.minecraft.class_9909;
import net.minecraft.class_9922;
import net.minecraft.class_9924;
import net.minecraft.class_9925;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// the chain's "previous" target is backed by the persistent History buffer
// instead of a fresh internal target
@Environment(EnvType.CLIENT)
@Mixin(class_279.class)
public abstract class PostChainMixin {
    /**
     * This applies to every class_279 chain processed while shouldRun holds, not only motion blur.
     * The ensure call costs nothing when the size already matches.
     */
    @Inject(method = "method_1258", at = @At("HEAD"))
    private void beforeProcess(class_276 main, class_9922 alloc, CallbackInfo ci) {
        if (!GlBlur.shouldRun()) return;

        History.ensure(main.field_1482, main.field_1481);

        ((class_279) (Object) this).method_57799("BlendFactor", Cfg.getBlend());
    }

    @Redirect(method = "method_62234(Lnet/minecraft/class_9909;IILnet/minecraft/class_279$class_9961;)V",
	at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9909;method_61912(Ljava/lang/String;Lnet/minecraft/class_9924;)Lnet/minecraft/class_9925;"))
    private class_9925<?> bluronly$createInternal(class_9909 builder, String name, class_9924 descriptor) {
        // The name matches either "previous" exactly or any name ending in ":previous", such as
        // "bluronly:previous". When History has no target, it falls through to normal creation.
        if (GlBlur.shouldRun() && (name.endsWith(":previous") || name.equals("previous")) && History.get() != null) {
            return builder.method_61914(name, History.get());
        }
        // All other targets, and all targets while blur is off, keep the default creation path.
        return builder.method_61912(name, descriptor);
    }
}
