/*
 * Checks that each frame feeds one kept history target into the blur pass with the current
 * BlendFactor. It also checks that the target follows a resize, is dropped while a menu is open,
 * and stays dropped after disconnect.
 */
package dev.bravero.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_276;

import org.junit.jupiter.api.Test;

class GlBlurTest {
    @Test
    void framesBlurThroughHistoryUntilBlurStops() {
        Game.type("join", "/motionblur 40");
        String frame = Game.type("frame");
        class_276 history = History.get();
        assertTrue(frame.contains("minecraft:main=fb#1 854x480 bluronly:previous=" + history + " [BlendFactor=" + Cfg.getBlend() + "]"), frame);
        Game.type("frame");
        assertSame(history, History.get());
        Game.type("resize 1280 720", "frame");
        assertEquals(1280, History.get().field_1482);

        assertFalse(Game.type("menu", "frame").contains("motion_blur"));
        assertNull(History.get());
        Game.type("close", "frame", "disconnect");
        assertNull(History.get());
    }
}
