/*
 * Flips the entity's isTradeConfirmed flag and syncs it, doing nothing for a null entity.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.entity.Entity;

public class ConfirmSwitchProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// False becomes true and true becomes false; GetAnotherTraderConfirmedProcedure reads this
		// flag to show the partner a ready or waiting label.
		if (!(entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeConfirmed)) {
			{
				boolean _setval = true;
				entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeConfirmed = _setval;
				entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
		} else {
			{
				boolean _setval = false;
				entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeConfirmed = _setval;
				entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
		}
	}
}
