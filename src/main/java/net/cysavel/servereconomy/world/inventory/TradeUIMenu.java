/*
 * The trade menu holds 24 custom slots, backed by a per-menu container, followed by the player's
 * 27 main and 9 hotbar slots. Opening reads an optional block position. Closing on the server
 * hands back the own offer and may end the trade. A static player tick listener runs
 * TradeValidCheckProcedure on every server tick for each player whose open menu is a TradeUIMenu.
 * get() exposes the 24 custom slots by index.
 */
package net.cysavel.servereconomy.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.cysavel.servereconomy.init.ServerEconomyModMenus;
import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.cysavel.servereconomy.procedures.CloseTradeUIProcedure;
import net.cysavel.servereconomy.procedures.TradeValidCheckProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Slots 0-11 hold the player's own offer (the left board). Slots 12-23 show the partner's offer as
 * TradeValidCheckProcedure mirrors it, and nobody can put into or take from them. The player's
 * inventory follows.
 */
@EventBusSubscriber
public class TradeUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Each menu creates its own container, so nothing placed in it outlives the menu except what
	 * removed gives back.
	 */
	private final SimpleContainer internal = new SimpleContainer(24);
	/**
	 * Holds only the 24 custom slots, keyed 0-23; the inventory slots are added to the menu but
	 * not to this map.
	 */
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public TradeUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ServerEconomyModMenus.TRADE_UI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
		// Left board, 4 columns by 3 rows. For example, slot 5 sits at x 139 + 1*28 = 167 and y 75
		// + 1*22 + 0 = 97. Slot 9 sits at y 75 + 2*22 + 1*2 = 121, because si/8 is 1 only for
		// 8-11, which adds 2 pixels to the third row.
		for (int si = 0; si < 12; ++si)
			this.customSlots.put(si, this.addSlot(new Slot(internal, si, 139 + (si % 4) * 28, 75 + (si / 4) * 22 + (si / 8) * 2)));
		// The same grid shifted 134 pixels right; subtracting 12 makes slot 12 start at 273,75
		// like slot 0 does at 139,75.
		for (int si = 12; si < 24; ++si)
			this.customSlots.put(si, this.addSlot(new Slot(internal, si, 273 + (si % 4) * 28, 75 + ((si - 12) / 4) * 22 + ((si - 12) / 8) * 2) {
				@Override
				public boolean mayPickup(Player entity) {
					return false;
				}

				@Override
				public boolean mayPlace(ItemStack itemstack) {
					return false;
				}
			}));
		// Menu slots 24-50 map to inventory indices 9-35. For example, si 0 and sj 0 gives index 0
		// + 1*9 = 9.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 175 + sj * 18, 175 + si * 18));
		// Hotbar inventory indices 0-8 become menu slots 51-59 on one row at y 233.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 175 + si * 18, 233));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// Shift-clicking any slot moves nothing.
		return ItemStack.EMPTY;
	}

	/**
	 * Closing ends this player's trade: the own offer goes back, the mirrored one gives nothing, and
	 * the trade fields are reset. CloseTradeUIProcedure closes the menu again, so it runs only while
	 * the trade is still marked.
	 */
	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// Only the server copy gives items back and ends the trade; on the client the close does
		// nothing beyond the base class.
		if (playerIn instanceof ServerPlayer) {
			for (int j = 0; j < 12; ++j) {
				// Each stack is emptied right after it is given, so a second removed call finds
				// nothing left in slots 0-11 to give twice. Slots 12-23 are never handed out.
				ItemHandlerHelper.giveItemToPlayer(playerIn, internal.getItem(j));
				internal.setItem(j, ItemStack.EMPTY);
			}
			if (playerIn.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTrading)
				CloseTradeUIProcedure.execute(playerIn);
		}
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player entity = event.getEntity();
		// Runs every server tick while the menu stays open; client ticks are skipped.
		if (entity.containerMenu instanceof TradeUIMenu && !entity.level().isClientSide())
			TradeValidCheckProcedure.execute(entity.level(), entity);
	}
}
