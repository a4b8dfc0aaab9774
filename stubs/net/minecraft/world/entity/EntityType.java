// Stand-in for Minecraft's EntityType: the player type and the attributes its entities get.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
	/**
	 * Players get only block interaction range here, unlike Minecraft's many player attributes.
	 */
	public static final EntityType<Player> PLAYER = new EntityType<>(Attributes.BLOCK_INTERACTION_RANGE);
	public final List<Holder<Attribute>> attributes = new ArrayList<>();

	@SafeVarargs
	private EntityType(Holder<Attribute>... attributes) {
		this.attributes.addAll(List.of(attributes));
	}
}
