// Stand-in for Brigadier's argument node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import java.util.Map;

/**
 * Brigadier's version extends ArgumentBuilder, not the literal node.
 */
public class RequiredArgumentBuilder<S> extends LiteralArgumentBuilder<S> {
    private final IntegerArgumentType type;

    public RequiredArgumentBuilder(String name, IntegerArgumentType type) { super(name); this.type = type; }

    @Override
    public boolean matches(String word, Map<String, Object> args) { args.put(name, type.parse(word)); return true; }
}
