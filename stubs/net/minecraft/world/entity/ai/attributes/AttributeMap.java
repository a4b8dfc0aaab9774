// Stand-in for Minecraft's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
	final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(List<Holder<Attribute>> attributes) {
		attributes.forEach(holder -> instances.put(holder.value(), new AttributeInstance(holder.value())));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute.value());
	}

	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.get(attribute.value());
	}

	public Map<Attribute, AttributeInstance> all() {
		return instances;
	}
}
