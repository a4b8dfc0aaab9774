/*
 * Moves gems from the calling entity to the player named by the command's target_player argument.
 * execute checks the payer, the target and a non-negative amount, then compares the payer's gem
 * balance with the amount. If the balance covers it, execute credits the target, debits the payer
 * and messages both sides; if not, it sends the payer a shortage warning. Balances live in each
 * entity's PLAYER_VARIABLES attachment, and each change is synced right after it is written.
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

public class PayGemProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (commandParameterEntity(arguments, "target_player") == null)
			return;
		// The negated form also returns for NaN, since every comparison with NaN is false; an
		// amount of zero passes and moves nothing.
		if (!(DoubleArgumentType.getDouble(arguments, "amount") >= 0))
			return;
		// A balance equal to the amount is enough: with 10 gems, paying 10 leaves 0, while paying
		// 10.5 takes the warning branch.
		if ((entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES)).gems >= DoubleArgumentType.getDouble(arguments, "amount")) {
			{
				// The target is looked up and credited before the payer is debited, so a target
				// that is not online stops the payment before the payer loses anything.
				ServerEconomyModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				_vars.gems = (commandParameterEntity(arguments, "target_player").getData(ServerEconomyModVariables.PLAYER_VARIABLES)).gems + DoubleArgumentType.getDouble(arguments, "amount");
				// Each block syncs its own entity right after writing, so the target and the payer
				// are synced separately.
				_vars.syncPlayerVariables(commandParameterEntity(arguments, "target_player"));
			}
			{
				ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				_vars.gems = (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES)).gems - DoubleArgumentType.getDouble(arguments, "amount");
				_vars.syncPlayerVariables(entity);
			}
			// The amount is concatenated as a double, so paying 5 shows as 5.0; messages are sent
			// only when the player's level is not client-side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						(Component.translatable("pay.fronttips.key").getString()) + commandParameterEntity(arguments, "target_player").getDisplayName().getString()
								+ Component.translatable("pay.middletips.key").getString() + DoubleArgumentType.getDouble(arguments, "amount")
								+ Component.translatable("durability.backtips.gems").getString()),
						false);
			if (commandParameterEntity(arguments, "target_player") instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(
						Component.literal((Component.translatable("paid.fronttips.key").getString()) + entity.getDisplayName().getString()
								+ Component.translatable("paid.middletips.key").getString() + DoubleArgumentType.getDouble(arguments, "amount")
								+ Component.translatable("durability.backtips.gems").getString()),
						false);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						(Component.translatable("warning.lackof.key").getString()) + Component.translatable("durability.backtips.gems").getString()), false);
		}
	}

	/**
	 * Returns null after reporting the error to the caller and printing the stack trace if the
	 * argument cannot be resolved to an entity.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		// Each call resolves the argument again, so execute re-reads target_player every time it
		// needs that entity.
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
			e.printStackTrace();
			return null;
		}
	}
}
