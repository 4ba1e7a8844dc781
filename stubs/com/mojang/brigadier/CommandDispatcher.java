// Stands in for Brigadier's CommandDispatcher: registers command trees, runs typed commands and completes arguments.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {

    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> ctx = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(input, ctx);
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.getCommand().run(ctx);
    }

    /**
     * Unlike Brigadier's version, which takes parse results, this one takes raw input. Here only
     * the first child with a provider answers, and its builder gets no typed text, whereas
     * Brigadier merges the suggestions of every child.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        CommandContext<S> ctx = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(input.substring(0, Math.max(input.lastIndexOf(' '), 0)), ctx);
        for (ArgumentBuilder<S, ?> child : node == null ? roots : node.getArguments()) {
            if (child.getSuggestionsProvider() != null) {
                return child.getSuggestionsProvider().getSuggestions(ctx, new SuggestionsBuilder());
            }
        }
        return new SuggestionsBuilder().buildFuture();
    }

    private ArgumentBuilder<S, ?> walk(String input, CommandContext<S> ctx) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        ArgumentBuilder<S, ?> node = null;
        while (reader.canRead()) {
            if (node != null) {
                reader.skip();
            }
            node = next(node == null ? roots : node.getArguments(), reader, ctx);
        }
        return node;
    }

    /**
     * Takes the first child that parses, in registration order, whereas Brigadier tries each child
     * and keeps the best parse.
     */
    private ArgumentBuilder<S, ?> next(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, CommandContext<S> ctx) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (!node.getRequirement().test(ctx.getSource())) {
                continue;
            }
            reader.setCursor(start);
            try {
                node.parse(reader, ctx);
                if (!reader.canRead() || reader.peek() == ' ') {
                    return node;
                }
                error = new CommandSyntaxException("Incorrect argument for command");
            } catch (CommandSyntaxException e) { error = e; }
        }
        throw error;
    }
}
