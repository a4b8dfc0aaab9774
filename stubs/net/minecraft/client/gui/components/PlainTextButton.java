// Stand-in for Minecraft's PlainTextButton: a button drawn as its text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class PlainTextButton extends Button {
	private final Font font;

	public PlainTextButton(int x, int y, int width, int height, Component message, OnPress onPress, Font font) {
		super(x, y, width, height, message, onPress);
		this.font = font;
	}

	@Override
	public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Bracketed here, while the game draws plain text, underlined on hover.
		if (visible)
			guiGraphics.drawString(font, "[" + message.getString() + "]", getX(), getY(), -1);
	}
}
