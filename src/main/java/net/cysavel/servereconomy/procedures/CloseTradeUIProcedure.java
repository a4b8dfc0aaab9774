/*
 * Resets an entity's trade session to idle and then closes a player's open container. isTrading
 * and isTradeConfirmed become false, tradingIdentify becomes "none", and all twelve trade slots
 * become empty stacks. Each field is written and synced on its own, so syncPlayerVariables runs
 * fifteen times per call.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class CloseTradeUIProcedure {
	public static void execute(Entity entity) {
		// A null entity returns before any field is touched, so no container is closed either.
		if (entity == null)
			return;
		{
			boolean _setval = false;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTrading = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			// The partner lookups pair players whose tradingIdentify strings are equal, so after
			// this reset the entity can still match another player whose identifier is also
			// "none".
			String _setval = "none";
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradingIdentify = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			// Clearing the flag means the next session starts unconfirmed, and the first toggle by
			// ConfirmSwitchProcedure then sets it to true.
			boolean _setval = false;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeConfirmed = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			// An ItemStack of air is empty, so each slot from tradeSlot1 through tradeSlot12 ends
			// up holding nothing, whatever it held before.
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot1 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot2 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot3 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot4 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot5 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot6 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot7 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot8 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot9 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot10 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot11 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		{
			ItemStack _setval = new ItemStack(Blocks.AIR).copy();
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot12 = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		// Closing comes last, after every reset has been synced; entities that are not players
		// have their variables reset but have nothing to close.
		if (entity instanceof Player _player)
			_player.closeContainer();
	}
}
