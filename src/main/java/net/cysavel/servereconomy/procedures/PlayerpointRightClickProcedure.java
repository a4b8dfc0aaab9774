/*
 * Cashes in a stack on use: adds the stack's "value" custom-data number times its count to the
 * entity's playerpoints, syncs the change, then empties the stack.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class PlayerpointRightClickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			// A value of 2.5 on 4 items adds 10; with no custom data or no such key, 0 is added
			// and the stack is still emptied.
			_vars.playerpoints = (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES)).playerpoints
					+ itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("value") * itemstack.getCount();
			_vars.syncPlayerVariables(entity);
		}
		itemstack.setCount(0);
	}
}
