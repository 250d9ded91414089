// Stand-in for Blaze3D's render system: keeps the bound shader; no GL state.
package com.mojang.blaze3d.systems;

import net.minecraft.class_5944;

public final class RenderSystem {
    private static class_5944 shader;

    public static void disableBlend() {}
    public static void disableDepthTest() {}
    public static void resetTextureMatrix() {}
    public static void setShader(class_5944 program) { shader = program; }
    public static class_5944 getShader() { return shader; }
}
