/*
 * Keeps the NoBounce switch and its key code in one object that Gson reads and writes as JSON.
 * getInstance loads it once and returns that same object afterwards, while load rereads the file
 * on each call and leaves the cached object alone.
 */
package dev.bravero.client.config;

import com.google.gson.Gson;

import dev.bravero.client.Cfg;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

// NoBounce settings, kept in nobounce.json in the game's config folder; a missing file gives the defaults
@Environment(EnvType.CLIENT)
public class ModConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("nobounce.json");
    private static final Gson GSON = new Gson();
    private static ModConfig instance;

    private boolean enabled = true;
    private int keybindCode = 78; // GLFW_KEY_N

    public static ModConfig getInstance() {
        if (instance == null) instance = load();
        return instance;
    }

    static ModConfig load() {
        try {
            // Gson builds the object with the no-argument constructor, so a field missing from the
            // file keeps its default.
            return Files.exists(FILE) ? GSON.fromJson(Files.readString(FILE), ModConfig.class) : new ModConfig();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getKeybindCode() {
        return this.keybindCode;
    }

    public void toggleEnabled() {
        this.enabled = !this.enabled;
        // Gson saves both instance fields but skips the static ones.
        Cfg.save(FILE, GSON.toJson(this));
    }
}
