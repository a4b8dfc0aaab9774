/*
 * Replaces one enchanted item from the stack with a new item of the same kind that has the same
 * damage value, and gives it to the entity if it is a player. An unenchanted stack or a null
 * entity leaves everything unchanged.
 */
package net.cysavel.servereconomy.procedures;

import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ClearEnchantProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double durability = 0;
		var givenitem = ItemStack.EMPTY;
		if (itemstack.isEnchanted()) {
			// Swap one enchanted item for a fresh, unenchanted one of the same type with the same damage
			durability = itemstack.getDamageValue();
			// Looking the item up again by its registry key builds a stack with default
			// components, so the enchantments on the original are not carried over.
			givenitem = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((BuiltInRegistries.ITEM.getKey((itemstack).getItem())).toString().toLowerCase(Locale.ENGLISH))));
			// Only one item is taken, so the rest of a larger stack keeps its enchantments.
			itemstack.shrink(1);
			givenitem.setDamageValue((int) (durability));
			if (entity instanceof Player _player) {
				var stackToGive = givenitem.copy();
				stackToGive.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, stackToGive);
			}
		}
	}
}
