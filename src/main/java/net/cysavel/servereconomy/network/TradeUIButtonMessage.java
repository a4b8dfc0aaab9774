/*
 * Packet for the trade screen buttons, with the same four-int layout and the same server-only,
 * main-thread handling as the settings buttons. ID 0 runs CloseTradeUIProcedure and ID 1 runs
 * ConfirmSwitchProcedure for the sending player.
 */
package net.cysavel.servereconomy.network;

import net.cysavel.servereconomy.ServerEconomyMod;
import net.cysavel.servereconomy.procedures.CloseTradeUIProcedure;
import net.cysavel.servereconomy.procedures.ConfirmSwitchProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record TradeUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The channel id server_economy:trade_ui_buttons must match on both sides.
	 */
	public static final Type<TradeUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ServerEconomyMod.MODID, "trade_ui_buttons"));
	public static final StreamCodec<RegistryFriendlyByteBuf, TradeUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, TradeUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new TradeUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<TradeUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final TradeUIButtonMessage message, final IPayloadContext context) {
		// Clientbound copies are ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The action runs on the server thread, and any exception it throws disconnects the
			// sender with that message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Any ID other than 0 or 1 does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0) {
			CloseTradeUIProcedure.execute(entity);
		}
		if (buttonID == 1) {
			ConfirmSwitchProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ServerEconomyMod.addNetworkMessage(TradeUIButtonMessage.TYPE, TradeUIButtonMessage.STREAM_CODEC, TradeUIButtonMessage::handleData);
	}
}
