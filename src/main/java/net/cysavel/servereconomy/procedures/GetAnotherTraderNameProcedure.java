/*
 * Returns the display name of the first other player in the level whose tradingIdentify equals
 * this entity's, or an empty string when none matches or the entity is null.
 */
package net.cysavel.servereconomy.procedures;

import java.util.ArrayList;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class GetAnotherTraderNameProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		String Result = "";
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			// Because of the break, only the earliest matching player in the list is named when
			// several share the identifier; the entity itself is excluded by display name.
			if ((entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradingIdentify.equals(entityiterator.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradingIdentify)) && !(entityiterator.getDisplayName().getString()).equals((entity.getDisplayName().getString()))) {
				Result = entityiterator.getDisplayName().getString();
				break;
			}
		}
		return Result;
	}
}
