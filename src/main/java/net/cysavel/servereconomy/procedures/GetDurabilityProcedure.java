/*
 * Builds a tooltip string from a localized prefix, the stack's custom-data "value" number and a
 * localized player-point suffix.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GetDurabilityProcedure {
	public static String execute(ItemStack itemstack) {
		// A stack without custom data, or without the key, shows 0.0. Java's double formatting
		// prints 5 as "5.0".
		return Component.translatable("durability.fronttips.key").getString()
				+ (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("value")
				+ Component.translatable("durability.backtips.playerpoint").getString();
	}
}
