/*
 * Registers /contract with coin, gems and playerpoint branches. Each branch takes a floating-point
 * amount and hands the whole command context and the calling entity to the matching procedure,
 * which reads "amount" itself. Each executor returns 0, whatever the procedure did.
 */
package net.cysavel.servereconomy.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.cysavel.servereconomy.procedures.ContractCoinProcedure;
import net.cysavel.servereconomy.procedures.ContractGemsProcedure;
import net.cysavel.servereconomy.procedures.ContractPlayerpointProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class ContractCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// doubleArg is given no bounds, so negative, zero and fractional amounts all reach the
		// procedure. When the command runs from the console, getEntity is null and that null is
		// what gets passed on.
		event.getDispatcher().register(Commands.literal("contract").then(Commands.literal("coin").then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			ContractCoinProcedure.execute(arguments, entity);
			return 0;
		}))).then(Commands.literal("gems").then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			ContractGemsProcedure.execute(arguments, entity);
			return 0;
		}))).then(Commands.literal("playerpoint").then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			ContractPlayerpointProcedure.execute(arguments, entity);
			return 0;
		}))));
	}
}
