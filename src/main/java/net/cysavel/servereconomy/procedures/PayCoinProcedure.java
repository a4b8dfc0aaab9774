/*
 * Moves coins from the command's executing entity to a target player chosen in the command
 * arguments. It first checks that the target resolves, the amount is positive and the payer's
 * balance covers it. Both balances are written into the shared player variables and synced, then
 * each side gets a chat message naming the other and the amount. When the balance is short, the
 * payer gets a warning instead and no balance changes.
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

public class PayCoinProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// A target that cannot be resolved ends the command here, after the helper has sent the
		// failure text.
		if (commandParameterEntity(arguments, "target_player") == null)
			return;
		// Zero and negative amounts stop here with no message. The negated comparison also stops
		// NaN.
		if (!(DoubleArgumentType.getDouble(arguments, "amount") > 0))
			return;
		// The check is inclusive: a balance of 10 and an amount of 10 pays out and leaves 0.
		if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).coins >= DoubleArgumentType.getDouble(arguments, "amount")) {
			{
				// The target is looked up and credited before the payer is debited, so a target
				// that is not online stops the payment before the payer loses anything.
				ServerEconomyModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				// Each commandParameterEntity call resolves the argument again rather than reusing
				// one result.
				_vars.coins = commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES).coins + DoubleArgumentType.getDouble(arguments, "amount");
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "target_player"));
			}
			{
				ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				// If the target is the payer, both blocks change the same data, so a balance of 10
				// paying 5 becomes 15, then 10 again.
				_vars.coins = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).coins - DoubleArgumentType.getDouble(arguments, "amount");
				_vars.syncPlayerVariables(entity);
			}
			// Messages go out only on the server side. The payer sees the target's display name
			// and the amount with the coin suffix.
			if (entity instanceof Player _player) {
				if (!_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal(Component.translatable("pay.fronttips.key").getString() + commandParameterEntity(arguments, "target_player").getDisplayName().getString()
							+ Component.translatable("pay.middletips.key").getString() + DoubleArgumentType.getDouble(arguments, "amount") + Component.translatable("durability.backtips.coin").getString()), false);
				}
			}
			if (commandParameterEntity(arguments, "target_player") instanceof Player _player) {
				if (!_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal(Component.translatable("paid.fronttips.key").getString() + entity.getDisplayName().getString() + Component.translatable("paid.middletips.key").getString()
							+ DoubleArgumentType.getDouble(arguments, "amount") + Component.translatable("durability.backtips.coin").getString()), false);
				}
			}
		} else {
			// A short balance sends the lack-of-coins warning to the payer, and neither balance is
			// changed or synced.
			if (entity instanceof Player _player) {
				if (!_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal(Component.translatable("warning.lackof.key").getString() + Component.translatable("durability.backtips.coin").getString()), false);
				}
			}
		}
	}

	/**
	 * Resolves an entity argument by name. On a syntax error it reports the error to the caller,
	 * prints the stack trace and returns null.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameterName) {
		try {
			return EntityArgument.getEntity(arguments, parameterName);
		} catch (CommandSyntaxException e) {
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			e.printStackTrace();
			return null;
		}
	}
}
