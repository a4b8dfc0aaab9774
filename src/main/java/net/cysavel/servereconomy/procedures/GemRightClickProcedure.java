/*
 * Converts a gem stack into gems balance: the stack's custom-data "value" times its count is added
 * to gems and synced, then the stack is emptied.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GemRightClickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			// A stack with no custom data or no "value" key reads 0 and adds nothing; two items
			// tagged 4 add 8.
			double _setval = (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).gems + ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value")) * (itemstack).getCount());
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).gems = _setval;
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		// Zeroing the count consumes the whole stack, whatever its size, after the credit.
		itemstack.setCount(0);
	}
}
