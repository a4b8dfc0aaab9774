// Stand-in for NeoForge's ItemHandlerHelper: what does not fit in the inventory is dropped.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import standin.Game;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		ItemStack remainder = stack.copy();
		player.getInventory().add(remainder);
		if (!remainder.isEmpty())
			Game.get().drop(player.getScoreboardName(), remainder);
	}
}
