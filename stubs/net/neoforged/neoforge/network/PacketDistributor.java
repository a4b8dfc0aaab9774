// Stand-in for NeoForge's PacketDistributor: payloads pass through their codecs to the other side.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import standin.Game;

public class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Game.get().deliver(PacketFlow.CLIENTBOUND, player.getScoreboardName(), payload);
		for (CustomPacketPayload more : payloads)
			Game.get().deliver(PacketFlow.CLIENTBOUND, player.getScoreboardName(), more);
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Game.get().sendToServer(payload);
		for (CustomPacketPayload more : payloads)
			Game.get().sendToServer(more);
	}
}
