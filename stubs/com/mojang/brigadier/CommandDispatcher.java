// Stand-in for brigadier's CommandDispatcher: one token per literal or argument.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public List<String> getRootNames() {
		return roots.stream().map(root -> root.literal).toList();
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] tokens = input.trim().split("\\s+");
		Map<String, Object> arguments = new HashMap<>();
		List<? extends ArgumentBuilder<S, ?>> choices = roots;
		ArgumentBuilder<S, ?> node = null;
		for (String token : tokens) {
			ArgumentBuilder<S, ?> next = null;
			CommandSyntaxException badArgument = null;
			// Children are tried in insertion order, so an argument listed before a matching
			// literal takes the token; brigadier tries a matching literal first.
			for (ArgumentBuilder<S, ?> child : choices) {
				if (child instanceof LiteralArgumentBuilder<?> literal && literal.literal.equals(token)) {
					next = child;
					break;
				}
				if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
					try {
						arguments.put(argument.name, argument.type.parse(token));
						next = child;
						break;
					} catch (CommandSyntaxException e) {
						badArgument = e;
					}
				}
			}
			if (next == null)
				throw badArgument != null ? badArgument : new CommandSyntaxException("Unknown or incomplete command: " + input);
			node = next;
			choices = node.children;
		}
		if (node == null || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
