/*
 * Writes 2 into the entity's survivalInterfaceType and syncs the player variables; nothing happens
 * when the entity is null.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class SetSurvivalInterfaceLeftBottomProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.survivalInterfaceType = 2;
			_vars.syncPlayerVariables(entity);
		}
	}
}
