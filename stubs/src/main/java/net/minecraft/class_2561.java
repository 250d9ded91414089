// Stand-in for Minecraft's text: a literal, or a key translated when shown.
package net.minecraft;

import java.util.*;

public record class_2561(String text, boolean translatable) {
    /** Filled by the game from the loaded mods' lang files. */
    public static final Map<String, String> LANG = new HashMap<>();

    public static class_2561 method_43471(String key) { return new class_2561(key, true); }
    public static class_2561 method_43470(String text) { return new class_2561(text, false); }
    /**
     * Translated at toString here; Minecraft's text gives a debug form from toString.
     */
    @Override public String toString() { return translatable ? LANG.getOrDefault(text, text) : text; }
}
