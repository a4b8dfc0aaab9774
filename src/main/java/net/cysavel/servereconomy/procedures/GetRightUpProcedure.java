/*
 * Returns the localized label stored under the "up" button key.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.network.chat.Component;

public class GetRightUpProcedure {
	public static String execute() {
		return Component.translatable("ui.button.up").getString();
	}
}
