/*
 * Reports whether the block entity at the given coordinates has a persistent "ShopMode" string of
 * "Sell&Buy" or "Sell", and returns false for any other mode.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BuyTagEnableProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		boolean Result = false;
		if (getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopMode").equals("Sell&Buy")
				|| getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopMode").equals("Sell")) {
			Result = true;
		} else {
			Result = false;
		}
		return Result;
	}

	/**
	 * Returns "" when no block entity exists at pos, and "" matches neither mode, so an empty
	 * position gives false.
	 */
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getString(tag);
		return "";
	}
}
