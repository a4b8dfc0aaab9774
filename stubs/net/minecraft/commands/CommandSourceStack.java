// Stand-in for Minecraft's CommandSourceStack: the player who typed the command.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final ServerPlayer player;

	public CommandSourceStack(ServerPlayer player) {
		this.player = player;
	}

	public Entity getEntity() {
		return player;
	}

	public ServerLevel getLevel() {
		return player.serverLevel();
	}

	public void sendFailure(Component message) {
		// Sent as plain chat here, while the game colors failure messages red.
		player.displayClientMessage(message, false);
	}
}
