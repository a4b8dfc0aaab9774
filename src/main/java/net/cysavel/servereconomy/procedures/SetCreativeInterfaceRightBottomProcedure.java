/*
 * Sets creativeInterfaceType on the entity's player variables to 1, then syncs them; a null entity
 * returns without any change.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class SetCreativeInterfaceRightBottomProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.creativeInterfaceType = 1;
			_vars.syncPlayerVariables(entity);
		}
	}
}
