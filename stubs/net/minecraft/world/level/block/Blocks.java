// Stand-in for Minecraft's Blocks: air, stone and a chest that keeps a block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block AIR = register("air", false);
	public static final Block STONE = register("stone", false);
	public static final Block CHEST = register("chest", true);

	private static Block register(String name, boolean hasBlockEntity) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(hasBlockEntity));
	}
}
