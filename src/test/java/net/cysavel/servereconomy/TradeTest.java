/*
 * Runs whole trades between two joined players: invite, accept, placing offers, confirming or
 * closing, and expired or void invitations. The trade state is then read from the server copies
 * and the inventories. A tick line lets the per-tick trade check mirror offers or end trades.
 */
package net.cysavel.servereconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TradeTest extends ConsoleTestBase {
	private static void startTrade(String inviter, String invited) {
		// The inviter gets one coin worth 10 and the invited player two coins worth 7, so the
		// inventories show where each offer ends up.
		run("give " + inviter + " server_economy:coin 1 value=10", "give " + invited + " server_economy:coin 2 value=7");
		String invite = run(inviter + " /trade " + invited);
		assertTrue(invite.contains("[" + invited + "] " + inviter + " invites you to trade. Type /trade accept to accept."), invite);
		String accept = run(invited + " /trade accept");
		assertTrue(accept.contains(inviter + " opened server_economy:trade_ui") && accept.contains(invited + " opened server_economy:trade_ui"), accept);
		assertEquals(server(inviter).tradingIdentify, server(invited).tradingIdentify);
		assertFalse(server(invited).tradingIdentify.equals("none"));
		assertTrue(server(inviter).isTrading && server(invited).isTrading);
		assertFalse(server(invited).isTradeInvited);
		// Each player puts inventory slot 0 into trade slot 0. The tick then mirrors each offer
		// into the partner's slots 12-23.
		run(inviter + " put 0 0", invited + " put 0 0", "tick");
	}

	private static void idle(String name) {
		assertFalse(server(name).isTrading);
		assertEquals("none", server(name).tradingIdentify);
		assertTrue(server(name).tradeSlot1.isEmpty());
		assertTrue(run(name + " screen").contains(name + " has no screen open"));
	}

	@Test
	void bothConfirmedExchangesTheOffers() {
		run("join Ann", "join Ben");
		startTrade("Ann", "Ben");
		// A diamond put into mirrored slot 12 is refused and stays in Ann's inventory.
		String screen = run("give Ann minecraft:diamond", "Ann put 12 0", "Ann screen");
		assertTrue(screen.contains("That slot takes nothing"), screen);
		// Both offers are drawn 64 pixels right of and 52 below their menu slot positions: 139,75
		// becomes 203,127 and 273,75 becomes 337,127.
		assertTrue(screen.contains("item 1 server_economy:coin at 203,127") && screen.contains("item 2 server_economy:coin at 337,127"), screen);
		assertTrue(screen.contains("text \"Ben\" at 332,110") && screen.contains("text \"Confirm\" at 226,196") && screen.contains("text \"Waiting\" at 360,196"), screen);
		// button_empty1 confirms, and the partner's label turns from Waiting to Ready.
		String ready = run("Ben click button_empty1", "Ann screen");
		assertTrue(ready.contains("text \"Ready\" at 360,196"), ready);
		run("Ann click button_empty1", "tick");
		// Once both have confirmed and a tick has run, Ann holds the refused diamond and Ben's two
		// coins, and Ben holds Ann's coin.
		assertEquals("slot 0: 1 minecraft:diamond\n    item.minecraft.diamond\nslot 1: 2 server_economy:coin\n    Coin\n    Value: 7.0 Coins", run("Ann inv"));
		assertEquals("slot 0: 1 server_economy:coin\n    Coin\n    Value: 10.0 Coins", run("Ben inv"));
		idle("Ann");
		idle("Ben");
	}

	@Test
	void closingEndsTheTradeAndGivesEachOfferBack() {
		run("join Cid", "join Dee");
		// The trade is closed once with Escape and once with the close button.
		String[] closings = { "Dee key 256", "Dee click button_empty" };
		for (int round = 1; round <= closings.length; round++) {
			startTrade("Cid", "Dee");
			assertEquals("Dee closed the screen", run(closings[round - 1]));
			// Each round gives Dee back two coins, so after round r Dee holds 2*r coins, and Cid
			// holds r coins.
			assertEquals("slot 0: " + 2 * round + " server_economy:coin\n    Coin\n    Value: 7.0 Coins", run("Dee inv"));
			idle("Dee");
			String check = run("tick");
			// Cid's side ends only on the next tick, when the check finds the partner gone.
			assertTrue(check.contains("[Cid] The trade is not valid."), check);
			assertEquals("slot 0: " + round + " server_economy:coin\n    Coin\n    Value: 10.0 Coins", run("Cid inv"));
			idle("Cid");
		}
	}

	@Test
	void acceptingWithoutAValidInvitationIsRefused() {
		run("join Eve", "join Fay");
		String none = run("Fay /trade accept");
		assertTrue(none.contains("[Fay] The trade is not valid."), none);
		// The invitation is expected to have lapsed after 1201 ticks.
		run("Eve /trade Fay", "tick 1201");
		String expired = run("Fay /trade accept");
		assertTrue(expired.contains("[Fay] The trade is not valid.") && !expired.contains("opened"), expired);
		// An invitation whose inviter has left cannot be accepted.
		run("Eve /trade Fay", "leave Eve");
		String gone = run("Fay /trade accept");
		assertTrue(gone.contains("[Fay] The trade is not valid.") && !gone.contains("opened"), gone);
	}
}
