/*
 * Keeps one previous-frame target in shared static state. It is sized lazily by ensure, read
 * through get (which can be null) and freed by release. The render hooks call ensure, and the tick
 * and disconnect hooks call release.
 */
package dev.bravero.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_276;
import net.minecraft.class_9923;

// previous-frame target for the GL motion blur chain
@Environment(EnvType.CLIENT)
public final class History {
    private static class_276 prev;

    private History() {}

    public static void ensure(int w, int h) {
        // Non-positive sizes leave any existing target in place.
        if (w <= 0 || h <= 0) return;
        // When the size is unchanged the target is reused, so calling this every frame allocates
        // nothing.
        if (prev != null && prev.field_1482 == w && prev.field_1481 == h) return;
        release();
        prev = new class_9923(w, h, false).method_61952();
        prev.method_58226(9728); // GL_NEAREST
        prev.method_1236(0.0F, 0.0F, 0.0F, 0.0F);
        prev.method_1230();
    }

    public static class_276 get() {
        return prev;
    }

    public static void release() {
        if (prev != null) {
            prev.method_1238();
            prev = null;
        }
    }
}
