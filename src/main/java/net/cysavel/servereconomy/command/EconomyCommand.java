/*
 * Registers /economy, which opens the SettingUI menu for the player who runs it.
 */
package net.cysavel.servereconomy.command;

import net.cysavel.servereconomy.world.inventory.SettingUIMenu;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class EconomyCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("economy").executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			// Non-player sources such as the console or a command block open nothing. The menu is
			// built with null extra data, and the caller's block position is written to the client
			// as the menu's opening data.
			if (entity instanceof ServerPlayer _ent)
				_ent.openMenu(new SimpleMenuProvider((id, inventory, player) -> new SettingUIMenu(id, inventory, null), Component.literal("SettingUI")), BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()));
			return 0;
		}));
	}
}
