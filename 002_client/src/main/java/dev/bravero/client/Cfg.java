package dev.bravero.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

// motion blur amount (0-100), kept in bluronly.json in the game's config folder
@Environment(EnvType.CLIENT)
public final class Cfg {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("bluronly.json");
    private static int amt = 50;

    private Cfg() {}

    /**
     * A missing file gives the default of 50.
     */
    public static void load() {
        try {
            amt = Files.exists(FILE) ? JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("amount").getAsInt() : 50;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static int getAmt() {
        return amt;
    }

    public static void setAmt(int v) {
        amt = v;
        JsonObject o = new JsonObject();
        o.addProperty("amount", v);
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, o.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The amount as a 0..1 fraction, the BlendFactor uniform's value.
     */
    public static float getBlend() {
        return amt / 100.0F;
    }
}
