/*
 * Reports whether the entity's in-game interface position is 0, the up value used by the label
 * procedures. A null entity reports false.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class IngameInterfaceTopProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean isTop = false;
		if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).ingameInterfaceType == 0) {
			isTop = true;
		} else {
			isTop = false;
		}
		return isTop;
	}
}
