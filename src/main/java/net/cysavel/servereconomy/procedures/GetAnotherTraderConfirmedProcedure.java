/*
 * Finds the first other player whose tradingIdentify equals this entity's and returns a translated
 * ready or waiting label from that player's isTradeConfirmed flag. It returns an empty string when
 * no player matches or the entity is null.
 */
package net.cysavel.servereconomy.procedures;

import java.util.ArrayList;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GetAnotherTraderConfirmedProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		String Result = "";
		// The loop runs over a copy of the level's player list and stops at the first match.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			// The entity itself is excluded by comparing display names, not object identity, so
			// any player whose display name equals this entity's is skipped as well.
			if ((entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradingIdentify.equals(entityiterator.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradingIdentify)) && !(entity.getDisplayName().getString()).equals((entityiterator.getDisplayName().getString()))) {
				if (entityiterator.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeConfirmed) {
					Result = Component.translatable("trade.ready.key").getString();
				} else {
					Result = Component.translatable("trade.waiting.key").getString();
				}
				break;
			}
		}
		return Result;
	}
}
