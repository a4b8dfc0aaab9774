/*
 * Entry point of the mod. Its constructor attaches the item, creative tab, player data attachment,
 * menu and attribute registries to the mod event bus. It also subscribes registerNetworking. Other
 * classes queue payload types through addNetworkMessage, as the button messages do during common
 * setup. When the payload registration event fires, every queued entry is registered as a
 * bidirectional play payload. After that, the static flag makes any further addition throw.
 */
package net.cysavel.servereconomy;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.cysavel.servereconomy.init.ServerEconomyModAttributes;
import net.cysavel.servereconomy.init.ServerEconomyModItems;
import net.cysavel.servereconomy.init.ServerEconomyModMenus;
import net.cysavel.servereconomy.init.ServerEconomyModTabs;
import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("server_economy")
public class ServerEconomyMod {
	public static final Logger LOGGER = LogManager.getLogger(ServerEconomyMod.class);
	public static final String MODID = "server_economy";

	public ServerEconomyMod(IEventBus modEventBus) {
		// The payload registration event reaches this instance only through this listener. Without
		// it, nothing queued in MESSAGES would ever be registered with the network.
		modEventBus.addListener(this::registerNetworking);
		ServerEconomyModItems.REGISTRY.register(modEventBus);
		ServerEconomyModTabs.REGISTRY.register(modEventBus);
		ServerEconomyModVariables.ATTACHMENT_TYPES.register(modEventBus);
		ServerEconomyModMenus.REGISTRY.register(modEventBus);
		ServerEconomyModAttributes.REGISTRY.register(modEventBus);
	}

	/**
	 * Becomes true once registerNetworking has handed MESSAGES to the registrar. From then on
	 * addNetworkMessage throws, because an entry added later would never reach the registrar.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice keeps only the last codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	/**
	 * Keeps a codec and its handler together under the same payload type T, so the pair stays
	 * consistent when the map hides T behind a wildcard.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	/**
	 * The map's values are wildcards that cannot be tied back to their key's type inside the
	 * lambda. Raw casts let each codec and handler pair be passed to playBidirectional with the
	 * key.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		// Set only after every queued entry has been registered, so an addition made while the
		// loop runs is not rejected but also never registered.
		networkingRegistered = true;
	}
}
