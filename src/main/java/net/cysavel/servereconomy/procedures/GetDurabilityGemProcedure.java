/*
 * Builds a display string that shows a gem stack's remaining durability, which is max damage minus
 * current damage, between two translated text pieces.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GetDurabilityGemProcedure {
	public static String execute(ItemStack itemstack) {
		return Component.translatable("durability.fronttips.key").getString() + (itemstack.getMaxDamage() - itemstack.getDamageValue()) + Component.translatable("durability.backtips.gems").getString();
	}
}
