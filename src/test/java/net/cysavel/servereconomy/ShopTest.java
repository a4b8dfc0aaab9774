/*
 * Places chests carrying shop fields, right-clicks them as Bob, and checks which texts and images
 * the shop screen draws for a selling and a buying shop. It also checks that the layout moves with
 * the window size and that blocks without shop fields open nothing.
 */
package net.cysavel.servereconomy;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShopTest extends ConsoleTestBase {
	@BeforeAll
	static void customer() {
		run("join Bob");
	}

	@Test
	void aSellingShopShowsItsDataAndTheBuyElements() {
		// A Sell shop shows its mode, price, currency and owner, plus the amount field and the
		// [Buy] button.
		String screen = run("block 0 64 0 minecraft:chest ShopMode=Sell ShopPrice=5 ShopCurrency=coin ShopOwner=Alice", "Bob rightclick 0 64 0", "Bob screen");
		assertTrue(screen.contains("Bob opened server_economy:shop_interface"), screen);
		for (String shown : new String[] { "text \"Sell\" at 296,118", "text \"5.0\" at 198,166", "text \"coin\" at 198,178", "text \"Alice\" at 198,212", "text \"Buy amount\" at 296,140",
				"image textures/screens/infobar.png at 296,160", "text \"[Buy]\" at 318,162" })
			assertTrue(screen.contains(shown), shown + " in\n" + screen);
		assertFalse(screen.contains("[Sell]"), screen);
		// After typing 3 and resizing to 800x600, the widgets are expected at new coordinates.
		String resized = run("Bob type BuyAmount 3", "Bob resize 800 600", "Bob screen");
		assertTrue(resized.contains("text \"<3>\" at 441,257") && resized.contains("text \"<Amount>\" at 441,301"), resized);
		assertTrue(run("Bob key 256", "Bob screen").contains("Bob has no screen open"));
		// Restores the 640x360 size that the other coordinates in this class are checked against.
		run("Bob resize 640 360");
	}

	@Test
	void aBuyingShopShowsTheSellButtonOnly() {
		String screen = run("block 1 64 0 minecraft:chest ShopMode=Buy ShopPrice=2 ShopCurrency=gems ShopOwner=Carl", "Bob rightclick 1 64 0", "Bob screen", "Bob key 256");
		for (String shown : new String[] { "text \"Buy\" at 296,118", "text \"2.0\" at 198,166", "text \"gems\" at 198,178", "text \"Carl\" at 198,212", "text \"[Sell]\"" })
			assertTrue(screen.contains(shown), shown + " in\n" + screen);
		// A Buy shop draws neither the amount field nor its infobar nor [Buy].
		assertFalse(screen.contains("Buy amount") || screen.contains("[Buy]") || screen.contains("infobar.png at 296,160"), screen);
	}

	@Test
	void aBlockWithoutShopDataOpensNothing() {
		// A chest with only an Owner field, and a plain stone block, both open no screen.
		String out = run("block 2 64 0 minecraft:chest Owner=Alice", "Bob rightclick 2 64 0", "block 3 64 0 minecraft:stone", "Bob rightclick 3 64 0", "Bob screen");
		assertFalse(out.contains("opened"), out);
		assertTrue(out.contains("Bob has no screen open"), out);
	}
}
