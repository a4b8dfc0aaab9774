/*
 * Keeps per-player economy and trade state as a serializable data attachment, saves it with the
 * player and pushes a full copy to that player's client. At common setup the sync payload is
 * registered with its codec and handler. The server sends the whole PlayerVariables object on
 * login, respawn and dimension change. Clone copies the state onto a replacement player entity,
 * leaving the trading flag and id at their defaults after a death. The client handler copies the
 * received values into its own attachment on the main thread.
 */
package net.cysavel.servereconomy.network;

import java.util.function.Supplier;

import net.cysavel.servereconomy.ServerEconomyMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ServerEconomyModVariables
{
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "server_economy");
	/**
	 * AttachmentType.serializable gives each player a default PlayerVariables the first time
	 * getData is called, and saves and restores it through serializeNBT and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event)
	{
		// handleData is the handler attached to incoming PlayerVariablesSyncMessage packets.
		ServerEconomyMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * This nested subscriber names no bus, so it listens on the game event bus, where the player
	 * login, respawn, dimension and clone events are posted.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers
	{
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event)
		{
			// The instanceof check limits the sync to server-side players. Each of these three
			// handlers sends the player's full state to that player's own client.
			if (event.getEntity() instanceof ServerPlayer player)
			{
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event)
		{
			if (event.getEntity() instanceof ServerPlayer player)
			{
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event)
		{
			if (event.getEntity() instanceof ServerPlayer player)
			{
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		/**
		 * The new player entity starts with default attachment values, so every field is copied
		 * across by hand. A field added to PlayerVariables must also be copied here, or it resets
		 * to its default after a respawn.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event)
		{
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			PlayerVariables clone = new PlayerVariables();
			clone.survivalInterfaceType = original.survivalInterfaceType;
			clone.creativeInterfaceType = original.creativeInterfaceType;
			clone.ingameInterfaceType = original.ingameInterfaceType;
			clone.isPlayerOpenInterface = original.isPlayerOpenInterface;
			clone.playerpoints = original.playerpoints;
			clone.gems = original.gems;
			clone.coins = original.coins;
			clone.isTransfered = original.isTransfered;
			clone.tradeSlot1 = original.tradeSlot1;
			clone.tradeSlot2 = original.tradeSlot2;
			clone.tradeSlot3 = original.tradeSlot3;
			clone.tradeSlot4 = original.tradeSlot4;
			clone.tradeSlot5 = original.tradeSlot5;
			clone.tradeSlot6 = original.tradeSlot6;
			clone.tradeSlot7 = original.tradeSlot7;
			clone.tradeSlot8 = original.tradeSlot8;
			clone.tradeSlot9 = original.tradeSlot9;
			clone.tradeSlot10 = original.tradeSlot10;
			clone.tradeSlot11 = original.tradeSlot11;
			clone.tradeSlot12 = original.tradeSlot12;
			clone.isTradeConfirmed = original.isTradeConfirmed;
			clone.isTradeInvited = original.isTradeInvited;
			clone.tradeInviter = original.tradeInviter;
			clone.tradeInviteExpireTime = original.tradeInviteExpireTime;
			// After a death, isTrading and tradingIdentify stay at their defaults of false and
			// "none", so the player returns not trading. The trade slots and invite fields are
			// still carried over.
			if (!event.isWasDeath())
			{
				clone.isTrading = original.isTrading;
				clone.tradingIdentify = original.tradingIdentify;
			}
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	/**
	 * Holds every per-player value the mod stores. Numeric values, the currency amounts included,
	 * are doubles.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag>
	{
		public double survivalInterfaceType = 0;
		public double creativeInterfaceType = 2;
		public double ingameInterfaceType = 1;
		public boolean isPlayerOpenInterface = false;
		public double playerpoints = 0;
		public double gems = 0;
		public double coins = 0;
		public boolean isTransfered = false;
		public boolean isTrading = false;
		public String tradingIdentify = "none";
		/**
		 * The twelve trade slots hold ItemStack.EMPTY when unused.
		 */
		public ItemStack tradeSlot1 = ItemStack.EMPTY;
		public ItemStack tradeSlot2 = ItemStack.EMPTY;
		public ItemStack tradeSlot3 = ItemStack.EMPTY;
		public ItemStack tradeSlot4 = ItemStack.EMPTY;
		public ItemStack tradeSlot5 = ItemStack.EMPTY;
		public ItemStack tradeSlot6 = ItemStack.EMPTY;
		public ItemStack tradeSlot7 = ItemStack.EMPTY;
		public ItemStack tradeSlot8 = ItemStack.EMPTY;
		public ItemStack tradeSlot9 = ItemStack.EMPTY;
		public ItemStack tradeSlot10 = ItemStack.EMPTY;
		public ItemStack tradeSlot11 = ItemStack.EMPTY;
		public ItemStack tradeSlot12 = ItemStack.EMPTY;
		public boolean isTradeConfirmed = false;
		public boolean isTradeInvited = false;
		public String tradeInviter = "none";
		public double tradeInviteExpireTime = 0;

		/**
		 * Writes each field under a key equal to its name, and deserializeNBT reads the same keys
		 * back. The same tag is used both for saving with the player and as the body of the sync
		 * packet.
		 */
		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider)
		{
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("survivalInterfaceType", survivalInterfaceType);
			nbt.putDouble("creativeInterfaceType", creativeInterfaceType);
			nbt.putDouble("ingameInterfaceType", ingameInterfaceType);
			nbt.putBoolean("isPlayerOpenInterface", isPlayerOpenInterface);
			nbt.putDouble("playerpoints", playerpoints);
			nbt.putDouble("gems", gems);
			nbt.putDouble("coins", coins);
			nbt.putBoolean("isTransfered", isTransfered);
			nbt.putBoolean("isTrading", isTrading);
			nbt.putString("tradingIdentify", tradingIdentify);
			// saveOptional writes an empty compound for an empty stack, and parseOptional turns
			// that back into ItemStack.EMPTY.
			nbt.put("tradeSlot1", tradeSlot1.saveOptional(lookupProvider));
			nbt.put("tradeSlot2", tradeSlot2.saveOptional(lookupProvider));
			nbt.put("tradeSlot3", tradeSlot3.saveOptional(lookupProvider));
			nbt.put("tradeSlot4", tradeSlot4.saveOptional(lookupProvider));
			nbt.put("tradeSlot5", tradeSlot5.saveOptional(lookupProvider));
			nbt.put("tradeSlot6", tradeSlot6.saveOptional(lookupProvider));
			nbt.put("tradeSlot7", tradeSlot7.saveOptional(lookupProvider));
			nbt.put("tradeSlot8", tradeSlot8.saveOptional(lookupProvider));
			nbt.put("tradeSlot9", tradeSlot9.saveOptional(lookupProvider));
			nbt.put("tradeSlot10", tradeSlot10.saveOptional(lookupProvider));
			nbt.put("tradeSlot11", tradeSlot11.saveOptional(lookupProvider));
			nbt.put("tradeSlot12", tradeSlot12.saveOptional(lookupProvider));
			nbt.putBoolean("isTradeConfirmed", isTradeConfirmed);
			nbt.putBoolean("isTradeInvited", isTradeInvited);
			nbt.putString("tradeInviter", tradeInviter);
			nbt.putDouble("tradeInviteExpireTime", tradeInviteExpireTime);
			return nbt;
		}

		/**
		 * When a key is missing, the CompoundTag getters return 0, false, an empty string or an
		 * empty compound. A tag lacking creativeInterfaceType therefore loads it as 0, not the
		 * field's default of 2, and a tag lacking tradeInviter loads an empty string, not "none".
		 */
		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt)
		{
			survivalInterfaceType = nbt.getDouble("survivalInterfaceType");
			creativeInterfaceType = nbt.getDouble("creativeInterfaceType");
			ingameInterfaceType = nbt.getDouble("ingameInterfaceType");
			isPlayerOpenInterface = nbt.getBoolean("isPlayerOpenInterface");
			playerpoints = nbt.getDouble("playerpoints");
			gems = nbt.getDouble("gems");
			coins = nbt.getDouble("coins");
			isTransfered = nbt.getBoolean("isTransfered");
			isTrading = nbt.getBoolean("isTrading");
			tradingIdentify = nbt.getString("tradingIdentify");
			tradeSlot1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot1"));
			tradeSlot2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot2"));
			tradeSlot3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot3"));
			tradeSlot4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot4"));
			tradeSlot5 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot5"));
			tradeSlot6 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot6"));
			tradeSlot7 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot7"));
			tradeSlot8 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot8"));
			tradeSlot9 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot9"));
			tradeSlot10 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot10"));
			tradeSlot11 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot11"));
			tradeSlot12 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tradeSlot12"));
			isTradeConfirmed = nbt.getBoolean("isTradeConfirmed");
			isTradeInvited = nbt.getBoolean("isTradeInvited");
			tradeInviter = nbt.getString("tradeInviter");
			tradeInviteExpireTime = nbt.getDouble("tradeInviteExpireTime");
		}

		/**
		 * Non-server entities are ignored without sending anything. The packet holds a reference
		 * to this instance.
		 */
		public void syncPlayerVariables(Entity entity)
		{
			if (entity instanceof ServerPlayer serverPlayer)
			{
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
			}
		}
	}

	public static record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload
	{
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("server_economy", "player_variables_sync"));
		/**
		 * On the wire the message is the serializeNBT tag written with writeNbt. Decoding builds a
		 * default PlayerVariables and fills it from that tag, so any key absent from the tag takes
		 * deserializeNBT's fallback.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) ->
		{
			buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) ->
		{
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
			message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
			return message;
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type()
		{
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context)
		{
			// Only server-to-client messages are applied. A copy that arrives at the server is
			// dropped without effect.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null)
			{
				// enqueueWork runs the update on the main thread. The received data is serialized
				// and read back into the client player's existing attachment, so its values are
				// copied and the attachment object itself is not replaced. If that work throws,
				// the client is disconnected with the exception message as the reason.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e ->
				{
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
