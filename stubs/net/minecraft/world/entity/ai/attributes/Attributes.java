// Stand-in for Minecraft's Attributes: the vanilla player attribute the mod reads.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
	public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = Holder.direct(BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace("player.block_interaction_range"),
			new RangedAttribute("attribute.name.player.block_interaction_range", 4.5, 0, 64)));
}
