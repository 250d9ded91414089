package dev.bravero.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor interface for GameRenderer private fields.
 * Allows the client mod to set the post-effect shader.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public interface GameRendererAccessor {

    /**
     * Mixin generates this setter to write the private field directly. The name must match the
     * runtime field name, or the mixin fails when applied.
     */
    @Accessor("field_53898")
    void setPostEffectId(class_2960 id);

    /**
     * Writes the private flag field directly, without any logic in the target class running.
     */
    @Accessor("field_4013")
    void setEffectActive(boolean active);
}
