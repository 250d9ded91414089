// Stand-in for Brigadier's integer argument, with its range; a bad word throws IllegalArgumentException.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int min, int max) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.args().get(name); }

    public int parse(String word) {
        int v;
        try {
            v = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Expected a whole number, found '" + word + "'");
        }
        if (v < min || v > max) throw new IllegalArgumentException("Number must be from " + min + " to " + max + ", found " + v);
        return v;
    }
}
