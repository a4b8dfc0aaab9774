// Stand-in for Minecraft's DataComponents: the item components the mod and its stand-in use.
package net.minecraft.core.component;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.component.CustomData;

public class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("minecraft:custom_data", CustomData::copyTag, tag -> CustomData.of((CompoundTag) tag));
	public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("minecraft:damage", value -> value, value -> ((Number) value).intValue());
}
