// Stand-in for Minecraft's DataComponentMap: an item stack's components, saved as a compound.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public final class DataComponentMap {
	final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

	public DataComponentMap() {
	}

	public DataComponentMap(DataComponentMap other) {
		values.putAll(other.values);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) values.get(type);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		if (value == null)
			values.remove(type);
		else
			values.put(type, value);
	}

	public void setAll(DataComponentMap other) {
		values.putAll(other.values);
	}

	@SuppressWarnings("unchecked")
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		values.forEach((type, value) -> {
			Object saved = ((DataComponentType<Object>) type).save.apply(value);
			if (saved instanceof Tag t)
				tag.put(type.id, t);
			else
				tag.putInt(type.id, (Integer) saved);
		});
		return tag;
	}

	/**
	 * Only custom_data and damage are read back, and any other saved component is dropped, unlike
	 * the game's codec-driven loading.
	 */
	public static DataComponentMap load(CompoundTag tag) {
		DataComponentMap map = new DataComponentMap();
		if (tag.contains(DataComponents.CUSTOM_DATA.id))
			map.set(DataComponents.CUSTOM_DATA, DataComponents.CUSTOM_DATA.load.apply(tag.getCompound(DataComponents.CUSTOM_DATA.id)));
		if (tag.contains(DataComponents.DAMAGE.id))
			map.set(DataComponents.DAMAGE, tag.getInt(DataComponents.DAMAGE.id));
		return map;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DataComponentMap m && m.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}
}
