/*
 * Resolves the translation key "ui.label.about" to a plain string.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.network.chat.Component;

public class GetAboutProcedure {
	public static String execute() {
		return Component.translatable("ui.label.about").getString();
	}
}
