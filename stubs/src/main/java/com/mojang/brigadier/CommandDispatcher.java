// Stand-in for Brigadier's dispatcher: matches a typed line word by word down the tree;
// a line that does not fit throws IllegalArgumentException.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    /**
     * Returns nothing, where Brigadier returns the built node.
     */
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /**
     * A bad line throws IllegalArgumentException here, where Brigadier's execute throws
     * CommandSyntaxException.
     */
    public int execute(String input, S source) {
        Map<String, Object> args = new HashMap<>();
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split("\\s+")) {
            LiteralArgumentBuilder<S> parent = node;
            node = null;
            for (LiteralArgumentBuilder<S> child : parent.children) if (child.matches(word, args)) { node = child; break; }
            if (node == null) throw new IllegalArgumentException("Unknown command or argument: " + word);
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source, args));
    }
}
