/*
 * Returns the localized label for the entity's stored in-game interface position, read from the
 * shared player variables. Null entities get an empty string.
 */
package net.cysavel.servereconomy.procedures;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class GetCurrentSettingIngameProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String curInterface = "";
		// Values 0 through 3 map to the up, right-down, left-down and close labels. Any other
		// value leaves the result empty, which matches the creative and survival variants.
		if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).ingameInterfaceType == 0) {
			curInterface = Component.translatable("ui.button.up").getString();
		} else if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).ingameInterfaceType == 1) {
			curInterface = Component.translatable("ui.button.rightdown").getString();
		} else if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).ingameInterfaceType == 2) {
			curInterface = Component.translatable("ui.button.leftdown").getString();
		} else if (entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).ingameInterfaceType == 3) {
			curInterface = Component.translatable("ui.button.close").getString();
		}
		return curInterface;
	}
}
