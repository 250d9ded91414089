// Stand-in for Brigadier's dispatcher: matches a typed line word by word down the registered tree;
// a line that does not fit throws IllegalArgumentException.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) {
        Map<String, Object> args = new HashMap<>();
        List<LiteralArgumentBuilder<S>> next = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = null;
            for (LiteralArgumentBuilder<S> child : next) if (child.matches(word, args)) { node = child; break; }
            if (node == null) throw new IllegalArgumentException("Unknown command or argument: " + word);
            next = node.children;
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source, args));
    }
}
