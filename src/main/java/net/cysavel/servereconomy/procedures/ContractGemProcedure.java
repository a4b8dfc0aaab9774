/*
 * Converts the GEMS attribute's base value into vault gem items, where each gem's remaining
 * durability holds part of the value. The "amount" argument is floored and checked against the
 * balance, which is reduced before any gems are given. A chat message then reports the amount, or
 * warns that the balance is too low.
 */
package net.cysavel.servereconomy.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.cysavel.servereconomy.init.ServerEconomyModAttributes;
import net.cysavel.servereconomy.init.ServerEconomyModItems;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ContractGemProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		var givenItem = ItemStack.EMPTY;
		// Gems hold whole units of durability, so only whole positive amounts can be contracted
		double amount = Math.floor(DoubleArgumentType.getDouble(arguments, "amount"));
		// Zero, negative, or floored-to-zero inputs such as 0.7 stop here with no message and no
		// change to the balance.
		if (!(amount > 0))
			return;
		// An entity without the GEMS attribute counts as having a balance of 0, so any positive
		// request from it goes to the shortage warning.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ServerEconomyModAttributes.GEMS) ? _livEnt.getAttribute(ServerEconomyModAttributes.GEMS).getBaseValue() : 0) >= amount) {
			if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(ServerEconomyModAttributes.GEMS))
				_entity.getAttribute(ServerEconomyModAttributes.GEMS).setBaseValue((entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(ServerEconomyModAttributes.GEMS) ? _livEnt.getAttribute(ServerEconomyModAttributes.GEMS).getBaseValue() : 0) - amount);
			// A gem's durability holds its value: give full gems for whole multiples and one partial gem for a remainder above zero
			if (amount > new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).getMaxDamage()) {
				if (entity instanceof Player _player) {
					var stackToGive = new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).copy();
					// With a max damage of 100 and an amount of 250, this gives floor(2.5) = 2
					// full gems.
					stackToGive.setCount((int) Math.floor(amount / new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).getMaxDamage()));
					ItemHandlerHelper.giveItemToPlayer(_player, stackToGive);
				}
				givenItem = new ItemStack(ServerEconomyModItems.VAULT_GEMS.get());
				// In the same example, the remainder is 250 - 2 * 100 = 50, so the partial gem
				// gets damage 100 - 50 = 50 and keeps 50 durability.
				givenItem.setDamageValue((int) (new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).getMaxDamage() - (amount
						- Math.floor(amount / new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).getMaxDamage()) * new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).getMaxDamage())));
				// An exact multiple such as 300 leaves a remainder of 0, which makes the damage
				// equal to the max damage, so no empty partial gem is given.
				if (entity instanceof Player _player && givenItem.getDamageValue() < givenItem.getMaxDamage()) {
					var stackToGive = givenItem.copy();
					stackToGive.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, stackToGive);
				}
			} else if (amount == new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).getMaxDamage()) {
				if (entity instanceof Player _player) {
					var stackToGive = new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).copy();
					stackToGive.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, stackToGive);
				}
			} else {
				givenItem = new ItemStack(ServerEconomyModItems.VAULT_GEMS.get());
				// A smaller amount such as 30 becomes one gem with damage 70, which leaves 30
				// durability.
				givenItem.setDamageValue((int) (new ItemStack(ServerEconomyModItems.VAULT_GEMS.get()).getMaxDamage() - amount));
				if (entity instanceof Player _player) {
					var stackToGive = givenItem.copy();
					stackToGive.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, stackToGive);
				}
			}
			// Messages are sent only on the server side. The amount is appended as a double, so it
			// reads like 250.0.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal((Component.translatable("contract.fronttips.key").getString() + amount + Component.translatable("durability.backtips.gems").getString())), false);
		} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
			_player.displayClientMessage(Component.literal(((Component.translatable("warning.lackof.key").getString() + Component.translatable("durability.backtips.gems").getString()))), false);
		}
	}
}
