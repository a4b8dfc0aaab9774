/*
 * Finds the first non-air block along an entity's line of sight by sampling points every half
 * block, starting half a block out, up to the entity's block interaction range. Each sample is
 * offset one block up on the Y axis from the entity's position. On the server side, a player is
 * also sent a chat line with the block's registry id and the sampled coordinates.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GetBlockLookAtProcedure {
	/**
	 * Returns air when the entity is null, is not a living entity, has no range attribute, or no
	 * non-air block is sampled. A range below 0.5 means the loop never runs.
	 */
	public static BlockState execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return Blocks.AIR.defaultBlockState();
		// The three indices always advance together, so each sample is the look vector scaled by
		// one distance. With a range of 4.5, the samples fall at 0.5, 1.0 … 4.5, nine in all.
		double x_index = 0;
		double y_index = 0;
		double z_index = 0;
		BlockState s = Blocks.AIR.defaultBlockState();
		x_index = 0.5;
		y_index = 0.5;
		z_index = 0.5;
		s = Blocks.AIR.defaultBlockState();
		// Step along the look vector in half-block increments up to the interaction range
		while (x_index <= ((entity instanceof LivingEntity _livingEntity
				&& _livingEntity.getAttributes().hasAttribute(Attributes.BLOCK_INTERACTION_RANGE))
						? _livingEntity.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getValue()
						: 0)) {
			if (world
					.getBlockState(BlockPos.containing(entity.getX() + entity.getLookAngle().x * x_index,
							entity.getY() + entity.getLookAngle().y * y_index + 1,
							entity.getZ() + entity.getLookAngle().z * z_index))
					.getBlock() != Blocks.AIR) {
				s = world.getBlockState(BlockPos.containing(entity.getX() + entity.getLookAngle().x * x_index,
						entity.getY() + entity.getLookAngle().y * y_index + 1,
						entity.getZ() + entity.getLookAngle().z * z_index));
				break;
			}
			x_index = x_index + 0.5;
			y_index = y_index + 0.5;
			z_index = z_index + 0.5;
		}
		if (entity instanceof Player _player) {
			if (!_player.level().isClientSide()) {
				// After a hit, the printed coordinates are those of the hit sample. With no hit,
				// they sit one half-step past the last sample.
				_player.displayClientMessage(Component.literal(BuiltInRegistries.BLOCK.getKey(s.getBlock()).toString()
						+ "(" + (entity.getX() + entity.getLookAngle().x * x_index) + ","
						+ (entity.getY() + entity.getLookAngle().y * y_index + 1) + ","
						+ (entity.getZ() + entity.getLookAngle().z * z_index) + ")"), false);
			}
		}
		return s;
	}
}
