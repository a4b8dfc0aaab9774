/*
 * Checks that loading the mod prints every registration and that each player's variables survive
 * join sync, leaving, travel and death. It also checks the one-time carry-over of attribute
 * balances. Players are driven through console lines, and their variables are read from both the
 * server and client copies.
 */
package net.cysavel.servereconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.cysavel.servereconomy.init.ServerEconomyModAttributes;
import net.cysavel.servereconomy.init.ServerEconomyModItems;
import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.world.item.ItemStack;

class LoadAndPlayerDataTest extends ConsoleTestBase {
	@Test
	void theModLoadsEverythingItRegisters() {
		// Each string must appear in what the console printed while the mod loaded.
		for (String registered : new String[] { "items: [server_economy:coin, server_economy:playerpoint, server_economy:vault_gems]",
				"creative tab server_economy:server_economy \"Server Economy\" (icon 1 server_economy:coin): [1 server_economy:playerpoint, 1 server_economy:vault_gems, 1 server_economy:coin]",
				"menus: [server_economy:setting_ui, server_economy:shop_interface, server_economy:trade_ui]",
				"on players: [server_economy:playerpoints, server_economy:coins, server_economy:gems]", "attachments: [server_economy:player_variables]",
				"server_economy:player_variables_sync", "server_economy:setting_ui_buttons", "server_economy:trade_ui_buttons", "screen for server_economy:setting_ui",
				"screen for server_economy:shop_interface", "screen for server_economy:trade_ui", "commands: [contract, economy, pay, trade, vault]" })
			assertTrue(loaded.contains(registered), registered + " in\n" + loaded);
		// A root name that is not registered is answered with the unknown-command message.
		String joined = run("join Loader", "Loader /nonsense here");
		assertTrue(joined.contains("[Loader] Unknown or incomplete command: nonsense here"), joined);
	}

	@Test
	void joinSyncsTheServerStateToTheClientCopy() {
		// Using a stack of 3 coins worth 4 each gives 12 coins, and the client copy must match it
		// and show the transfer flag.
		run("join Sync", "give Sync server_economy:coin 3 value=4", "Sync use");
		assertEquals(12, server("Sync").coins);
		assertEquals(12, client("Sync").coins);
		assertTrue(client("Sync").isTransfered);
	}

	@Test
	void leaveAndJoinKeepEveryField() {
		run("join Keeper");
		ServerEconomyModVariables.PlayerVariables vars = server("Keeper");
		// Every field, the item stacks included, gets a value that differs from a fresh player, so
		// a field lost on rejoin would show up.
		vars.survivalInterfaceType = 2;
		vars.creativeInterfaceType = 3;
		vars.ingameInterfaceType = 0;
		vars.isPlayerOpenInterface = true;
		vars.playerpoints = 1.5;
		vars.gems = 2.5;
		vars.coins = 3.5;
		vars.isTrading = true;
		vars.tradingIdentify = "t1";
		vars.tradeSlot1 = new ItemStack(ServerEconomyModItems.COIN.get(), 4);
		vars.tradeSlot12 = new ItemStack(ServerEconomyModItems.VAULT_GEMS.get());
		vars.tradeSlot12.setDamageValue(30);
		vars.isTradeConfirmed = true;
		vars.isTradeInvited = true;
		vars.tradeInviter = "Other";
		vars.tradeInviteExpireTime = 99;
		String out = run("leave Keeper", "join Keeper");
		// A player who was already carried over must not be carried over again when rejoining.
		assertFalse(out.contains("carried over"), out);
		for (ServerEconomyModVariables.PlayerVariables back : new ServerEconomyModVariables.PlayerVariables[] { server("Keeper"), client("Keeper") }) {
			// Both copies after rejoining must serialize exactly like the object filled in before
			// leaving. The stack checks below also pin count, damage and item.
			assertEquals(vars.serializeNBT(null), back.serializeNBT(null));
			assertEquals(4, back.tradeSlot1.getCount());
			assertEquals(30, back.tradeSlot12.getDamageValue());
			assertEquals(ServerEconomyModItems.VAULT_GEMS.get(), back.tradeSlot12.getItem());
		}
	}

	@Test
	void deathDropsATradeButKeepsBalancesAndTravelKeepsAll() {
		run("join Mortal");
		server("Mortal").coins = 7;
		server("Mortal").ingameInterfaceType = 3;
		server("Mortal").isTrading = true;
		server("Mortal").tradingIdentify = "deal";
		// Travel keeps every field, trade state included.
		run("Mortal travel");
		assertTrue(client("Mortal").isTrading);
		assertEquals("deal", client("Mortal").tradingIdentify);
		assertEquals(7, client("Mortal").coins);
		// Death keeps the balances and interface settings, but clears isTrading and sets
		// tradingIdentify back to "none".
		run("Mortal die");
		for (ServerEconomyModVariables.PlayerVariables vars : new ServerEconomyModVariables.PlayerVariables[] { server("Mortal"), client("Mortal") }) {
			assertEquals(7, vars.coins);
			assertEquals(3, vars.ingameInterfaceType);
			assertFalse(vars.isTrading);
			assertEquals("none", vars.tradingIdentify);
		}
	}

	@Test
	void theLegacyBalancesAreCopiedOnce() {
		// The first join carries the attribute balances over.
		String first = run("join Legacy");
		assertTrue(first.contains("[Legacy] Your balances were carried over"), first);
		// Clearing the flag and setting the attribute bases lets the next join copy again.
		server("Legacy").isTransfered = false;
		console.game().server("Legacy").getAttribute(ServerEconomyModAttributes.COINS).setBaseValue(40);
		console.game().server("Legacy").getAttribute(ServerEconomyModAttributes.GEMS).setBaseValue(5000);
		String second = run("leave Legacy", "join Legacy");
		assertTrue(second.contains("carried over"), second);
		assertEquals(40, client("Legacy").coins);
		// The gems attribute was set to 5000, but 2048 is expected to arrive.
		assertEquals(2048, client("Legacy").gems);
		String third = run("leave Legacy", "join Legacy");
		// The copy has set the flag again, so another rejoin copies nothing.
		assertFalse(third.contains("carried over"), third);
	}
}
