/*
 * Runs the blur on the VulkanMod path and reads the logged render calls. Each frame copies into
 * two images and binds them to the blur pipeline with the current BlendFactor.
 */
package dev.bravero.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.vulkanmod.vulkan.Renderer;

import org.junit.jupiter.api.Test;

class VulkanModTest {
    @Test
    void blurPassBlursEachFrameAndReleasesItsBuffers() {
        Main.installVulkanMod();
        Game.type("join", "/motionblur 40");
        String frame = Game.type("frame");
        assertTrue(frame.contains("| end pass | blit img#2 854x480 | blit img#3 854x480 | bind 0 img#3 | bind 1 img#2 | rebind main | pipeline mblur | ubo BlendFactor="
                + Cfg.getBlend() + " | end pass | blit img#2 854x480 | pass end"), frame);
        Renderer.initRenderer();
        // The same two images survive a renderer restart.
        assertTrue(Game.type("frame").contains("| blit img#3 854x480 | bind 0 img#3 | bind 1 img#2 |"));

        // Losing focus frees both images and skips the uniform upload. Regaining focus makes a new
        // pair, img#4 and img#5, which disconnect frees.
        String unfocused = Game.type("unfocus", "frame");
        assertTrue(unfocused.contains("free img#2 | free img#3") && !unfocused.contains("ubo"), unfocused);
        assertTrue(Game.type("focus", "frame").contains("bind 0 img#5 | bind 1 img#4"));
        assertTrue(Game.type("disconnect").contains("free img#4 | free img#5"));
    }
}
