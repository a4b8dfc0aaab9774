// Stand-in for Minecraft's EntityArgument: a player's name, looked up when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument player() {
		return new EntityArgument();
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String wanted = context.getArgument(name, String.class);
		// Only exact player names match, while the game also parses selectors such as @p, and
		// entity UUIDs.
		for (Player player : context.getSource().getLevel().players())
			if (player.getScoreboardName().equals(wanted))
				return player;
		throw new CommandSyntaxException("No player was found");
	}

	@Override
	public String parse(String token) {
		return token;
	}
}
