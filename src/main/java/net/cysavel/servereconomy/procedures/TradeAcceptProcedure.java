/*
 * Handles /trade accept. It finds the online player whose display name equals the stored inviter
 * name, then checks the invitation flag and the expiry against game time. If all hold, it clears
 * the invitation and puts both players into one trade with a shared identifier. Otherwise it sends
 * the accepting player a warning.
 */
package net.cysavel.servereconomy.procedures;

import java.util.ArrayList;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.cysavel.servereconomy.world.inventory.TradeUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**
 * Accepts a valid invitation: both players share one trade identifier and get the trade screen.
 */
public class TradeAcceptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity inviter = null;
		// The first player whose display name matches wins, so two players showing the same name
		// cannot be told apart.
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			if (entityiterator.getDisplayName().getString().equals(entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeInviter)) {
				inviter = entityiterator;
				break;
			}
		}
		// The expiry is inclusive. An invitation sent at tick 1000 stores 2200, so accepting at
		// tick 2200 succeeds and at 2201 fails.
		if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeInvited && world.getLevelData().getGameTime() <= entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).tradeInviteExpireTime
				&& inviter != null) {
			// The identifier has the form inviter->acceptor@gameTime, for example A->B@48000. The
			// game time keeps two trades between the same pair apart unless both start in the same
			// tick.
			String tradeIdentify = inviter.getDisplayName().getString() + "->" + entity.getDisplayName().getString() + "@" + world.getLevelData().getGameTime();
			{
				ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				// Clearing the invitation first means a second /trade accept cannot start the
				// trade again.
				_vars.isTradeInvited = false;
				_vars.tradeInviter = "none";
				_vars.tradeInviteExpireTime = 0;
				_vars.syncPlayerVariables(entity);
			}
			// The screens open before the trade is marked, so closing a menu that was open does not
			// reset the new trade.
			for (Entity trader : new Entity[] { inviter, entity }) {
				if (trader instanceof ServerPlayer _ent)
					_ent.openMenu(new SimpleMenuProvider((id, inventory, player) -> new TradeUIMenu(id, inventory, null), Component.literal("TradeUI")), BlockPos.containing(trader.getX(), trader.getY(), trader.getZ()));
				ServerEconomyModVariables.PlayerVariables _vars = trader.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				_vars.tradingIdentify = tradeIdentify;
				_vars.isTrading = true;
				_vars.isTradeConfirmed = false;
				_vars.syncPlayerVariables(trader);
			}
		} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
			// getString resolves the translation key where this code runs, and the client receives
			// that resolved plain text.
			_player.displayClientMessage(Component.literal(Component.translatable("trade.warning,invalid").getString()), false);
		}
	}
}
