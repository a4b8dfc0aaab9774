/*
 * Returns the entity's player-point balance rounded to two decimals as text, or an empty string
 * for null.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class GetPlayerpointProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// For example, 7.005 times 100 gives about 700.5 before rounding.
		return "" + (Math.round((entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).playerpoints) * 100) / 100.0);
	}
}
