package dev.bravero.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;

// GL (non-VulkanMod) render path
@Environment(EnvType.CLIENT)
public final class GlBlur {
    /**
     * Identifier of the post chain that GameRendererMixin looks up each frame.
     */
    public static final class_2960 CHAIN_ID = class_2960.method_60655("bluronly", "motion_blur");

    private GlBlur() {}

    // runs every client tick so History is released as soon as blur stops running,
    // since the render hook bails out before it could do so itself
    public static void tick() {
        if (!shouldRun()) History.release();
    }


    /**
     * Blur runs only with a nonzero amount, a world and player present, no screen open, and the
     * window focused.
     */
    public static boolean shouldRun() {
        return Cfg.getAmt() > 0 && inWorld() && class_310.method_1551().method_1569();
    }

    /**
     * True only with a world and player loaded and no screen open.
     */
    public static boolean inWorld() {
        class_310 mc = class_310.method_1551();
        return mc.field_1687 != null && mc.field_1724 != null && mc.field_1755 == null;
    }
}
