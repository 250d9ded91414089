// Stand-in for Brigadier's literal node, which the argument node extends.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.ToIntFunction;

/**
 * In Brigadier, both builders extend ArgumentBuilder instead.
 */
public class LiteralArgumentBuilder<S> {
    public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<CommandContext<S>> command;
    protected final String name;

    public LiteralArgumentBuilder(String name) { this.name = name; }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }
    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }

    /** Whether the word is this node; an argument keeps its value in args, or throws on a bad one. */
    public boolean matches(String word, Map<String, Object> args) { return word.equals(name); }
}
