/*
 * Returns localized text for the entity's trade-confirmation state, read from the shared player
 * variables. Null entities get an empty string.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class GetSelfConfirmedProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String confirmtips = "";

		// A confirmed trade shows the confirmed text; an unconfirmed one shows the prompt to
		// confirm.
		if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).isTradeConfirmed) {
			confirmtips = Component.translatable("trade.confirmed.key").getString();
		} else {
			confirmtips = Component.translatable("trade.confirm.key").getString();
		}
		return confirmtips;
	}
}
