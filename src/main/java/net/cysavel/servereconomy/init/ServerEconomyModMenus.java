/*
 * Declares the mod's three menu types (settings, shop and trade) in a deferred register for the
 * server_economy namespace. The client screen registration reads these holders, so the register
 * must be filled before that runs.
 */
package net.cysavel.servereconomy.init;

import net.cysavel.servereconomy.world.inventory.SettingUIMenu;
import net.cysavel.servereconomy.world.inventory.ShopInterfaceMenu;
import net.cysavel.servereconomy.world.inventory.TradeUIMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ServerEconomyModMenus
{
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "server_economy");
	/**
	 * IMenuTypeExtension.create takes each menu's constructor as a factory that also receives the
	 * extra buffer sent when the menu opens, so a menu can read its opening data on the client.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<SettingUIMenu>> SETTING_UI = REGISTRY.register("setting_ui", () -> IMenuTypeExtension.create(SettingUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ShopInterfaceMenu>> SHOP_INTERFACE = REGISTRY.register("shop_interface", () -> IMenuTypeExtension.create(ShopInterfaceMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TradeUIMenu>> TRADE_UI = REGISTRY.register("trade_ui", () -> IMenuTypeExtension.create(TradeUIMenu::new));
}
