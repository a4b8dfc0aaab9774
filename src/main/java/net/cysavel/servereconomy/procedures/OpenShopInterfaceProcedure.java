/*
 * Listens for right-clicks on blocks. When the clicked block entity's persistent data has a
 * non-empty ShopMode string, it cancels the event and, for a server player, opens
 * ShopInterfaceMenu at that block. On the client the entity is not a ServerPlayer, so there the
 * event can only be cancelled.
 */
package net.cysavel.servereconomy.procedures;

import javax.annotation.Nullable;

import net.cysavel.servereconomy.world.inventory.ShopInterfaceMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * A block whose block entity names a ShopMode is a chest shop: right-clicking it opens the shop
 * screen instead of the block's own behaviour.
 */
@EventBusSubscriber
public class OpenShopInterfaceProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// RightClickBlock fires once per hand. Comparing with getUsedItemHand lets the handler act
		// for one hand's event only, which is normally the main hand when no item is in use.
		if (event.getHand() != event.getEntity().getUsedItemHand())
			return;
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity());
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A missing block entity or an absent tag yields an empty string, and the click then
		// proceeds as usual.
		if (!getBlockNBTString(world, BlockPos.containing(x, y, z), "ShopMode").isEmpty()) {
			// Cancelling stops the block's own use and the held item's use from also running.
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			// The menu gets null extra data, and the clicked position is sent to the client as the
			// menu's opening data.
			if (entity instanceof ServerPlayer _ent)
				_ent.openMenu(new SimpleMenuProvider((id, inventory, player) -> new ShopInterfaceMenu(id, inventory, null), Component.literal("ShopInterface")), BlockPos.containing(x, y, z));
		}
	}

	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getString(tag);
		return "";
	}
}
