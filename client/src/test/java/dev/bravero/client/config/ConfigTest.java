/*
 * Deletes both settings files, checks the defaults that result, then saves a new amount and a
 * flipped switch and reads them back. It calls ModConfig.load rather than getInstance, so the
 * check reads the file and not the cached object.
 */
package dev.bravero.client.config;

import static org.junit.jupiter.api.Assertions.*;

import dev.bravero.client.Cfg;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void missingFilesGiveDefaultsAndLoadReadsWhatWasSaved() throws Exception {
        Files.deleteIfExists(Path.of("config/bluronly.json"));
        Files.deleteIfExists(Path.of("config/nobounce.json"));
        Cfg.load();
        ModConfig config = ModConfig.load();
        assertEquals(50, Cfg.getAmt());
        assertTrue(config.isEnabled());
        assertEquals(78, config.getKeybindCode());

        Cfg.setAmt(30);
        config.toggleEnabled();
        Cfg.load();
        assertEquals(30, Cfg.getAmt());
        assertFalse(ModConfig.load().isEnabled());
    }
}
