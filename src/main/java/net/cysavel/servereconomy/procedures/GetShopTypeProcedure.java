/*
 * Turns the "ShopMode" string stored on a block entity's persistent data into a localized
 * shop-type label for the block at the given coordinates.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GetShopTypeProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		String shopType = "";
		// Only "Sell&Buy", "Buy" and "Sell" match, compared case-sensitively. Each branch looks
		// the block entity up again, and any other mode returns an empty string.
		if ((getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopMode").equals("Sell&Buy"))) {
			shopType = Component.translatable("ui.label.buy_and_sell").getString();
		} else if ((getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopMode").equals("Buy"))) {
			shopType = Component.translatable("ui.label.buy").getString();
		} else if ((getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopMode").equals("Sell"))) {
			shopType = Component.translatable("ui.label.sell").getString();
		}
		return shopType;
	}

	/**
	 * Returns an empty string when no block entity is at the position. A missing key also yields
	 * an empty string through the tag's getString.
	 */
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getString(tag);
		return "";
	}
}
