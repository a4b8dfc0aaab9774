/*
 * Runs once per player at login to copy the base values of the PLAYERPOINTS, GEMS and COINS
 * attributes into the PLAYER_VARIABLES attachment. The isTransfered flag guards the copy. While
 * the flag is false, each balance is overwritten from its attribute, the flag is set to true and
 * the player is notified. Later logins skip all of it.
 */
package net.cysavel.servereconomy.procedures;

import javax.annotation.Nullable;

import net.cysavel.servereconomy.init.ServerEconomyModAttributes;
import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class PlayerFileUpdateProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for other callers; it passes a null event, which the private execute never
	 * reads.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES)).isTransfered) {
			{
				ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				// An entity that is not living, or that lacks the attribute, gets 0, and any
				// existing playerpoints value is replaced rather than added to.
				_vars.playerpoints = entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(ServerEconomyModAttributes.PLAYERPOINTS)
						? _entity.getAttribute(ServerEconomyModAttributes.PLAYERPOINTS).getBaseValue()
						: 0;
				_vars.syncPlayerVariables(entity);
			}
			{
				ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				_vars.gems = entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(ServerEconomyModAttributes.GEMS)
						? _entity.getAttribute(ServerEconomyModAttributes.GEMS).getBaseValue()
						: 0;
				_vars.syncPlayerVariables(entity);
			}
			{
				ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				_vars.coins = entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(ServerEconomyModAttributes.COINS)
						? _entity.getAttribute(ServerEconomyModAttributes.COINS).getBaseValue()
						: 0;
				_vars.syncPlayerVariables(entity);
			}
			{
				ServerEconomyModVariables.PlayerVariables _vars = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES);
				// Setting this flag is what stops the copy on the next login; it is synced like
				// the balances above.
				_vars.isTransfered = true;
				_vars.syncPlayerVariables(entity);
			}
			// The notice goes out only from a server-side level.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("system.update.tips").getString())), false);
		}
	}
}
