/*
 * Reads the ShopCurrency text from the persistent data of the block entity at a world position; no
 * block entity there gives an empty text.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GetShopCurrencyProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// Decimal coordinates floor to the block they fall in, so -0.5 gives -1.
		return getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopCurrency");
	}

	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getString(tag);
		return "";
	}
}
