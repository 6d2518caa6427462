/*
 * Item for the plutonium ingot. On each inventory tick it runs the default item behaviour first
 * and then passes the level and the carrying entity to PlutingotinvtickProcedure.
 */
package net.pelnono.energyevolution.item;

import javax.annotation.Nullable;

import net.pelnono.energyevolution.procedures.PlutingotinvtickProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Irradiates whoever carries it, on every server tick it spends in an inventory.
 */
public class PlutoniumingotItem extends Item {
	public PlutoniumingotItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void inventoryTick(ItemStack itemstack, ServerLevel world, Entity entity, @Nullable EquipmentSlot slot) {
		super.inventoryTick(itemstack, world, entity, slot);
		// The stack and slot are not passed on, so the procedure runs once per stack per tick
		// whatever its count or slot.
		PlutingotinvtickProcedure.execute(world, entity);
	}
}
