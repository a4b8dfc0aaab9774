// Stand-in for Minecraft's Items: the few vanilla items the console offers.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
	private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	public static final Item AIR = block(Blocks.AIR);
	public static final Item STONE = block(Blocks.STONE);
	public static final Item CHEST = block(Blocks.CHEST);
	public static final Item DIAMOND = BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace("diamond"), new Item(new Item.Properties()));

	private static Item block(Block block) {
		Item item = BuiltInRegistries.ITEM.register(BuiltInRegistries.BLOCK.getKey(block), new Item(new Item.Properties()));
		BY_BLOCK.put(block, item);
		return item;
	}

	public static Item byBlock(Block block) {
		// An unlisted block gives null here; Minecraft gives Items.AIR.
		return BY_BLOCK.get(block);
	}
}
