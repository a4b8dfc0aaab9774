// Stand-in for Minecraft's Connection: disconnecting makes the person leave.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import standin.Game;

public class Connection {
	private final String name;

	public Connection(String name) {
		this.name = name;
	}

	public void disconnect(Component reason) {
		Game.get().disconnect(name, reason.getString());
	}
}
