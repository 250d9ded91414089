package dev.bravero.client;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

// blur amount (0-100), kept in bluronly.json in the game's config folder; a missing file gives 50
@Environment(EnvType.CLIENT)
public final class Cfg {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("bluronly.json");
    private static int amt = 50;

    private Cfg() {}

    public static void load() {
        try {
            // A missing file resets the amount to 50, dropping any value set earlier in this run.
            // A read failure is rethrown unchecked.
            amt = Files.exists(FILE) ? JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("amount").getAsInt() : 50;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static int getAmt() {
        return amt;
    }

    public static void setAmt(int v) {
        // The field changes before the write, so a failing save still leaves the new amount in
        // memory.
        amt = v;
        save(FILE, "{\"amount\":" + v + "}");
    }

    // the amount as a 0..1 fraction, for the BlendFactor uniform
    public static float getBlend() {
        // Float division turns 40 into 0.4. Integer division would give 0.
        return amt / 100.0F;
    }

    // writes a settings file, making the config folder if needed
    public static void save(Path file, String json) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
