/*
 * Returns the localized title for the settings interface.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.network.chat.Component;

public class GetSettingInterfaceNameProcedure {
	public static String execute() {
		return Component.translatable("ui.setting.title").getString();
	}
}
