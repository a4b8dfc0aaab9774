package net.cysavel.servereconomy.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GetShopPriceProcedure {
	/**
	 * The block entity's ShopPrice number as text; an empty text where there is no block entity.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z) {
		BlockEntity blockEntity = world.getBlockEntity(BlockPos.containing(x, y, z));
		if (blockEntity != null)
			return "" + blockEntity.getPersistentData().getDouble("ShopPrice");
		return "";
	}
}
