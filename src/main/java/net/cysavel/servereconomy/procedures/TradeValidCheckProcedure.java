/*
 * Runs one server-side step of a two-player item trade for the player whose trade menu is open,
 * keyed by a trade identifier stored in each player's attachment variables. It first copies the
 * caller's offer from menu slots 0-11 into the tradeSlot1-12 variables, then looks for another
 * online player with the same identifier. If one exists, the partner's slots 0-11 are mirrored
 * into the caller's slots 12-23, and when both players have isTradeConfirmed set, each receives
 * the other's stored offer and both menus are cleared and closed. If none exists, the caller's own
 * offer is handed back, the menu is cleared and closed, and a warning is shown. The two private
 * helpers read a slot's count and empty a slot range through the same Supplier-of-Map view of the
 * open menu.
 */
package net.cysavel.servereconomy.procedures;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Supplier;

import net.cysavel.servereconomy.ServerEconomyMod;
import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members and keeps no state of its own; everything it reads or writes lives in
 * the players' attachment data and in their open container menus.
 */
public class TradeValidCheckProcedure {
	/**
	 * The world is used only to list players. A call refreshes only the caller's stored offer and
	 * the caller's view slots, so the partner's side stays in step only when this also runs with
	 * the partner as entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Without an entity there is no attachment to read, so nothing is stored, mirrored or
		// refunded.
		if (entity == null)
			return;
		// Store the items offered in GUI slots 0-11 into the player's trade variables
		{
			// Fetches the caller's attachment; the field written next is the one later handed to
			// the partner when both sides confirm.
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			// The GUI stack is read through the open menu, which must be a Supplier whose get()
			// yields a Map from slot index to Slot; if the entity is not a Player or the menu is
			// another kind, an empty stack is stored instead. The copy() gives the field its own
			// stack, so later edits in the live slot do not change the stored offer.
			_vars.tradeSlot1 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(0)).getItem()
					: ItemStack.EMPTY).copy();
			// Called once per block, so a single execute issues twelve syncs; each runs after that
			// block's field is set and before the component step on the next statement.
			_vars.syncPlayerVariables(entity);
			// Reads the attachment again and applies the live slot stack's data components onto
			// the stored stack, with the same fallback to an empty stack when the menu is not the
			// slot-map kind.
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot1
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(0)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			// Same snapshot for GUI slot 1; the field number is always one above the slot index,
			// so tradeSlotN holds slot N-1.
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			// Pattern variables such as _plrCldCheck2 are scoped to their own expression, which is
			// why every block can reuse the same names.
			_vars.tradeSlot2 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(1)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot2
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(1)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.tradeSlot3 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(2)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot3
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(2)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.tradeSlot4 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(3)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot4
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(3)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.tradeSlot5 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(4)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot5
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(4)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.tradeSlot6 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(5)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot6
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(5)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.tradeSlot7 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(6)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot7
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(6)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.tradeSlot8 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(7)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot8
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(7)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.tradeSlot9 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(8)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot9
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(8)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			// Offer slots 9 to 11 go through the same copy, sync and component steps as slot 0.
			_vars.tradeSlot10 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(9)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot10
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(9)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			_vars.tradeSlot11 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(10)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot11
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(10)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		{
			ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
			// Last of the twelve offer slots: index 11 into tradeSlot12. Slots 12 and above are
			// never stored as an offer; they only show the partner's side.
			_vars.tradeSlot12 = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots && _slots.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get(11)).getItem()
					: ItemStack.EMPTY).copy();
			_vars.syncPlayerVariables(entity);
			entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot12
					.applyComponents((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
							&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(11)).getItem() : ItemStack.EMPTY)
							.getComponents());
		}
		// Working locals for the partner search, the mirror and the refund; only TradeIdentify,
		// TradeValid, i, Returnslotitem and GivenItem carry values between steps.
		boolean TradeValid = false;
		String TradeIdentify = "";
		// Kept as a double and cast to int wherever it indexes a slot in the refund loop.
		double i = 0;
		// Scratch stack rebuilt for each refunded slot.
		ItemStack Returnslotitem = ItemStack.EMPTY;
		// Scratch stack reused for each of the 24 transfers of a confirmed exchange.
		ItemStack GivenItem = ItemStack.EMPTY;
		// The caller's identifier is the matching key: any other player holding an equal string
		// counts as a partner.
		TradeIdentify = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradingIdentify;
		TradeValid = false;
		// A trade is valid when another player shares the same trade identifier
		for (Entity countplayer : new ArrayList<>(world.players())) {
			// Self is excluded by the rendered display-name text rather than by object identity,
			// so another player whose display name renders identically is skipped too.
			if (countplayer.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradingIdentify
					.equals(TradeIdentify) && !entity.getDisplayName().getString().equals(countplayer.getDisplayName().getString())) {
				TradeValid = true;
				// One match decides validity, so the search stops at the first.
				break;
			}
		}
		// Valid leads to mirroring and a possible exchange with the partner; invalid leads to
		// refunding the caller's offer.
		if (TradeValid) {
			// Repeats the search to obtain the partner entity itself; only the first player
			// passing both checks is handled, because its body ends with return.
			for (Entity tradingsecondplayer : new ArrayList<>(world.players())) {
				if (tradingsecondplayer.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradingIdentify
						.equals(TradeIdentify)) {
					// Same display-name self check as the search above; continue moves on to the
					// next candidate.
					if (entity.getDisplayName().getString().equals(tradingsecondplayer.getDisplayName().getString()))
						continue;
					// Mirror the partner's offer (slots 0-11) into this player's view slots 12-23
					if ((getAmountInGUISlot(entity, 12) != getAmountInGUISlot(tradingsecondplayer, 0)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(12)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(0)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player38
							&& _player38.containerMenu instanceof Supplier _current38
							&& _current38.get() instanceof Map _slots42) {
						{
							// Reached when caller slot 12 differs from partner slot 0 in count or
							// in Item type; data components alone are not compared, so a change in
							// them without a count or type change is not mirrored. A copy is
							// written, so the partner's live stack is never placed into the
							// caller's menu.
							ItemStack _setstack42 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(0)).getItem()
											: ItemStack.EMPTY).copy();
							// Example: partner slot 0 holds 16 items and caller slot 12 holds 10,
							// so the counts differ and slot 12 becomes a copy with count 16; if
							// slot 12 already holds 16 of the same Item, nothing is written.
							_setstack42.setCount(getAmountInGUISlot(tradingsecondplayer, 0));
							((Slot) _slots42.get(12)).set(_setstack42);
						}
						// Sends the changed slot to the caller's client; it runs only when a slot
						// was written.
						_player38.containerMenu.broadcastChanges();
					}
					// Partner slot 1 into caller slot 13. An empty partner slot has count 0, so a
					// filled caller slot 13 differs and is overwritten with an empty copy,
					// clearing that mirror.
					if ((getAmountInGUISlot(entity, 13) != getAmountInGUISlot(tradingsecondplayer, 1)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(13)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(1)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player63
							&& _player63.containerMenu instanceof Supplier _current63
							&& _current63.get() instanceof Map _slots67) {
						{
							// The source stack is read from the partner's menu again here rather
							// than reused from the condition.
							ItemStack _setstack67 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(1)).getItem()
											: ItemStack.EMPTY).copy();
							// The count comes from getAmountInGUISlot on the partner, which gives
							// 0 when the partner's menu is not the slot-map kind; the copy above
							// is then already empty.
							_setstack67.setCount(getAmountInGUISlot(tradingsecondplayer, 1));
							((Slot) _slots67.get(13)).set(_setstack67);
						}
						_player63.containerMenu.broadcastChanges();
					}
					// Slot 14 mirrors partner slot 2: the view slot index is always the partner
					// index plus 12.
					if ((getAmountInGUISlot(entity, 14) != getAmountInGUISlot(tradingsecondplayer, 2)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(14)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(2)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player88
							&& _player88.containerMenu instanceof Supplier _current88
							&& _current88.get() instanceof Map _slots92) {
						{
							ItemStack _setstack92 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(2)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack92.setCount(getAmountInGUISlot(tradingsecondplayer, 2));
							((Slot) _slots92.get(14)).set(_setstack92);
						}
						// One broadcastChanges per written slot, so up to twelve broadcasts can go
						// out in one call.
						_player88.containerMenu.broadcastChanges();
					}
					if ((getAmountInGUISlot(entity, 15) != getAmountInGUISlot(tradingsecondplayer, 3)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(15)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(3)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player113
							&& _player113.containerMenu instanceof Supplier _current113
							&& _current113.get() instanceof Map _slots117) {
						{
							ItemStack _setstack117 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(3)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack117.setCount(getAmountInGUISlot(tradingsecondplayer, 3));
							((Slot) _slots117.get(15)).set(_setstack117);
						}
						_player113.containerMenu.broadcastChanges();
					}
					// When the caller is not a Player, or its menu is not the slot-map kind, the
					// pattern checks at the end of the condition fail and no view slot is written.
					if ((getAmountInGUISlot(entity, 16) != getAmountInGUISlot(tradingsecondplayer, 4)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(16)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(4)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player138
							&& _player138.containerMenu instanceof Supplier _current138
							&& _current138.get() instanceof Map _slots142) {
						{
							ItemStack _setstack142 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(4)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack142.setCount(getAmountInGUISlot(tradingsecondplayer, 4));
							((Slot) _slots142.get(16)).set(_setstack142);
						}
						_player138.containerMenu.broadcastChanges();
					}
					// Item types are compared with != on Item references, which works because each
					// item type is a single registered instance.
					if ((getAmountInGUISlot(entity, 17) != getAmountInGUISlot(tradingsecondplayer, 5)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(17)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(5)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player163
							&& _player163.containerMenu instanceof Supplier _current163
							&& _current163.get() instanceof Map _slots167) {
						{
							ItemStack _setstack167 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(5)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack167.setCount(getAmountInGUISlot(tradingsecondplayer, 5));
							((Slot) _slots167.get(17)).set(_setstack167);
						}
						_player163.containerMenu.broadcastChanges();
					}
					if ((getAmountInGUISlot(entity, 18) != getAmountInGUISlot(tradingsecondplayer, 6)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(18)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(6)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player188
							&& _player188.containerMenu instanceof Supplier _current188
							&& _current188.get() instanceof Map _slots192) {
						{
							ItemStack _setstack192 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(6)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack192.setCount(getAmountInGUISlot(tradingsecondplayer, 6));
							((Slot) _slots192.get(18)).set(_setstack192);
						}
						_player188.containerMenu.broadcastChanges();
					}
					if ((getAmountInGUISlot(entity, 19) != getAmountInGUISlot(tradingsecondplayer, 7)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(19)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(7)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player213
							&& _player213.containerMenu instanceof Supplier _current213
							&& _current213.get() instanceof Map _slots217) {
						{
							ItemStack _setstack217 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(7)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack217.setCount(getAmountInGUISlot(tradingsecondplayer, 7));
							((Slot) _slots217.get(19)).set(_setstack217);
						}
						_player213.containerMenu.broadcastChanges();
					}
					if ((getAmountInGUISlot(entity, 20) != getAmountInGUISlot(tradingsecondplayer, 8)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(20)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(8)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player238
							&& _player238.containerMenu instanceof Supplier _current238
							&& _current238.get() instanceof Map _slots242) {
						{
							ItemStack _setstack242 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(8)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack242.setCount(getAmountInGUISlot(tradingsecondplayer, 8));
							((Slot) _slots242.get(20)).set(_setstack242);
						}
						// The broadcast reaches only the caller's menu; the partner's view is
						// refreshed only by a run with the partner as entity.
						_player238.containerMenu.broadcastChanges();
					}
					if ((getAmountInGUISlot(entity, 21) != getAmountInGUISlot(tradingsecondplayer, 9)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(21)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(9)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player263
							&& _player263.containerMenu instanceof Supplier _current263
							&& _current263.get() instanceof Map _slots267) {
						{
							ItemStack _setstack267 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(9)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack267.setCount(getAmountInGUISlot(tradingsecondplayer, 9));
							((Slot) _slots267.get(21)).set(_setstack267);
						}
						_player263.containerMenu.broadcastChanges();
					}
					if ((getAmountInGUISlot(entity, 22) != getAmountInGUISlot(tradingsecondplayer, 10)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(22)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(10)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player288
							&& _player288.containerMenu instanceof Supplier _current288
							&& _current288.get() instanceof Map _slots292) {
						{
							ItemStack _setstack292 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(10)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack292.setCount(getAmountInGUISlot(tradingsecondplayer, 10));
							((Slot) _slots292.get(22)).set(_setstack292);
						}
						_player288.containerMenu.broadcastChanges();
					}
					// Last mirror: partner slot 11 into view slot 23, completing the 12-23 range
					// that is later emptied together with 0-11.
					if ((getAmountInGUISlot(entity, 23) != getAmountInGUISlot(tradingsecondplayer, 11)
							|| (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
									&& _slots.get() instanceof Map _slotMap
											? ((Slot) _slotMap.get(23)).getItem()
											: ItemStack.EMPTY)
									.getItem() != (tradingsecondplayer instanceof Player _plrCldCheck4
											&& _plrCldCheck4.containerMenu instanceof Supplier _slots3
											&& _slots3.get() instanceof Map _slotMap3
													? ((Slot) _slotMap3.get(11)).getItem()
													: ItemStack.EMPTY)
											.getItem())
							&& entity instanceof Player _player313
							&& _player313.containerMenu instanceof Supplier _current313
							&& _current313.get() instanceof Map _slots317) {
						{
							ItemStack _setstack317 = (tradingsecondplayer instanceof Player _plrCldCheck5
									&& _plrCldCheck5.containerMenu instanceof Supplier _slots4
									&& _slots4.get() instanceof Map _slotMap4
											? ((Slot) _slotMap4.get(11)).getItem()
											: ItemStack.EMPTY).copy();
							_setstack317.setCount(getAmountInGUISlot(tradingsecondplayer, 11));
							((Slot) _slots317.get(23)).set(_setstack317);
						}
						_player313.containerMenu.broadcastChanges();
					}
					// Both sides confirmed: exchange the stored offers
					if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeConfirmed) {
						// The exchange needs isTradeConfirmed on both attachments; if only the
						// caller has confirmed, the call still ends at the return below once
						// mirroring is done.
						if (tradingsecondplayer
								.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeConfirmed) {
							// Logged at warn level before any item moves; the second log below
							// marks the end of the exchange.
							ServerEconomyMod.LOGGER.warn("Trade End Nromally");
							{
								// Items for the caller come from the partner's stored tradeSlot
								// fields, not its live menu slots. This call refreshes only the
								// caller's fields, so the partner's values are those last stored
								// for the partner, such as by a run with the partner as entity.
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot1.copy();
								// Applies the stored stack's components onto its copy, so
								// GivenItem carries the same data as the stored offer.
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot1.getComponents());
								GivenItem = _copyOf;
							}
							// The give is skipped when the caller is not a Player, though
							// GivenItem was still built.
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								// The count comes from the stored stack itself: a stored stack of
								// 32 yields a given stack of 32.
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot1.getCount());
								// NeoForge helper that inserts the stack into the player's
								// inventory and drops what does not fit at the player.
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								// Partner's tradeSlot2 goes to the caller the same way; the twelve
								// blocks run in field order 1 to 12.
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot2.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot2.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot2.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								// Copying before setCount means the stored field itself is never
								// altered by the give.
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot3.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot3.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot3.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot4.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot4.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot4.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot5.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot5.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot5.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot6.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot6.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot6.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot7.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot7.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot7.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot8.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot8.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot8.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot9.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot9.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot9.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot10.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot10.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot10.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot11.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot11.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot11.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								// Last of the caller's twelve receipts from the partner.
								ItemStack _copyOf = tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot12.copy();
								_copyOf.applyComponents(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot12.getComponents());
								GivenItem = _copyOf;
							}
							if (entity instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(tradingsecondplayer
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot12.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							{
								// Direction flips: the caller's stored offer now goes to the
								// partner, read from the tradeSlot fields written at the top of
								// this call.
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot1.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot1.getComponents());
								GivenItem = _copyOf;
							}
							// Skipped when the partner entity is not a Player.
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot1.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot2.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot2.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot2.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot3.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot3.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot3.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot4.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot4.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot4.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								// The count here is taken from the caller's stored stack, not from
								// its live slot, even if the slot changed after the snapshot.
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot5.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot5.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot5.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot6.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot6.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot6.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot7.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot7.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot7.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot8.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot8.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot8.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot9.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot9.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot9.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot10.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot10.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot10.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot11.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot11.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot11.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							{
								// Final transfer; after it each side has been given all twelve
								// stored stacks of the other, empty ones included.
								ItemStack _copyOf = entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot12.copy();
								_copyOf.applyComponents(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot12.getComponents());
								GivenItem = _copyOf;
							}
							if (tradingsecondplayer instanceof Player) {
								ItemStack _setstack = GivenItem.copy();
								_setstack.setCount(entity
										.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeSlot12.getCount());
								ItemHandlerHelper.giveItemToPlayer((Player) tradingsecondplayer, _setstack);
							}
							// Empties slots 0-23 of the caller's menu (24 is exclusive), removing
							// both its offer and the mirrored view now that the stored copies have
							// been handed out.
							clearGUISlots(entity, 0, 24);
							// Same clearing for the partner's menu, which only happens when the
							// partner's menu is the slot-map kind.
							clearGUISlots(tradingsecondplayer, 0, 24);
							// The caller's menu is closed through another procedure, while the
							// partner's is closed directly below.
							CloseTradeUIProcedure.execute(entity);
							// closeContainer ends the partner's menu; its slots were already
							// emptied just before.
							if (tradingsecondplayer instanceof Player)
								((Player) tradingsecondplayer).closeContainer();
							ServerEconomyMod.LOGGER.warn("Trade Exit Normally");
						}
					}
					// Ends the whole call after the first partner whether or not the exchange took
					// place, so later candidates are never looked at.
					return;
				}
			}
		} else {
			// No trade partner: give back the items offered in slots 0-11
			i = 0;
			// Walks offer slots 0-11 once each; the body indexes with i, which moves in step with
			// index0.
			for (int index0 = 0; index0 < 12; index0++) {
				{
					// Starts from a copy of the live stack, which already carries its count,
					// damage and components.
					ItemStack _copyOf = (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof Supplier _slots
							&& _slots.get() instanceof Map _slotMap ? ((Slot) _slotMap.get((int) i)).getItem() : ItemStack.EMPTY).copy();
					Returnslotitem = _copyOf;
				}
				// Stackable stacks get their count re-read from the slot; for example, 24 items in
				// slot 3 give back a stack of 24.
				if ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof Supplier _slots3
						&& _slots3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get((int) i)).getItem() : ItemStack.EMPTY)
						.isStackable()) {
					Returnslotitem.setCount(getAmountInGUISlot(entity, (int) i));
				} else if ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof Supplier _slots5
						&& _slots5.get() instanceof Map _slotMap5 ? ((Slot) _slotMap5.get((int) i)).getItem() : ItemStack.EMPTY)
						.isDamageableItem()) {
					// Only stacks that are not stackable but are damageable reach here; the damage
					// value is copied from the slot stack.
					Returnslotitem.setDamageValue((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof Supplier _slots6
							&& _slots6.get() instanceof Map _slotMap6 ? ((Slot) _slotMap6.get((int) i)).getItem() : ItemStack.EMPTY)
									.getDamageValue());
				}
				// The slot stack's components are applied on top, whichever branch ran above.
				Returnslotitem.applyComponents((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof Supplier _slots6
						&& _slots6.get() instanceof Map _slotMap6 ? ((Slot) _slotMap6.get((int) i)).getItem() : ItemStack.EMPTY).getComponents());
				// Only a Player gets the stack; clearGUISlots and closeContainer below also need a
				// Player, so a non-player entity keeps its menu as it was.
				if (entity instanceof Player) {
					ItemStack _setstack = Returnslotitem.copy();
					_setstack.setCount(Returnslotitem.getCount());
					ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
				}
				// Advances the slot index used by every read in the body, ending at 12 after the
				// last pass.
				i = i + 1;
			}
			// Empties slots 0-23 after the refund so the returned items are not also left sitting
			// in the menu.
			clearGUISlots(entity, 0, 24);
			if (entity instanceof Player)
				((Player) entity).closeContainer();
			// The warning goes only out from the server side and lands in chat rather than the
			// action bar (false); the translation key is resolved to a plain string and wrapped as
			// literal text.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("trade.warning,invalid").getString())), false);
			// Info-level log for the refund path.
			ServerEconomyMod.LOGGER.info("Invalid Trade");
		}
	}

	/**
	 * Returns the stack count in the given slot of the entity's open menu, or 0 when the entity is
	 * not a Player or the menu is not a Supplier of a Map. The map must hold a Slot under slotid.
	 * Used for the caller's view slots, the partner's offer slots and the refund counts.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof Supplier _current && _current.get() instanceof Map _slots) {
			final Slot _cSlot = (Slot) _slots.get(slotid);
			// An empty stack reports count 0, the same as the fallback below.
			if (_cSlot.getItem() != null)
				return _cSlot.getItem().getCount();
		}
		// Fallback for non-players and menus without the slot map.
		return 0;
	}

	/**
	 * Sets each Slot with index from from (inclusive) to to (exclusive) to an empty stack; indices
	 * with no Slot in the map are skipped. A single broadcast follows the loop.
	 */
	private static void clearGUISlots(Entity entity, int from, int to) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof Supplier _current && _current.get() instanceof Map _slots) {
			for (int _sltid = from; _sltid < to; _sltid++) {
				// The instanceof test also passes over missing keys, since a null entry is never a
				// Slot.
				if (_slots.get(_sltid) instanceof Slot _cSlot)
					_cSlot.set(ItemStack.EMPTY);
			}
			// Pushes all emptied slots to the client at once, and only when the menu was the
			// slot-map kind.
			_plr.containerMenu.broadcastChanges();
		}
	}
}
