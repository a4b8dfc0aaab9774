/*
 * Reports whether the entity's in-game interface position is 2, the left-down value used by the
 * label procedures. A null entity reports false.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class IngameInterfaceLeftBottomProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean isLeftBottom = false;
		if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).ingameInterfaceType == 2) {
			isLeftBottom = true;
		} else {
			isLeftBottom = false;
		}
		return isLeftBottom;
	}
}
