/*
 * Types pay, contract and vault commands and currency item use on the shared console, then checks
 * the printed lines and the players' balances. Tests write balances straight into a player's
 * server-side variables before running lines. Alice and Bob join once before all tests, and the
 * other tests join players of their own.
 */
package net.cysavel.servereconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EconomyTest extends ConsoleTestBase {
	@BeforeAll
	static void players() {
		run("join Alice", "join Bob");
	}

	/**
	 * Runs the player's inv line, then checks all three server balances, but only the coins of the
	 * client copy.
	 */
	private static void balances(String name, double coins, double gems, double playerpoints) {
		run(name + " inv");
		assertEquals(coins, server(name).coins);
		assertEquals(gems, server(name).gems);
		assertEquals(playerpoints, server(name).playerpoints);
		assertEquals(coins, client(name).coins);
	}

	@Test
	void payMovesEachCurrencyAndWarnsOrRejects() {
		server("Alice").coins = 100;
		server("Alice").gems = 10;
		server("Alice").playerpoints = 10;
		// The chained assignment sets all three of Bob's balances to 0.
		server("Bob").coins = server("Bob").gems = server("Bob").playerpoints = 0;
		// Alice ends with 100 - 30 = 70 coins, 10 - 4 = 6 gems and 10 - 10 = 0 points, and Bob
		// with 30, 4 and 10.
		String out = run("Alice /pay coin Bob 30", "Alice /pay gem Bob 4", "Alice /pay playerpoint Bob 10");
		assertTrue(out.contains("[Alice] You paid Bob 30.0 Coins"), out);
		assertTrue(out.contains("[Bob] You received a payment from Alice: 4.0 Gems"), out);
		balances("Alice", 70, 6, 0);
		balances("Bob", 30, 4, 10);
		// Sends 500 coins (she has 70), 1 point (she has 0), zero, a negative amount and a
		// non-number. Only three messages are checked, but no balance may change.
		out = run("Alice /pay coin Bob 500", "Alice /pay playerpoint Bob 1", "Alice /pay coin Bob 0", "Alice /pay gem Bob -1", "Alice /pay coin Bob lots");
		assertTrue(out.contains("[Alice] You do not have enough Coins"), out);
		assertTrue(out.contains("[Alice] You do not have enough Playerpoints"), out);
		assertTrue(out.contains("[Alice] Invalid double 'lots'"), out);
		balances("Alice", 70, 6, 0);
		balances("Bob", 30, 4, 10);
		// The final balances call expects these 5 points untouched by the three payments to an
		// unknown name.
		server("Alice").playerpoints = 5;
		for (String kind : new String[] { "coin", "gem", "playerpoint" }) {
			out = run("Alice /pay " + kind + " Nobody 5");
			// Every kind must report the missing player instead of failing with an unexpected
			// error.
			assertTrue(out.contains("[Alice] No player was found") && !out.contains("unexpected error"), out);
		}
		balances("Alice", 70, 6, 5);
	}

	@Test
	void contractTurnsABalanceIntoOneItemWorthTheAmount() {
		run("join Maker");
		server("Maker").coins = 50;
		server("Maker").gems = 5;
		server("Maker").playerpoints = 8;
		// 50 - 20 leaves 30 coins and one coin item. All 5 gems become one item. 9 points exceed
		// the 8 held and are refused. The -3 coin contract makes no item, since slot 2 stays
		// absent. Here the gem kind is typed as "gems".
		String out = run("Maker /contract coin 20", "Maker /contract gems 5", "Maker /contract playerpoint 9", "Maker /contract coin -3", "Maker inv");
		assertTrue(out.contains("[Maker] You turned into an item: 20.0 Coins"), out);
		assertTrue(out.contains("slot 0: 1 server_economy:coin\n    Coin\n    Value: 20.0 Coins"), out);
		assertTrue(out.contains("slot 1: 1 server_economy:vault_gems\n    Vault Gems\n    Value: 5.0 Gems"), out);
		assertTrue(out.contains("[Maker] You do not have enough Playerpoints"), out);
		assertFalse(out.contains("slot 2"), out);
		balances("Maker", 30, 0, 8);
	}

	@Test
	void vaultShowsOwnBalancesAndOthersOnlyToOperators() {
		run("join Owner", "join Peer");
		server("Owner").coins = 12;
		// A player may read their own vault without being an operator.
		String own = run("Owner /vault Owner");
		assertTrue(own.contains("[Owner] Vault of Owner:\n[Owner]  Playerpoints: 0.0\n[Owner]  Coins: 12.0\n[Owner]  Gems: 0.0"), own);
		String denied = run("Peer /vault Owner");
		assertTrue(denied.contains("[Peer] You have no permission to see that vault."), denied);
		assertFalse(denied.contains("Coins"), denied);
		// After op, the same command that was refused before now shows the balance.
		String allowed = run("op Peer", "Peer /vault Owner");
		assertTrue(allowed.contains("[Peer]  Coins: 12.0"), allowed);
	}

	@Test
	void usingCurrencyItemsCashesInValueTimesCount() {
		run("join Spender");
		// Using items credits value times count: coins 3*5 = 15, gems 2*4 = 8, points 4*2.5 = 10.
		// The two gem items are expected in separate slots, 1 and 2.
		String out = run("give Spender server_economy:coin 3 value=5", "give Spender server_economy:vault_gems 2 value=4", "give Spender server_economy:playerpoint 4 value=2.5",
				"Spender inv", "Spender use 0", "Spender use 1", "Spender use 2", "Spender use 3", "Spender inv");
		assertTrue(out.contains("slot 1: 1 server_economy:vault_gems"), out);
		assertTrue(out.contains("slot 2: 1 server_economy:vault_gems"), out);
		assertTrue(out.contains("slot 3: 4 server_economy:playerpoint\n    Playerpoint\n    Value: 2.5 Playerpoints"), out);
		// After the last use line, no inventory slot remains.
		assertFalse(out.substring(out.lastIndexOf("Spender used")).contains("slot "), out);
		balances("Spender", 15, 8, 10);
	}
}
