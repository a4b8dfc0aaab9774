/*
 * Packet for the settings screen buttons, holding a button ID and three block coordinates. On the
 * server, the ID is mapped either to closing the container or to one of the procedures that store
 * where the balance bar goes in-game, in the survival inventory or in the creative inventory.
 * registerMessage queues the type with ServerEconomyMod during common setup. The handler ignores
 * copies that arrive on the client and runs the action on the main thread.
 */
package net.cysavel.servereconomy.network;

import net.cysavel.servereconomy.ServerEconomyMod;
import net.cysavel.servereconomy.procedures.SetCreativeInterfaceCloseProcedure;
import net.cysavel.servereconomy.procedures.SetCreativeInterfaceLeftBottomProcedure;
import net.cysavel.servereconomy.procedures.SetCreativeInterfaceRightBottomProcedure;
import net.cysavel.servereconomy.procedures.SetCreativeInterfaceTopProcedure;
import net.cysavel.servereconomy.procedures.SetIngameInterfaceCloseProcedure;
import net.cysavel.servereconomy.procedures.SetIngameInterfaceLeftBottomProcedure;
import net.cysavel.servereconomy.procedures.SetIngameInterfaceRightBottomProcedure;
import net.cysavel.servereconomy.procedures.SetIngameInterfaceTopProcedure;
import net.cysavel.servereconomy.procedures.SetSurvivalInterfaceCloseProcedure;
import net.cysavel.servereconomy.procedures.SetSurvivalInterfaceLeftBottomProcedure;
import net.cysavel.servereconomy.procedures.SetSurvivalInterfaceRightBottomProcedure;
import net.cysavel.servereconomy.procedures.SetSurvivalInterfaceTopProcedure;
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
public record SettingUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The channel id server_economy:setting_ui_buttons must be the same on client and server, or
	 * the packet cannot be matched.
	 */
	public static final Type<SettingUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ServerEconomyMod.MODID, "setting_ui_buttons"));
	/**
	 * Writes 16 bytes as four ints, and the reader takes them back in the same order. Changing the
	 * order on only one side would shift every field.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SettingUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SettingUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new SettingUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SettingUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final SettingUIButtonMessage message, final IPayloadContext context) {
		// The payload is registered for both directions, so this handler checks the flow itself
		// and drops any copy that arrives on the client.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork moves the action onto the server thread, where player data is changed.
			// If the action throws, the sending player is disconnected with the exception's
			// message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The IDs form a grid. 0 closes the container. 1–3 set top, 4–6 bottom right, 7–9 bottom left
	 * and 10–12 close, each group ordered in-game, survival, creative. For example, ID 8 sets the
	 * survival inventory bar to bottom left. Since the IDs are exclusive, at most one branch runs,
	 * and an unknown ID does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0) {
			entity.closeContainer();
		}
		if (buttonID == 1) {
			SetIngameInterfaceTopProcedure.execute(entity);
		}
		if (buttonID == 2) {
			SetSurvivalInterfaceTopProcedure.execute(entity);
		}
		if (buttonID == 3) {
			SetCreativeInterfaceTopProcedure.execute(entity);
		}
		if (buttonID == 4) {
			SetIngameInterfaceRightBottomProcedure.execute(entity);
		}
		if (buttonID == 5) {
			SetSurvivalInterfaceRightBottomProcedure.execute(entity);
		}
		if (buttonID == 6) {
			SetCreativeInterfaceRightBottomProcedure.execute(entity);
		}
		if (buttonID == 7) {
			SetIngameInterfaceLeftBottomProcedure.execute(entity);
		}
		if (buttonID == 8) {
			SetSurvivalInterfaceLeftBottomProcedure.execute(entity);
		}
		if (buttonID == 9) {
			SetCreativeInterfaceLeftBottomProcedure.execute(entity);
		}
		if (buttonID == 10) {
			SetIngameInterfaceCloseProcedure.execute(entity);
		}
		if (buttonID == 11) {
			SetSurvivalInterfaceCloseProcedure.execute(entity);
		}
		if (buttonID == 12) {
			SetCreativeInterfaceCloseProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ServerEconomyMod.addNetworkMessage(SettingUIButtonMessage.TYPE, SettingUIButtonMessage.STREAM_CODEC, SettingUIButtonMessage::handleData);
	}
}
