/*
 * Declares the mod's three items in a deferred register, which ServerEconomyMod attaches to the
 * mod event bus. The DeferredItem handles refer to real items only once that register has run.
 */
package net.cysavel.servereconomy.init;

import net.cysavel.servereconomy.ServerEconomyMod;
import net.cysavel.servereconomy.item.CoinItem;
import net.cysavel.servereconomy.item.PlayerpointItem;
import net.cysavel.servereconomy.item.VaultGemsItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ServerEconomyModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(ServerEconomyMod.MODID);
	/**
	 * registerItem builds an Item.Properties and passes it to each constructor, where stacking or
	 * durability is set.
	 */
	public static final DeferredItem<Item> COIN = REGISTRY.registerItem("coin", CoinItem::new);
	public static final DeferredItem<Item> PLAYERPOINT = REGISTRY.registerItem("playerpoint", PlayerpointItem::new);
	public static final DeferredItem<Item> VAULT_GEMS = REGISTRY.registerItem("vault_gems", VaultGemsItem::new);
}
