// Stand-in for NeoForge's PacketDistributor: payloads pass through their codecs to the other side.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import standin.Game;

public class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Game.get().deliver(PacketFlow.CLIENTBOUND, player.getScoreboardName(), payload);
	}

	public static void sendToServer(CustomPacketPayload payload) {
		Game.get().sendToServer(payload);
	}
}
