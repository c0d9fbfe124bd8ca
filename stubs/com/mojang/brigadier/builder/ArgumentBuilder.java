// stand-in for Brigadier's argument builders: a tree node, literal when untyped
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {

    private final String name;
    private final Object type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    public Command<S> command;
    public BiConsumer<CommandContext<S>, SuggestionsBuilder> suggestions;

    public ArgumentBuilder(String name, Object type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(BiConsumer<CommandContext<S>, SuggestionsBuilder> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    // where the words lead, through nodes the source may use, or null
    public ArgumentBuilder<S> walk(String[] words, int from, CommandContext<S> context) {
        if (from == words.length) {
            return this;
        }
        // The first fitting child wins with no backtracking, and an argument node takes any word;
        // Brigadier tries each relevant child and checks the word against its type.
        for (ArgumentBuilder<S> child : children) {
            if (child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(words[from]))) {
                context.arguments().put(child.name, words[from]);
                return child.walk(words, from + 1, context);
            }
        }
        return null;
    }
}
