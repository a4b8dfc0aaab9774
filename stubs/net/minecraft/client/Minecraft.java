// Stand-in for Minecraft's client: one per person, with that person's client copy, screen and font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import standin.Game;

public class Minecraft {
	public final Font font = new Font();
	public Player player;
	public Screen screen;
	public int width = 640;
	public int height = 360;

	public static Minecraft getInstance() {
		return Game.get().actingClient();
	}

	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.removed();
		this.screen = screen;
		if (screen != null)
			screen.init(this, width, height);
	}
}
