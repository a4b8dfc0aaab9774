/*
 * Registers /vault <player>, which hands the context and the caller to QueryVaultProcedure, and
 * that procedure reads the target from the context.
 */
package net.cysavel.servereconomy.command;

import net.cysavel.servereconomy.procedures.QueryVaultProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class VaultCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("vault").then(Commands.argument("target_player", EntityArgument.player()).executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			// Returns 0 whatever the query shows.
			QueryVaultProcedure.execute(arguments, entity);
			return 0;
		})));
	}
}
