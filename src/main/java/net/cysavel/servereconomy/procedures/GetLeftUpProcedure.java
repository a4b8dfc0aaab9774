/*
 * Returns the localized label stored under the "left" button key.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.network.chat.Component;

public class GetLeftUpProcedure {
	public static String execute() {
		return Component.translatable("ui.button.left").getString();
	}
}
