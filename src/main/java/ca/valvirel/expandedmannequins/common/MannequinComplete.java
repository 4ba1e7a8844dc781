package ca.valvirel.expandedmannequins.common;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2168;

/**
 * Suggests known mannequin names and UUIDs for command arguments.
 */
public class MannequinComplete implements SuggestionProvider<class_2168> {

    /**
     * Suggests names first, then UUIDs. Entries with characters outside
     * [a-z0-9-] are quoted, with inner backslashes and quotes escaped.
     */
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<class_2168> commandContext, SuggestionsBuilder suggestionsBuilder) throws CommandSyntaxException {
        for (String suggestion: TickVars.getSuggestions()) {
            // UUIDs match the pattern and pass unquoted. Other entries are quoted so the string()
            // argument reads them back as one value.
            if (!suggestion.toLowerCase().matches("[a-z0-9-]*")) {
                // Backslashes are escaped before quotes; otherwise the backslash added for a quote
                // would be doubled. For example, a"b becomes "a\"b".
                suggestionsBuilder.suggest("\"" + suggestion.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
            } else {
                suggestionsBuilder.suggest(suggestion);
            }
        }
        return suggestionsBuilder.buildFuture();
    }
}
