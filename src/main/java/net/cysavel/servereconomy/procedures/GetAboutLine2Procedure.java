/*
 * Resolves the translation key "ui.about.line2" to a plain display string.
 */
package net.cysavel.servereconomy.procedures;

import net.minecraft.network.chat.Component;

public class GetAboutLine2Procedure {
	public static String execute() {
		return Component.translatable("ui.about.line2").getString();
	}
}
