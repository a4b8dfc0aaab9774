/*
 * On the client only, binds each of the three menu types to the screen class that draws it, so
 * opening one of these menus shows its matching screen. The get() calls need the menu register to
 * be filled before RegisterMenuScreensEvent is posted.
 */
package net.cysavel.servereconomy.init;

import net.cysavel.servereconomy.client.gui.SettingUIScreen;
import net.cysavel.servereconomy.client.gui.ShopInterfaceScreen;
import net.cysavel.servereconomy.client.gui.TradeUIScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ServerEconomyModScreens
{
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event)
	{
		event.register(ServerEconomyModMenus.SETTING_UI.get(), SettingUIScreen::new);
		event.register(ServerEconomyModMenus.SHOP_INTERFACE.get(), ShopInterfaceScreen::new);
		event.register(ServerEconomyModMenus.TRADE_UI.get(), TradeUIScreen::new);
	}
}
