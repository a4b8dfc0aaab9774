/*
 * Shows the caller the playerpoints, coins and gems stored for target_player. The caller may look
 * when the target's display name matches its own, or when it is a player with permission level 4;
 * otherwise it gets a no-permission warning. Every message goes only to a Player on a server-side
 * level, so a non-player caller sees nothing even when allowed.
 */
package net.cysavel.servereconomy.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class QueryVaultProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "target_player") == null)
			return;
		// Ownership is judged by equal display-name strings, with the level-4 operator check as
		// the fallback.
		if ((commandParameterEntity(arguments, "target_player").getDisplayName().getString().equals(entity.getDisplayName().getString()))
				|| ((entity instanceof Player _player ? _player.hasPermissions(4) : false))) {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("query.fronttips.key").getString()) + commandParameterEntity(arguments, "target_player").getDisplayName().getString()
						+ ":"), false);
			// Each line re-resolves target_player and reads its attachment fresh, printing the raw
			// double, for example ": 12.0" after the translated label.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						(Component.translatable("durability.backtips.playerpoint").getString()) + ": " + (commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES)).playerpoints),
						false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal((Component.translatable("durability.backtips.coin").getString()) + ": " + (commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES)).coins),
						false);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component
						.literal((Component.translatable("durability.backtips.gems").getString()) + ": " + (commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES)).gems),
						false);
		} else {
			// The denial is likewise sent only to a Player on a server-side level.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("warning.noperm.key").getString())), false);
		}
	}

	/**
	 * If "target_player" cannot be resolved, the error is reported to the caller, the stack trace is
	 * printed and null is returned.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		// EntityArgument.getEntity throws CommandSyntaxException when the selector matches no
		// entity.
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			e.printStackTrace();
			return null;
		}
	}
}
