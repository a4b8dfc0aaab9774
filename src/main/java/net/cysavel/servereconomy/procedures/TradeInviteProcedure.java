/*
 * Handles /trade <player>. On the target player it stores the caller's display name, an invitation
 * flag and an expiry time, syncs them, and tells the target. TradeAcceptProcedure later matches
 * that name and expiry.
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
import net.minecraft.world.level.LevelAccessor;

/**
 * Invites "target_player" to trade with the caller for the next 1200 ticks.
 */
public class TradeInviteProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The argument is resolved again at each use below. A failure stops the command here,
		// after commandParameterEntity has already reported it to the source.
		if (commandParameterEntity(arguments, "target_player") == null)
			return;
		{
			ServerEconomyModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.isTradeInvited = true;
			// A new invitation overwrites any earlier one, so only the latest inviter can be
			// accepted.
			_vars.tradeInviter = entity.getDisplayName().getString();
			// For example, an invitation sent at game time 5000 stores 6200.
			_vars.tradeInviteExpireTime = world.getLevelData().getGameTime() + 1200;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target_player"));
		}
		if (commandParameterEntity(arguments, "target_player") instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(entity.getDisplayName().getString() + Component.translatable("trade.invite.key").getString()), false);
	}

	/**
	 * On a syntax failure it sends the message to the command source, prints the stack trace, and
	 * returns null, so callers only need a null check.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			e.printStackTrace();
			return null;
		}
	}
}
