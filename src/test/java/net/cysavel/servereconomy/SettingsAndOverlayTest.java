/*
 * Opens the settings screen with /economy, clicks its buttons and reads back the stored interface
 * types, the labels and the balance bar drawn on the hud. A setting is one of three rows (in-game,
 * survival, creative), and each row takes a place from 0 to 3. The checks read screen and hud
 * output at fixed pixel positions.
 */
package net.cysavel.servereconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;

class SettingsAndOverlayTest extends ConsoleTestBase {
	// The settings screen's "current" column: in-game, survival and creative rows.
	private static final String INGAME = " at 396,132", SURVIVAL = " at 396,164", CREATIVE = " at 396,200";

	@Test
	void aClickChangesTheStoredSettingAndTheLabel() {
		// A new player starts with in-game Right-down, survival Up and creative Left-down.
		String before = run("join Setter", "Setter /economy", "Setter screen");
		assertTrue(before.contains("Setter opened server_economy:setting_ui"), before);
		assertTrue(before.contains("\"Right-down\"" + INGAME) && before.contains("\"Up\"" + SURVIVAL) && before.contains("\"Left-down\"" + CREATIVE), before);
		// button_top stores 0 for the in-game row and relabels it Up.
		String after = run("Setter click button_top", "Setter screen");
		assertEquals(0, server("Setter").ingameInterfaceType);
		assertTrue(after.contains("\"Up\"" + INGAME), after);
		// Key 256, GLFW's Escape, closes the screen.
		assertTrue(run("Setter key 256", "Setter screen").contains("Setter has no screen open"));
	}

	@Test
	void eachButtonSetsItsRowToItsPlace() {
		run("join Mapper", "Mapper /economy");
		// The suffix picks the row: none for in-game, 1 for survival, 2 for creative. The array
		// index is the stored place, so button_left_bottom1 should set survival to 2 and leave the
		// other two at -1.
		String[] rows = { "", "1", "2" };
		String[] places = { "button_top", "button_right_bottom", "button_left_bottom", "button_close" };
		for (int place = 0; place < places.length; place++) {
			for (String row : rows) {
				ServerEconomyModVariables.PlayerVariables vars = server("Mapper");
				// All rows are reset to -1, so any row the click did not target must still read
				// -1.
				vars.ingameInterfaceType = vars.survivalInterfaceType = vars.creativeInterfaceType = -1;
				run("Mapper click " + places[place] + row);
				assertEquals(row.equals("") ? place : -1, vars.ingameInterfaceType, places[place] + row);
				assertEquals(row.equals("1") ? place : -1, vars.survivalInterfaceType, places[place] + row);
				assertEquals(row.equals("2") ? place : -1, vars.creativeInterfaceType, places[place] + row);
			}
		}
		// button_empty closes the screen.
		String closed = run("Mapper click button_empty", "Mapper screen");
		assertTrue(closed.contains("Mapper has no screen open"), closed);
	}

	@Test
	void theBalanceBarFollowsTheSettings() {
		// A value of 12.345 is drawn as "12.35", rounded to two places.
		run("join Viewer", "give Viewer server_economy:coin 1 value=12.345", "Viewer use");
		String bottomRight = run("Viewer hud");
		assertTrue(bottomRight.contains("image textures/screens/coin.png at 388,340") && bottomRight.contains("text \"12.35\" at 404,342"), bottomRight);
		String top = run("Viewer /economy", "Viewer click button_top", "Viewer key 256", "Viewer hud");
		assertTrue(top.contains("image textures/screens/coin.png at 195,4") && top.contains("image textures/screens/playerpoints.png at 381,4"), top);
		// button_close stores place 3 for in-game, and then the hud draws nothing.
		String none = run("Viewer /economy", "Viewer click button_close", "Viewer click button_empty", "Viewer hud");
		assertTrue(none.contains("Viewer sees the hud: nothing"), none);
		// In survival with the inventory open, the survival row's top setting places the coin at
		// 195,4.
		String survival = run("Viewer inventory", "Viewer key 256");
		assertTrue(survival.contains("image textures/screens/coin.png at 195,4"), survival);
		// The creative row's default Left-down places the coin at 4,340.
		String creative = run("Viewer gamemode creative", "Viewer inventory", "Viewer key 256");
		assertTrue(creative.contains("image textures/screens/coin.png at 4,340"), creative);
		// button_close2 sets the creative row to 3, and the inventory then draws no coin.
		String creativeNone = run("Viewer /economy", "Viewer click button_close2", "Viewer key 256", "Viewer inventory");
		assertFalse(creativeNone.contains("coin.png"), creativeNone);
	}
}
