/*
 * Registers three player attributes (points, coins, gems) in the server_economy namespace, then
 * adds all three to the player entity type when attribute modification is posted on the mod bus.
 * REGISTRY has to be registered on the mod event bus for the holders to resolve before
 * addAttributes reads them.
 */
package net.cysavel.servereconomy.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ServerEconomyModAttributes
{
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "server_economy");
	/**
	 * Each attribute starts at 0 and is clamped to the range 0 to 2048. setSyncable marks its
	 * value to be sent to clients.
	 */
	public static final DeferredHolder<Attribute, Attribute> PLAYERPOINTS = REGISTRY.register("playerpoints",
			() -> new RangedAttribute("attribute.server_economy.playerpoints", 0, 0, 2048).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> COINS = REGISTRY.register("coins", () -> new RangedAttribute("attribute.server_economy.coins", 0, 0, 2048).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> GEMS = REGISTRY.register("gems", () -> new RangedAttribute("attribute.server_economy.gems", 0, 0, 2048).setSyncable(true));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event)
	{
		event.add(EntityType.PLAYER, PLAYERPOINTS);
		event.add(EntityType.PLAYER, COINS);
		event.add(EntityType.PLAYER, GEMS);
	}
}
