// Stand-in for Minecraft's Block; a block that keeps a block entity says so.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	private final BlockState defaultState = new BlockState(this);
	public final boolean hasBlockEntity;

	public Block(boolean hasBlockEntity) {
		this.hasBlockEntity = hasBlockEntity;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	@Override
	public Item asItem() {
		return Items.byBlock(this);
	}
}
