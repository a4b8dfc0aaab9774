/*
 * Registers one creative-mode tab with a translated title and the coin item as its icon, listing
 * the player point, vault gems and coin items. The icon and displayItems lambdas are evaluated
 * lazily, so the item holders are read when the tab is built or shown, not when this class loads.
 */
package net.cysavel.servereconomy.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ServerEconomyModTabs
{
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "server_economy");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SERVER_ECONOMY = REGISTRY.register("server_economy",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.server_economy.server_economy")).icon(() -> new ItemStack(ServerEconomyModItems.COIN.get())).displayItems((parameters, tabData) ->
			{
				tabData.accept(ServerEconomyModItems.PLAYERPOINT.get());
				tabData.accept(ServerEconomyModItems.VAULT_GEMS.get());
				tabData.accept(ServerEconomyModItems.COIN.get());
			}).build());
}
