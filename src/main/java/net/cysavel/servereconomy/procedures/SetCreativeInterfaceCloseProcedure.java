/*
 * Sets the entity's creativeInterfaceType to 3 and syncs its player variables; a null entity is
 * ignored and nothing changes.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class SetCreativeInterfaceCloseProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.creativeInterfaceType = 3;
			_vars.syncPlayerVariables(entity);
		}
	}
}
