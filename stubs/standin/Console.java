// The stand-in game's console: one action a line, as a player or an admin would do it; prints what comes back.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * Unlike the game's own input, each line acts at once for anyone online. A first word that is not
 * an admin action names the player, a following slash runs their command, and any failure becomes
 * an "error:" line instead of stopping.
 */
public class Console {
	private final Game game = Game.get();

	public static void main(String[] args) throws IOException {
		Console console = new Console();
		console.drain().forEach(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			console.run(line).forEach(System.out::println);
	}

	/**
	 * Runs one line and returns what it printed.
	 */
	public List<String> run(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
				case "" -> {
				}
				case "join" -> game.join(w[1]);
				case "leave" -> game.leave(w[1]);
				case "op" -> game.op(w[1]);
				case "tick" -> game.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
				case "give" -> game.give(w[1], w[2], w.length > 3 && !w[3].startsWith("value=") ? Integer.parseInt(w[3]) : 1,
						w[w.length - 1].startsWith("value=") ? Double.valueOf(w[w.length - 1].substring(6)) : null);
				case "block" -> game.block(pos(w, 1), w[4], Arrays.asList(w).subList(5, w.length));
				default -> player(w[0], w, line.trim().substring(w[0].length()).trim());
			}
		} catch (RuntimeException e) {
			game.out.add("error: " + e.getMessage());
		}
		return drain();
	}

	private void player(String name, String[] w, String rest) {
		if (rest.startsWith("/")) {
			game.command(name, rest.substring(1));
			return;
		}
		switch (w[1]) {
			case "inv" -> game.inv(name);
			case "use" -> game.use(name, w.length > 2 ? Integer.parseInt(w[2]) : 0);
			case "gamemode" -> game.gamemode(name, w[2]);
			case "die" -> game.die(name);
			case "travel" -> game.travel(name);
			case "screen" -> game.screen(name);
			case "click" -> game.click(name, w[2]);
			case "type" -> game.type(name, w[2], rest.substring(rest.indexOf(w[2]) + w[2].length()).trim());
			case "key" -> game.key(name, Integer.parseInt(w[2]));
			case "put" -> game.put(name, Integer.parseInt(w[2]), Integer.parseInt(w[3]), w.length > 4 ? Integer.parseInt(w[4]) : -1);
			case "hud" -> game.hud(name);
			case "inventory" -> game.inventory(name);
			case "rightclick" -> game.rightclick(name, pos(w, 2));
			case "resize" -> game.resize(name, Integer.parseInt(w[2]), Integer.parseInt(w[3]));
			default -> throw new IllegalArgumentException("Unknown action " + w[1]);
		}
	}

	private static BlockPos pos(String[] w, int from) {
		return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private List<String> drain() {
		List<String> lines = new ArrayList<>(game.out);
		game.out.clear();
		return lines;
	}

	public Game game() {
		return game;
	}
}
