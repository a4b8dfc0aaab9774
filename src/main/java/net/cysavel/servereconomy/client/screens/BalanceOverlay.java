/*
 * Draws the player's coin, gem and playerpoint balances as a bar, both on the in-game HUD and over
 * the creative and survival inventory screens. Each context has its own placement choice, read
 * through the procedures or directly from the synced player variables. One drawBar method then
 * lays out the icons and text from a given top-left corner. The bar goes top centre, bottom right
 * or bottom left, with a 4-pixel margin at the top or left edge. When no choice matches, nothing
 * is drawn.
 */
package net.cysavel.servereconomy.client.screens;

import net.cysavel.servereconomy.network.ServerEconomyModVariables;
import net.cysavel.servereconomy.procedures.CreativeInterfaceDisplayLeftBottomProcedure;
import net.cysavel.servereconomy.procedures.CreativeInterfaceDisplayRightBottomProcedure;
import net.cysavel.servereconomy.procedures.CreativeInterfaceDisplayTopProcedure;
import net.cysavel.servereconomy.procedures.GetCoinProcedure;
import net.cysavel.servereconomy.procedures.GetGemProcedure;
import net.cysavel.servereconomy.procedures.GetPlayerpointProcedure;
import net.cysavel.servereconomy.procedures.IngameInterfaceLeftBottomProcedure;
import net.cysavel.servereconomy.procedures.IngameInterfaceRightBottomProcedure;
import net.cysavel.servereconomy.procedures.IngameInterfaceTopProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * The balance bar, placed by the client copy's synced interface types: 0 top, 1 bottom right, 2
 * bottom left, 3 none.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class BalanceOverlay {
	/**
	 * Runs before the vanilla HUD each frame. The checks are tried in order, so if more than one
	 * procedure reported true, the top placement wins. The value guiWidth/2 - 125 centres a bar
	 * about 250 pixels wide: on a 480-wide GUI the bar starts at x 115.
	 */
	@SubscribeEvent
	public static void onRenderGui(RenderGuiEvent.Pre event) {
		GuiGraphics guiGraphics = event.getGuiGraphics();
		Player entity = Minecraft.getInstance().player;
		if (IngameInterfaceTopProcedure.execute(entity))
			drawBar(guiGraphics, guiGraphics.guiWidth() / 2 - 125, 4);
		else if (IngameInterfaceRightBottomProcedure.execute(entity))
			drawBar(guiGraphics, guiGraphics.guiWidth() - 252, guiGraphics.guiHeight() - 20);
		else if (IngameInterfaceLeftBottomProcedure.execute(entity))
			drawBar(guiGraphics, 4, guiGraphics.guiHeight() - 20);
	}

	/**
	 * Runs after the screen itself has rendered, so the bar is drawn over the screen's contents.
	 * Positions use the screen's scaled width and height.
	 */
	@SubscribeEvent
	public static void onRenderScreen(ScreenEvent.Render.Post event) {
		GuiGraphics guiGraphics = event.getGuiGraphics();
		int w = event.getScreen().width;
		int h = event.getScreen().height;
		Player entity = Minecraft.getInstance().player;
		// The creative inventory is tested before the survival InventoryScreen. Any other screen
		// gets no bar.
		if (event.getScreen() instanceof CreativeModeInventoryScreen) {
			if (CreativeInterfaceDisplayTopProcedure.execute(entity))
				drawBar(guiGraphics, w / 2 - 125, 4);
			else if (CreativeInterfaceDisplayRightBottomProcedure.execute(entity))
				drawBar(guiGraphics, w - 252, h - 20);
			else if (CreativeInterfaceDisplayLeftBottomProcedure.execute(entity))
				drawBar(guiGraphics, 4, h - 20);
		} else if (event.getScreen() instanceof InventoryScreen) {
			double survivalInterfaceType = entity.getData(ServerEconomyModVariables.PLAYER_VARIABLES).survivalInterfaceType;
			// The stored setting is a double compared exactly, so any value other than 0, 1 or 2
			// draws nothing.
			if (survivalInterfaceType == 0)
				drawBar(guiGraphics, w / 2 - 125, 4);
			else if (survivalInterfaceType == 1)
				drawBar(guiGraphics, w - 252, h - 20);
			else if (survivalInterfaceType == 2)
				drawBar(guiGraphics, 4, h - 20);
		}
	}

	/**
	 * Laid out like the trade screen's top bar: coin, gems and playerpoints icons 98 and 88 pixels
	 * apart, each balance just right of its icon.
	 */
	private static void drawBar(GuiGraphics guiGraphics, int x, int y) {
		// Looks the player up again rather than taking it from the caller, so every balance is
		// read from the client's current local player.
		Player entity = Minecraft.getInstance().player;
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/coin.png"), x, y, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/gems.png"), x + 98, y, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/playerpoints.png"), x + 186, y, 0, 0, 16, 16, 16, 16);
		// The text sits 2 pixels below the icon's top to line up with the 16-pixel icon. The
		// colour is ARGB 0xFFCCCCCC, an opaque light grey, and false turns off the text shadow.
		// The gem text starts 18 pixels after its icon, while the other two start 16 pixels after
		// theirs.
		guiGraphics.drawString(Minecraft.getInstance().font, GetCoinProcedure.execute(entity), x + 16, y + 2, -3355444, false);
		guiGraphics.drawString(Minecraft.getInstance().font, GetGemProcedure.execute(entity), x + 116, y + 2, -3355444, false);
		guiGraphics.drawString(Minecraft.getInstance().font, GetPlayerpointProcedure.execute(entity), x + 202, y + 2, -3355444, false);
	}
}
