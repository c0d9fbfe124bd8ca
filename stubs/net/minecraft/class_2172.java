// stand-in for Minecraft's CommandSource
package net.minecraft;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public interface class_2172 {

    // the candidates that start with what was typed
    static SuggestionsBuilder method_9265(Iterable<String> candidates, SuggestionsBuilder builder) {
        candidates.forEach(candidate -> {
            // Case-sensitive here; Minecraft ignores case.
            if (candidate.startsWith(builder.getRemaining())) {
                builder.offered().add(candidate);
            }
        });
        return builder;
    }
}
