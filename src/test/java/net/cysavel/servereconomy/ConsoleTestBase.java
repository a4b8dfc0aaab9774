package net.cysavel.servereconomy;

import java.util.ArrayList;
import java.util.List;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import standin.Console;

/**
 * Plays lines on the stand-in game's console, as a player would type them. Each test class runs
 * in its own JVM, so it starts the game once.
 */
abstract class ConsoleTestBase {
	static final Console console = new Console();
	/**
	 * What the console printed while loading the mod.
	 */
	static final String loaded = String.join("\n", console.run(""));

	static String run(String... lines) {
		List<String> out = new ArrayList<>();
		for (String line : lines)
			out.addAll(console.run(line));
		return String.join("\n", out);
	}

	static ServerEconomyModVariables.PlayerVariables server(String name) {
		return console.game().server(name).getData(ServerEconomyModVariables.PLAYER_VARIABLES);
	}

	static ServerEconomyModVariables.PlayerVariables client(String name) {
		return console.game().client(name).getData(ServerEconomyModVariables.PLAYER_VARIABLES);
	}
}
