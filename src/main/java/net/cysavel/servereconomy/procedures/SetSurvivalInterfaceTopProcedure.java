/*
 * Stores 0 in the entity's survivalInterfaceType and syncs its player variables; calls with a null
 * entity return early and change nothing.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class SetSurvivalInterfaceTopProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.survivalInterfaceType = 0;
			_vars.syncPlayerVariables(entity);
		}
	}
}
