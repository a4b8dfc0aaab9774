/*
 * Handles a command that moves an "amount" out of the entity's coin balance into one coin item,
 * which records that amount in its custom data under "value". The balance is debited and synced
 * first. The item is then built and given to the player, and a chat message reports the amount. If
 * the balance is too small, only a warning is sent. CoinRightClickProcedure later adds value times
 * count back to coins.
 */
package net.cysavel.servereconomy.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.cysavel.servereconomy.init.ServerEconomyModItems;
import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ContractCoinProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		ItemStack itemStack = ItemStack.EMPTY;
		// A negative amount ends the command silently with no message; zero passes and yields a
		// coin worth 0.
		if (!(DoubleArgumentType.getDouble(arguments, "amount") >= 0))
			return;
		// A balance equal to the amount is accepted: 10 coins with amount 10 leaves 0 and issues a
		// coin tagged 10.
		if ((entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).coins) >= DoubleArgumentType.getDouble(arguments, "amount")) {
			{
				double _setval = (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).coins - DoubleArgumentType.getDouble(arguments, "amount"));
				entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).coins = _setval;
				entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				// The "value" entry written here is the key CoinRightClickProcedure reads when the
				// coin is used.
				itemStack = new ItemStack(ServerEconomyModItems.COIN.get());
				final String tagName = "value";
				final double tagValue = DoubleArgumentType.getDouble(arguments, "amount");
				CustomData.update(DataComponents.CUSTOM_DATA, itemStack, (CompoundTag t) -> t.putDouble(tagName, tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (itemStack).copy();
				// The count is forced to 1, so the item carries exactly the debited amount;
				// ItemHandlerHelper.giveItemToPlayer drops the stack in the world if the inventory
				// cannot hold it.
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Messages are sent only on the server side; the amount is concatenated as a double,
			// so an amount of 5 prints as 5.0 between the two translated parts.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(Component.translatable("contract.fronttips.key").getString() + (DoubleArgumentType.getDouble(arguments, "amount")) + Component.translatable("durability.backtips.coin").getString()), false);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(Component.translatable("warning.lackof.key").getString() + Component.translatable("durability.backtips.coin").getString()), false);
		}
	}
}
