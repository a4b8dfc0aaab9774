// Stand-in for Minecraft's Screen: its widgets, drawing and keys.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	public int width;
	public int height;
	protected Minecraft minecraft;
	protected Font font;
	private final List<Renderable> renderables = new ArrayList<>();
	private final List<GuiEventListener> children = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		renderables.clear();
		children.clear();
		init();
	}

	protected void init() {
	}

	public void resize(Minecraft minecraft, int width, int height) {
		init(minecraft, width, height);
	}

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : renderables)
			renderable.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	protected <T extends GuiEventListener> T addWidget(T widget) {
		children.add(widget);
		return widget;
	}

	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Escape (256) always closes here, while the game first checks shouldCloseOnEsc and also
		// handles Tab and arrow-key navigation.
		if (keyCode == 256) {
			onClose();
			return true;
		}
		for (GuiEventListener child : children)
			if (child.isFocused())
				return child.keyPressed(keyCode, scanCode, modifiers);
		return false;
	}

	public boolean charTyped(char codePoint, int modifiers) {
		for (GuiEventListener child : children)
			if (child.isFocused())
				return child.charTyped(codePoint, modifiers);
		return false;
	}

	public void setFocused(GuiEventListener focused) {
		children.forEach(child -> child.setFocused(child == focused));
	}

	public void onClose() {
		minecraft.setScreen(null);
	}

	public void removed() {
	}
}
