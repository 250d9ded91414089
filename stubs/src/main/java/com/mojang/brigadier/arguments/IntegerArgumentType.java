// Stand-in for Brigadier's integer argument; a bad word throws IllegalArgumentException.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int min, int max) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.args().get(name); }

    /**
     * Takes a plain word and throws IllegalArgumentException, where Brigadier's parse reads a
     * StringReader and throws CommandSyntaxException.
     */
    public int parse(String word) {
        int v;
        try { v = Integer.parseInt(word); } catch (NumberFormatException e) { throw new IllegalArgumentException("Not a number: '" + word + "'"); }
        if (v < min || v > max) throw new IllegalArgumentException("Must be " + min + " to " + max + ", found " + v);
        return v;
    }
}
