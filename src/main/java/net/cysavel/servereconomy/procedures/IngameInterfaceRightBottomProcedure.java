/*
 * Reports whether the entity's in-game interface position is 1, the right-down value used by the
 * label procedures. A null entity reports false.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class IngameInterfaceRightBottomProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean isRightBottom = false;
		if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).ingameInterfaceType == 1) {
			isRightBottom = true;
		} else {
			isRightBottom = false;
		}
		return isRightBottom;
	}
}
