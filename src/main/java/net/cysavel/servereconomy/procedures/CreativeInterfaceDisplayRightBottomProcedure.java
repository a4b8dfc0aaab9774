/*
 * Returns true only when the entity's creativeInterfaceType is 1, and false for any other value or
 * a null entity.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class CreativeInterfaceDisplayRightBottomProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean Result = false;
		// The neighbouring checks test 2 and 0, so at most one of the three returns true for any
		// given type.
		if ((entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).creativeInterfaceType) == 1) {
			Result = true;
		} else {
			Result = false;
		}
		return Result;
	}
}
