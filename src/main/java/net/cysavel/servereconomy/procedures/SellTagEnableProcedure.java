/*
 * Reports whether the block entity at the given position has its ShopMode persistent-data string
 * set to "Sell&Buy" or "Buy".
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SellTagEnableProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		boolean check = false;
		if ((getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopMode").equals("Sell&Buy")) || (getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopMode").equals("Buy"))) {
			check = true;
		} else {
			check = false;
		}
		return check;
	}

	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		// A position with no block entity yields a string that matches neither mode, so execute
		// returns false.
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getString(tag);
		return "";
	}
}
