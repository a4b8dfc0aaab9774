// Stand-in for Minecraft's DataComponentType, with the save form of its values.
package net.minecraft.core.component;

import java.util.function.Function;

public final class DataComponentType<T> {
	final String id;
	final Function<T, Object> save;
	final Function<Object, T> load;

	DataComponentType(String id, Function<T, Object> save, Function<Object, T> load) {
		this.id = id;
		this.save = save;
		this.load = load;
	}

	@Override
	public String toString() {
		return id;
	}
}
