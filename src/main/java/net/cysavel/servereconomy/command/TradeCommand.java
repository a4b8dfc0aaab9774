/*
 * Registers /trade accept, which accepts a pending invitation, and /trade <player>, which sends
 * one.
 */
package net.cysavel.servereconomy.command;

import net.cysavel.servereconomy.procedures.TradeAcceptProcedure;
import net.cysavel.servereconomy.procedures.TradeInviteProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class TradeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("trade").then(Commands.literal("accept").executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			// Both branches pass the source's level. The procedures use it for game time and, when
			// accepting, for the list of online players.
			TradeAcceptProcedure.execute(arguments.getSource().getLevel(), entity);
			return 0;
		})).then(Commands.argument("target_player", EntityArgument.player()).executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			// The context is passed whole so the procedure can resolve target_player itself.
			TradeInviteProcedure.execute(arguments.getSource().getLevel(), arguments, entity);
			return 0;
		})));
	}
}
