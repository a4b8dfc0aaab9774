/*
 * Builds the client-side shop screen for a block at a fixed world position. It draws panels and
 * labels, adds two text boxes for buy and sell amounts, and adds two text buttons. The shop's
 * price, currency, owner and type are read through the procedure classes on every frame. Those
 * same procedures decide whether the buy and sell sections appear, so the screen changes as soon
 * as the block's state does. `init` creates the widgets and publishes them in the menu's shared
 * `guistate` map, and `resize` carries typed text across the rebuild that `init` performs.
 */
package net.cysavel.servereconomy.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.cysavel.servereconomy.procedures.BuyTagEnableProcedure;
import net.cysavel.servereconomy.procedures.GetShopCurrencyProcedure;
import net.cysavel.servereconomy.procedures.GetShopOwnerProcedure;
import net.cysavel.servereconomy.procedures.GetShopPriceProcedure;
import net.cysavel.servereconomy.procedures.GetShopTypeProcedure;
import net.cysavel.servereconomy.procedures.SellTagEnableProcedure;
import net.cysavel.servereconomy.world.inventory.ShopInterfaceMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShopInterfaceScreen extends AbstractContainerScreen<ShopInterfaceMenu> {
	/**
	 * Refers to the same static map as `ShopInterfaceMenu`, so widgets stored here by key can be
	 * reached from outside this screen while it is open.
	 */
	private final static HashMap<String, Object> guistate = ShopInterfaceMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu, passed to every procedure call so that each query
	 * targets this shop.
	 */
	private final int x, y, z;
	private final Player entity;
	EditBox BuyAmount;
	EditBox SellAmount;
	Button button_buy;
	Button button_sell;

	public ShopInterfaceScreen(ShopInterfaceMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel art is 256 wide and drawn at leftPos + 128, so a 512-wide image centres it
		// horizontally: 128 + 256 + 128 = 512.
		this.imageWidth = 512;
		this.imageHeight = 256;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		BuyAmount.render(guiGraphics, mouseX, mouseY, partialTicks);
		SellAmount.render(guiGraphics, mouseX, mouseY, partialTicks);
		renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(RenderType::guiTextured,ResourceLocation.parse("server_economy:textures/screens/economy_interfaces.png"), this.leftPos + 128, this.topPos + 62, 0, 0, 256, 128, 256, 128);
		guiGraphics.blit(RenderType::guiTextured,ResourceLocation.parse("server_economy:textures/screens/quit_button.png"), this.leftPos + 372, this.topPos + 66, 0, 0, 8, 8, 8, 8);
		guiGraphics.blit(RenderType::guiTextured,ResourceLocation.parse("server_economy:textures/screens/slots_board.png"), this.leftPos + 142, this.topPos + 80, 0, 0, 16, 16, 16, 16);
		// The info bars come from the same enable checks that `renderLabels` and the button
		// visibility use, so a section's bar, label and button appear and disappear together.
		if (BuyTagEnableProcedure.execute(world, x, y, z)) {
			guiGraphics.blit(RenderType::guiTextured,ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 232, this.topPos + 108, 0, 0, 64, 16, 64, 16);
		}
		if (SellTagEnableProcedure.execute(world, x, y, z)) {
			guiGraphics.blit(RenderType::guiTextured,ResourceLocation.parse("server_economy:textures/screens/infobar.png"), this.leftPos + 232, this.topPos + 152, 0, 0, 64, 16, 64, 16);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// This check comes before the focus checks, so key 256 closes the container even while an
		// amount box has focus.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused box consumes the key and its result is returned directly, which stops typed
		// keys from also reaching the container's own key handling.
		if (BuyAmount.isFocused())
			return BuyAmount.keyPressed(key, b, c);
		if (SellAmount.isFocused())
			return SellAmount.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// `super.resize` calls `init` again, which replaces both boxes with empty ones, so their
		// text is saved first and written into the new instances afterwards.
		String BuyAmountValue = BuyAmount.getValue();
		String SellAmountValue = SellAmount.getValue();
		super.resize(minecraft, width, height);
		BuyAmount.setValue(BuyAmountValue);
		SellAmount.setValue(SellAmountValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.shop_interface.label_chest_shop"), 144, 66, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.shop_interface.label_price"), 134, 100, -12829636, false);
		guiGraphics.drawString(this.font, GetShopPriceProcedure.execute(world, x, y, z), 134, 114, -12829636, false);
		guiGraphics.drawString(this.font, GetShopCurrencyProcedure.execute(world, x, y, z), 134, 126, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.shop_interface.label_shop_owner"), 134, 148, -12829636, false);
		guiGraphics.drawString(this.font, GetShopOwnerProcedure.execute(world, x, y, z), 134, 160, -12829636, false);
		guiGraphics.drawString(this.font, GetShopTypeProcedure.execute(world, x, y, z), 232, 66, -12829636, false);
		if (BuyTagEnableProcedure.execute(world, x, y, z)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.shop_interface.label_buy_amount"), 232, 88, -12829636, false);
		}
		if (SellTagEnableProcedure.execute(world, x, y, z)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.server_economy.shop_interface.label_sell_amount"), 232, 132, -12829636, false);
		}
	}

	@Override
	public void init() {
		super.init();
		this.BuyAmount = new EditBox(this.font, this.leftPos + 297, this.topPos + 85, 74, 18, Component.translatable("gui.server_economy.shop_interface.BuyAmount")) {
			@Override
			public void insertText(String text) {
				super.insertText(text);
				if (getValue().isEmpty())
					setSuggestion(Component.translatable("gui.server_economy.shop_interface.BuyAmount").getString());
				else
					setSuggestion(null);
			}

			@Override
			public void moveCursorTo(int pos, boolean flag) {
				super.moveCursorTo(pos, flag);
				if (getValue().isEmpty())
					setSuggestion(Component.translatable("gui.server_economy.shop_interface.BuyAmount").getString());
				else
					setSuggestion(null);
			}
		};
		// 32767 allows a very long amount string. Nothing in this screen limits the box to digits.
		BuyAmount.setMaxLength(32767);
		BuyAmount.setSuggestion(Component.translatable("gui.server_economy.shop_interface.BuyAmount").getString());
		// Stored under a "text:" key, while buttons below use "button:" keys, which keeps the two
		// kinds apart in the shared map.
		guistate.put("text:BuyAmount", BuyAmount);
		this.addWidget(this.BuyAmount);
		this.SellAmount = new EditBox(this.font, this.leftPos + 297, this.topPos + 129, 74, 18, Component.translatable("gui.server_economy.shop_interface.SellAmount")) {
			@Override
			public void insertText(String text) {
				super.insertText(text);
				if (getValue().isEmpty())
					setSuggestion(Component.translatable("gui.server_economy.shop_interface.SellAmount").getString());
				else
					setSuggestion(null);
			}

			@Override
			public void moveCursorTo(int pos, boolean flag) {
				super.moveCursorTo(pos, flag);
				if (getValue().isEmpty())
					setSuggestion(Component.translatable("gui.server_economy.shop_interface.SellAmount").getString());
				else
					setSuggestion(null);
			}
		};
		SellAmount.setMaxLength(32767);
		SellAmount.setSuggestion(Component.translatable("gui.server_economy.shop_interface.SellAmount").getString());
		guistate.put("text:SellAmount", SellAmount);
		this.addWidget(this.SellAmount);
		button_buy = new PlainTextButton(this.leftPos + 254, this.topPos + 110, 16, 20, Component.translatable("gui.server_economy.shop_interface.button_buy"), e -> {
		}, this.font) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Visibility is recomputed on every draw from the block's current state. A button
				// hidden this way is neither drawn nor clickable until the procedure returns true
				// again.
				this.visible = BuyTagEnableProcedure.execute(world, x, y, z);
				super.renderWidget(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:button_buy", button_buy);
		this.addRenderableWidget(button_buy);
		button_sell = new PlainTextButton(this.leftPos + 252, this.topPos + 154, 22, 20, Component.translatable("gui.server_economy.shop_interface.button_sell"), e -> {
		}, this.font) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				this.visible = SellTagEnableProcedure.execute(world, x, y, z);
				super.renderWidget(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:button_sell", button_sell);
		this.addRenderableWidget(button_sell);
	}
}
