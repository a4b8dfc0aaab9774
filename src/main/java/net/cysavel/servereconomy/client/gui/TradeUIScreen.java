/*
 * Client-side trade window for a 512 by 256 container GUI, built on the TradeUIMenu it is opened
 * with. Each frame it draws textured panels, currency bars and slot boards, then text labels whose
 * values are fetched from procedure classes (trader names, coin, gem and player point amounts, and
 * both sides' confirmation state). The constructor copies world, position and player from the
 * menu, and init must run before the two invisible text buttons exist. Each button sends a
 * numbered TradeUIButtonMessage to the server and runs the same handler locally, and is also
 * stored in the static guistate map shared with the menu.
 */
package net.cysavel.servereconomy.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.cysavel.servereconomy.network.TradeUIButtonMessage;
import net.cysavel.servereconomy.procedures.GetAnotherTraderConfirmedProcedure;
import net.cysavel.servereconomy.procedures.GetAnotherTraderNameProcedure;
import net.cysavel.servereconomy.procedures.GetCoinProcedure;
import net.cysavel.servereconomy.procedures.GetGemProcedure;
import net.cysavel.servereconomy.procedures.GetPlayerpointProcedure;
import net.cysavel.servereconomy.procedures.GetSelfConfirmedProcedure;
import net.cysavel.servereconomy.world.inventory.TradeUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Draw order each frame is the base class's: renderBg first, then slots and widgets, then
 * renderLabels with coordinates relative to the window corner, and finally the tooltips added in
 * render.
 */
public class TradeUIScreen extends AbstractContainerScreen<TradeUIMenu> {
	

	/**
	 * The very same map object as TradeUIMenu.guistate, not a copy, so buttons stored here under
	 * "button:" keys are reachable from the menu side; every init call overwrites those entries
	 * with the newly built buttons.
	 */
	private final static HashMap<String, Object> guistate = TradeUIMenu.guistate;
	/**
	 * World, block coordinates and player are taken once from the menu; the label procedures read
	 * world and entity each frame, and the buttons send x, y, z with their action id.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Both buttons stay null until init runs; they are rebuilt whenever init runs again, for
	 * example on a window resize.
	 */
	Button button_empty;
	Button button_empty1;

	/**
	 * The base class later centres the window from these sizes, leftPos = (width - 512) / 2; with
	 * an 854 wide screen that gives (854 - 512) / 2 = 171.
	 */
	public TradeUIScreen(TradeUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Everything drawn below lies between x 122 and about 382 and y 16 and 248, inside this
		// 512 by 256 box.
		this.imageWidth = 512;
		this.imageHeight = 256;
	}


	/**
	 * After super.render has drawn the whole screen, renderTooltip adds the item tooltip for a
	 * hovered slot; the close hint is drawn last so it sits on top.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
		
		// Strict comparisons make the hover zone 11 pixels square, relative x and y from 369 to
		// 379 and 43 to 53, over the 8 pixel quit icon at (370, 44); with leftPos 171 the mouse x
		// must be 540 to 550.
		if (mouseX > leftPos + 368 && mouseX < leftPos + 380 && mouseY > topPos + 42 && mouseY < topPos + 54)
			guiGraphics.renderTooltip(this.font, Component.translatable("gui.server_economy.trade_ui.tooltip_close"), mouseX, mouseY);
	}

	/**
	 * Every blit draws a whole texture at its native size, because the last four numbers (drawn
	 * width and height, texture width and height) are equal pairs and u, v are 0.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The shader colour is reset to opaque white and blending is turned on so PNG alpha is
		// honoured; blending is switched off again at the end of the method so later drawing is
		// not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Main 256 by 128 panel, placed at (126, 40) relative to the window corner.
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/economy_interfaces.png"), this.leftPos + 126, this.topPos + 40, 0, 0, 256, 128, 256, 128);
		// Three 64 by 16 bars along y 16; the 16 pixel icons drawn after them start 8, 4 and 6
		// pixels left of each bar, so they overlap the bars' left ends, and the amounts from
		// renderLabels start just right of each icon at x 138, 238 and 324.
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 130, this.topPos + 16, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 224, this.topPos + 16, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 314, this.topPos + 16, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/quit_button.png"), this.leftPos + 370, this.topPos + 44, 0, 0, 8, 8, 8, 8);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/coin.png"), this.leftPos + 122, this.topPos + 16, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/gems.png"), this.leftPos + 220, this.topPos + 16, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/playerpoints.png"), this.leftPos + 308, this.topPos + 16, 0, 0, 16, 16, 16, 16);
		// Left 4 by 3 slot board: columns at 138, 166, 194, 222 (28 apart) and rows at 74, 96,
		// 120, which are 22 then 24 apart.
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 138, this.topPos + 74, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 166, this.topPos + 74, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 194, this.topPos + 74, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 222, this.topPos + 74, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 138, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 166, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 194, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 222, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 138, this.topPos + 120, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 166, this.topPos + 120, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 194, this.topPos + 120, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 222, this.topPos + 120, 0, 0, 16, 16, 16, 16);
		// Right 4 by 3 slot board with the same row spacing, columns at 272, 300, 328, 356,
		// mirroring the left one 134 pixels further right.
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 272, this.topPos + 74, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 300, this.topPos + 74, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 328, this.topPos + 74, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 356, this.topPos + 74, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 272, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 300, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 328, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 356, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 272, this.topPos + 120, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 300, this.topPos + 120, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 328, this.topPos + 120, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 356, this.topPos + 120, 0, 0, 16, 16, 16, 16);
		// Two bars at y 142 under the boards; the confirmation texts are drawn into them at (162,
		// 144) and (296, 144).
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 156, this.topPos + 142, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 290, this.topPos + 142, 0, 0, 64, 16, 64, 16);
		// 9 by 4 slot board with columns 18 apart from 174 to 318; rows at 174, 192, 210 are 18
		// apart, the last at 232 is 22 below the third.
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 174, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 192, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 210, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 228, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 246, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 264, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 282, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 300, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 318, this.topPos + 174, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 174, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 192, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 210, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 228, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 246, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 264, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 282, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 300, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 318, this.topPos + 192, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 174, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 192, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 210, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 228, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 246, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 264, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 282, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 300, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 318, this.topPos + 210, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 174, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 192, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 210, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 228, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 246, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 264, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 282, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 300, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 318, this.topPos + 232, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}


	/**
	 * Key code 256 is the GLFW Escape key; returning true marks it handled so the base class does
	 * not also process it.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key falls through to the base class handling.
		return super.keyPressed(key, b, c);
	}
	
	/**
	 * Coordinates here are relative to leftPos and topPos. The colour ints are ARGB with full
	 * alpha: -12829636 is 0xFF3C3C3C (-16777216 + 3947580), dark grey, and -3355444 is 0xFFCCCCCC,
	 * light grey; the trailing false turns off the text shadow.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.trade_ui.label_you"), 132, 58, -12829636, false);
		// Each procedure runs on every frame, so the name and amounts track changes while the
		// screen is open with no extra refresh step.
		guiGraphics.drawString(this.font, GetAnotherTraderNameProcedure.execute(world, entity), 268, 58, -12829636, false);
		guiGraphics.drawString(this.font, GetPlayerpointProcedure.execute(entity), 324, 18, -3355444, false);
		guiGraphics.drawString(this.font, GetCoinProcedure.execute(entity), 138, 18, -3355444, false);
		guiGraphics.drawString(this.font, GetGemProcedure.execute(entity), 238, 18, -3355444, false);
		
		// This text sits at (162, 144), exactly where button_empty1 starts, so the confirm
		// button's clickable area covers this status text.
		guiGraphics.drawString(this.font, GetSelfConfirmedProcedure.execute(entity), 162, 144, -12829636, false);
		guiGraphics.drawString(this.font, GetAnotherTraderConfirmedProcedure.execute(world, entity), 296, 144, -12829636, false);
		
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.trade_ui.label_trade"), 242, 44, -12829636, false);
		
	}

	
	@Override
	public void init() {
		// super.init sets leftPos and topPos first; the buttons below use them for absolute screen
		// positions, so they must be built after this call.
		super.init();
		// The 12 by 20 button at (368, 42) covers the quit icon and the same spot as the close
		// tooltip; PlainTextButton draws only its translated text, so the look comes from the quit
		// texture in renderBg.
		this.button_empty = new PlainTextButton(this.leftPos + 368, this.topPos + 42, 12, 20, Component.translatable("gui.server_economy.trade_ui.button_empty"), e -> {
			// The action id and position go to the server. The same action then runs locally on
			// the client with identical arguments, so both sides handle the click.
			PacketDistributor.sendToServer(new TradeUIButtonMessage(0, x, y, z));
			TradeUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.font);
		// Storing the button under a fixed key lets code holding the shared map reach the current
		// instance; a later init replaces the old entry.
		guistate.put("button:button_empty", button_empty);
		// Adding it as a renderable widget both draws it and routes mouse clicks to its press
		// handler.
		this.addRenderableWidget(button_empty);
		// Action id 1, 52 by 20 at (162, 144): it spans x 162 to 214 inside the lower left bar
		// (156 to 220), over the self-confirmation text.
		this.button_empty1 = new PlainTextButton(this.leftPos + 162, this.topPos + 144, 52, 20, Component.translatable("gui.server_economy.trade_ui.button_empty1"), e -> {
			// Same pattern as action 0: the id and position go to the server, then the handler
			// runs locally with identical arguments.
			PacketDistributor.sendToServer(new TradeUIButtonMessage(1, x, y, z));
			TradeUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.font);
		guistate.put("button:button_empty1", button_empty1);
		this.addRenderableWidget(button_empty1);
	}
}
