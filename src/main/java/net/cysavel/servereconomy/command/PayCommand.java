/*
 * Registers /pay with coin, gem and playerpoint branches. Each branch needs a target_player and
 * then an amount, and the procedure reads both from the context. The currency literal here is
 * "gem", while /contract uses "gems".
 */
package net.cysavel.servereconomy.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.cysavel.servereconomy.procedures.PayCoinProcedure;
import net.cysavel.servereconomy.procedures.PayGemProcedure;
import net.cysavel.servereconomy.procedures.PayPlayerpointProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class PayCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("pay")
				.then(Commands.literal("coin").then(Commands.argument("target_player", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();
					PayCoinProcedure.execute(arguments, entity);
					// The command reports 0 even when the payment goes through.
					return 0;
				})))).then(Commands.literal("gem").then(Commands.argument("target_player", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();
					PayGemProcedure.execute(arguments, entity);
					return 0;
				})))).then(Commands.literal("playerpoint").then(Commands.argument("target_player", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Entity entity = arguments.getSource().getEntity();
					PayPlayerpointProcedure.execute(arguments, entity);
					return 0;
				})))));
	}
}
