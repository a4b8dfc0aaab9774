/*
 * Transfers player points from the command's caller to target_player. The amount must be
 * non-negative and no greater than the caller's playerpoints. If it is, the target's balance is
 * raised and the caller's lowered, and each write is synced at once. Both players then get a
 * message built from translated keys, the other player's name and the amount. Otherwise only the
 * caller is told they lack player points. Values are stored on each entity's PLAYER_VARIABLES
 * attachment.
 */
package net.cysavel.servereconomy.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PayPlayerpointProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "target_player") == null)
			return;
		// NaN fails this test too, because comparisons with NaN are false; an amount of 0 is
		// accepted.
		if (!(DoubleArgumentType.getDouble(arguments, "amount") >= 0))
			return;
		// With 3 points, a payment of 3 goes through and leaves 0, whereas 3.01 falls to the else
		// branch.
		if ((entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES)).playerpoints >= DoubleArgumentType.getDouble(arguments, "amount")) {
			{
				// The target is looked up and credited before the payer is debited, so a target
				// that is not online stops the payment before the payer loses anything.
				ServerEconomyModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				_vars.playerpoints = (commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES)).playerpoints
						+ DoubleArgumentType.getDouble(arguments, "amount");
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "target_player"));
			}
			{
				ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				_vars.playerpoints = (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES)).playerpoints - DoubleArgumentType.getDouble(arguments, "amount");
				_vars.syncPlayerVariables(entity);
			}
			// The caller's notice names the target and the amount, printed as a double such as
			// 2.0, and is skipped on a client-side level.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						(Component.translatable("pay.fronttips.key").getString()) + commandParameterEntity(arguments, "target_player").getDisplayName().getString()
								+ Component.translatable("pay.middletips.key").getString() + DoubleArgumentType.getDouble(arguments, "amount")
								+ Component.translatable("durability.backtips.playerpoint").getString()),
						false);
			// The target is resolved once more here, and its notice uses the paid.* keys with the
			// caller's display name.
			if (commandParameterEntity(arguments, "target_player") instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal(
								(Component.translatable("paid.fronttips.key").getString()) + entity.getDisplayName().getString() + Component.translatable("paid.middletips.key").getString()
										+ DoubleArgumentType.getDouble(arguments, "amount") + Component.translatable("durability.backtips.playerpoint").getString()),
						false);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component
						.literal((Component.translatable("warning.lackof.key").getString()) + Component.translatable("durability.backtips.playerpoint").getString()), false);
		}
	}

	/**
	 * Reports and prints the exception and returns null when "target_player" cannot be resolved.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			// Every call re-resolves the argument, so execute looks the target up afresh each time
			// it uses it.
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			e.printStackTrace();
			return null;
		}
	}
}
