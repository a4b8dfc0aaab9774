// Stand-in for Minecraft's Player; on a client level it is that person's client copy.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import standin.Game;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu inventoryMenu = new InventoryMenu();
	public AbstractContainerMenu containerMenu = inventoryMenu;
	/**
	 * Stand-in for the game mode: creative or survival.
	 */
	public boolean creative;

	public Player(Level level, String name) {
		super(EntityType.PLAYER, level, name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.EMPTY;
	}

	public InteractionHand getUsedItemHand() {
		return InteractionHand.MAIN_HAND;
	}

	public void displayClientMessage(Component message, boolean overlay) {
		Game.get().chat(getScoreboardName(), message.getString());
	}

	public boolean hasPermissions(int level) {
		return Game.get().permissionLevel(getScoreboardName()) >= level;
	}

	/**
	 * On the client: drops the screen at once and tells the server to close its menu.
	 */
	public void closeContainer() {
		Game.get().closeFromClient(this);
	}
}
