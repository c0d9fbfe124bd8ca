// stand-in for Brigadier's CommandDispatcher
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {

    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = root.walk(input.split(" "), 0, context);
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(context);
    }

    // what the argument being typed suggests
    public List<String> getCompletionSuggestions(String input, S source) {
        // Works on the raw text and returns a plain list, where Brigadier takes parse results and
        // returns a future of suggestions.
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S> node = root.walk(words, 0, context);
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1], new ArrayList<>());
        if (node != null && node.suggestions != null) {
            node.suggestions.accept(context, builder);
        }
        return builder.offered();
    }
}
