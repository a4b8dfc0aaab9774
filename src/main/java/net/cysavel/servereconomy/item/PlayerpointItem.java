/*
 * Playerpoint item that stacks to 64. It adds one tooltip line from GetDurabilityProcedure and
 * runs PlayerpointRightClickProcedure with the held stack whenever it is used.
 */
package net.cysavel.servereconomy.item;

import java.util.List;

import net.cysavel.servereconomy.procedures.PlayerpointRightClickProcedure;
import net.cysavel.servereconomy.procedures.GetDurabilityProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PlayerpointItem extends Item {
	public PlayerpointItem(Item.Properties properties) {
		super(properties.stacksTo(64));
	}

	@Override
	public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(itemstack, context, list, flag);
		// The procedure's text goes after the default tooltip lines.
		list.add(Component.literal(GetDurabilityProcedure.execute(itemstack)));
	}

	@Override
	public InteractionResult use(Level world, Player entity, InteractionHand hand) {
		// The base result is returned unchanged, so the procedure cannot change the interaction
		// outcome. use runs on both client and server, so the procedure runs on each side.
		InteractionResult ar = super.use(world, entity, hand);
		PlayerpointRightClickProcedure.execute(entity, entity.getItemInHand(hand));
		return ar;
	}
}
