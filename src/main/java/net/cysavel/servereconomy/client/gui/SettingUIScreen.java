/*
 * Shows a 512 by 256 settings panel for the player and block position held by a SettingUIMenu, and
 * sends the player's button choices to the server. The constructor copies the world, position and
 * player out of the menu. renderBg then draws the frame, a quit icon and a four by three grid of
 * info bars, and renderLabels draws the texts that the procedures return. init builds thirteen
 * plain-text buttons over that layout, and stores each one in the static guistate map it shares
 * with SettingUIMenu. Each click sends its index (0 to 12) and the x, y, z position to the server,
 * and then runs the same action on the client.
 */
package net.cysavel.servereconomy.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.cysavel.servereconomy.network.SettingUIButtonMessage;
import net.cysavel.servereconomy.procedures.GetAboutLine2Procedure;
import net.cysavel.servereconomy.procedures.GetAboutLine3Procedure;
import net.cysavel.servereconomy.procedures.GetAboutProcedure;
import net.cysavel.servereconomy.procedures.GetCreativeSettingProcedure;
import net.cysavel.servereconomy.procedures.GetCurrentSettingCreativeProcedure;
import net.cysavel.servereconomy.procedures.GetCurrentSettingIngameProcedure;
import net.cysavel.servereconomy.procedures.GetCurrentSettingSurvivalProcedure;
import net.cysavel.servereconomy.procedures.GetIngameSettingProcedure;
import net.cysavel.servereconomy.procedures.GetSettingInterfaceNameProcedure;
import net.cysavel.servereconomy.procedures.GetSurvivalSettingProcedure;
import net.cysavel.servereconomy.world.inventory.SettingUIMenu;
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

public class SettingUIScreen extends AbstractContainerScreen<SettingUIMenu> {
	/**
	 * This is the same map object as SettingUIMenu.guistate, not a copy, so the button entries
	 * that init writes are visible to any code reading the menu's map. Keys are "button:" followed
	 * by the field name, and HashMap.put replaces an older entry under the same key.
	 */
	private final static HashMap<String, Object> guistate = SettingUIMenu.guistate;
	private final Level world;
	/**
	 * These are the menu's block coordinates, passed unchanged in every SettingUIButtonMessage and
	 * to every local handleButtonAction call.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_top;
	Button button_top1;
	Button button_top2;
	Button button_right_bottom;
	Button button_right_bottom1;
	Button button_right_bottom2;
	Button button_left_bottom;
	Button button_left_bottom1;
	Button button_left_bottom2;
	Button button_close;
	Button button_close1;
	Button button_close2;

	/**
	 * The sizes are set after super so that AbstractContainerScreen.init centres the panel from
	 * them. For example, a 640-wide screen gives leftPos = (640 - 512) / 2 = 64.
	 */
	public SettingUIScreen(SettingUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 512;
		this.imageHeight = 256;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, the widgets and the labels, and the tooltip is drawn
		// afterwards so it sits on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white so textures are not tinted by earlier state.
		// Blending is on so transparent texture pixels show what lies beneath, and it is turned
		// off after the last blit so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The drawn size and the texture size are equal (256x128), so the whole texture is drawn
		// once at 1:1 scale from u, v = 0, 0.
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/economy_interfaces.png"), this.leftPos + 132, this.topPos + 60, 0, 0, 256, 128, 256, 128);
		// This 8x8 icon lies inside the 20x20 area of button_empty, whose click sends index 0.
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/quit_button.png"), this.leftPos + 376, this.topPos + 64, 0, 0, 8, 8, 8, 8);
		// The info bars form columns at x 132, 198, 264 and 330, which are 66 apart, and rows at y
		// 92, 128 and 164, which are 36 apart. Each button in init is placed 2 pixels below one of
		// these rows.
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 132, this.topPos + 92, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 198, this.topPos + 92, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 264, this.topPos + 92, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 132, this.topPos + 128, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 198, this.topPos + 128, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 264, this.topPos + 128, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 132, this.topPos + 164, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 198, this.topPos + 164, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 264, this.topPos + 164, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 330, this.topPos + 92, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 330, this.topPos + 128, 0, 0, 64, 16, 64, 16);
		guiGraphics.blit(RenderType::guiTextured, ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 330, this.topPos + 164, 0, 0, 64, 16, 64, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is the GLFW code for Escape. It closes the container and returns true so
		// the key stops here. Every other key falls through to super.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These coordinates are relative to leftPos and topPos, because AbstractContainerScreen
		// translates the drawing before it calls renderLabels. The colour is the same packed ARGB
		// int for every label, and no text shadow is drawn.
		guiGraphics.drawString(this.font, GetSettingInterfaceNameProcedure.execute(), 148, 64, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.setting_ui.label_mapleleaf_economy"), 204, 24, -12829636, false);
		guiGraphics.drawString(this.font, GetAboutProcedure.execute(), 244, 12, -12829636, false);
		guiGraphics.drawString(this.font, GetAboutLine2Procedure.execute(), 188, 36, -12829636, false);
		guiGraphics.drawString(this.font, GetAboutLine3Procedure.execute(), 228, 48, -12829636, false);
		// Row labels sit at y 80, 112 and 148. Each label is fetched from its procedure every
		// frame, so a new value shows on the next frame without reopening the screen.
		guiGraphics.drawString(this.font, GetIngameSettingProcedure.execute(), 140, 80, -12829636, false);
		guiGraphics.drawString(this.font, GetSurvivalSettingProcedure.execute(), 140, 112, -12829636, false);
		guiGraphics.drawString(this.font, GetCreativeSettingProcedure.execute(), 140, 148, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.setting_ui.label_current"), 288, 80, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.setting_ui.label_current1"), 288, 112, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.setting_ui.label_current2"), 288, 148, -12829636, false);
		guiGraphics.drawString(this.font, GetCurrentSettingIngameProcedure.execute(entity), 332, 80, -12829636, false);
		guiGraphics.drawString(this.font, GetCurrentSettingCreativeProcedure.execute(entity), 332, 148, -12829636, false);
		guiGraphics.drawString(this.font, GetCurrentSettingSurvivalProcedure.execute(entity), 332, 112, -12829636, false);
	}

	@Override
	public void init() {
		// super.init must run first, because it computes the leftPos and topPos that every button
		// position below is based on.
		super.init();
		// This 20x20 area at 372, 56 spans 372 to 392 and 56 to 76, so it encloses the quit icon
		// drawn at 376, 64.
		button_empty = new PlainTextButton(this.leftPos + 372, this.topPos + 56, 20, 20, Component.translatable("gui.server_economy.setting_ui.button_empty"), e -> {
			// The server gets the message, and then the same index and position go to
			// handleButtonAction on the client. Both sides therefore act on the same number, and
			// an index changed here must still match the handler's cases.
			PacketDistributor.sendToServer(new SettingUIButtonMessage(0, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.font);
		// init runs again when the screen is resized, and that replaces the stored button with the
		// new instance.
		guistate.put("button:button_empty", button_empty);
		this.addRenderableWidget(button_empty);
		// The grid buttons are numbered down each column and then across: index = 1 + 3 * column +
		// row. The columns are at x 156, 200, 268 and 348, and the rows are at y 94, 130 and 166.
		// For example, button_top2 is column 0, row 2, which gives 1 + 0 + 2 = 3.
		button_top = new PlainTextButton(this.leftPos + 156, this.topPos + 94, 48, 20, Component.translatable("gui.server_economy.setting_ui.button_top"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(1, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.font);
		guistate.put("button:button_top", button_top);
		this.addRenderableWidget(button_top);
		button_top1 = new PlainTextButton(this.leftPos + 156, this.topPos + 130, 48, 20, Component.translatable("gui.server_economy.setting_ui.button_top1"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(2, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, this.font);
		guistate.put("button:button_top1", button_top1);
		this.addRenderableWidget(button_top1);
		button_top2 = new PlainTextButton(this.leftPos + 156, this.topPos + 166, 48, 20, Component.translatable("gui.server_economy.setting_ui.button_top2"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(3, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}, this.font);
		guistate.put("button:button_top2", button_top2);
		this.addRenderableWidget(button_top2);
		// This is column 1, row 0, so its index is 1 + 3 + 0 = 4. Its width is 56, while the
		// others in this column are 52.
		button_right_bottom = new PlainTextButton(this.leftPos + 200, this.topPos + 94, 56, 20, Component.translatable("gui.server_economy.setting_ui.button_right_bottom"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(4, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}, this.font);
		guistate.put("button:button_right_bottom", button_right_bottom);
		this.addRenderableWidget(button_right_bottom);
		button_right_bottom1 = new PlainTextButton(this.leftPos + 200, this.topPos + 130, 52, 20, Component.translatable("gui.server_economy.setting_ui.button_right_bottom1"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(5, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}, this.font);
		guistate.put("button:button_right_bottom1", button_right_bottom1);
		this.addRenderableWidget(button_right_bottom1);
		button_right_bottom2 = new PlainTextButton(this.leftPos + 200, this.topPos + 166, 52, 20, Component.translatable("gui.server_economy.setting_ui.button_right_bottom2"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(6, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}, this.font);
		guistate.put("button:button_right_bottom2", button_right_bottom2);
		this.addRenderableWidget(button_right_bottom2);
		// Column 2 begins here. Here 1 + 6 + 0 = 7, and button_left_bottom1 below is 1 + 6 + 1 =
		// 8.
		button_left_bottom = new PlainTextButton(this.leftPos + 268, this.topPos + 94, 52, 20, Component.translatable("gui.server_economy.setting_ui.button_left_bottom"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(7, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}, this.font);
		guistate.put("button:button_left_bottom", button_left_bottom);
		this.addRenderableWidget(button_left_bottom);
		button_left_bottom1 = new PlainTextButton(this.leftPos + 268, this.topPos + 130, 56, 20, Component.translatable("gui.server_economy.setting_ui.button_left_bottom1"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(8, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}, this.font);
		guistate.put("button:button_left_bottom1", button_left_bottom1);
		this.addRenderableWidget(button_left_bottom1);
		button_left_bottom2 = new PlainTextButton(this.leftPos + 268, this.topPos + 166, 56, 20, Component.translatable("gui.server_economy.setting_ui.button_left_bottom2"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(9, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}, this.font);
		guistate.put("button:button_left_bottom2", button_left_bottom2);
		this.addRenderableWidget(button_left_bottom2);
		// This is the last column at x 348, with widths of 51. The indices 10, 11 and 12 come from
		// 1 + 9 + row.
		button_close = new PlainTextButton(this.leftPos + 348, this.topPos + 94, 51, 20, Component.translatable("gui.server_economy.setting_ui.button_close"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(10, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}, this.font);
		guistate.put("button:button_close", button_close);
		this.addRenderableWidget(button_close);
		button_close1 = new PlainTextButton(this.leftPos + 348, this.topPos + 130, 51, 20, Component.translatable("gui.server_economy.setting_ui.button_close1"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(11, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}, this.font);
		guistate.put("button:button_close1", button_close1);
		this.addRenderableWidget(button_close1);
		// Index 12 is the highest sent, which is 1 + 9 + 2 for column 3, row 2.
		button_close2 = new PlainTextButton(this.leftPos + 348, this.topPos + 166, 51, 20, Component.translatable("gui.server_economy.setting_ui.button_close2"), e -> {
			PacketDistributor.sendToServer(new SettingUIButtonMessage(12, x, y, z));
			SettingUIButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}, this.font);
		guistate.put("button:button_close2", button_close2);
		this.addRenderableWidget(button_close2);
	}
}
