// Stand-in for Blaze3D's render system; no GL state.
package com.mojang.blaze3d.systems;

import net.minecraft.class_5944;

public final class RenderSystem {
    public static void disableBlend() {}
    public static void disableDepthTest() {}
    public static void resetTextureMatrix() {}
    public static void setShader(class_5944 program) {}
}
