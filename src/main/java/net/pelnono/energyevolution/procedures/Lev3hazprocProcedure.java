/*
 * Removes radiation from any living entity wearing the full level 3 hazard armor set, whatever the
 * world radlevel is; unlike the level 1 and level 2 procedures it never reads the map variables
 * and never reapplies a weaker effect. Each of the four slots must hold its matching piece, and a
 * non-living entity sees empty stacks and never matches.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.init.EnergyEvolutionModItems;
import net.pelnono.energyevolution.init.EnergyEvolutionModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Lev3hazprocProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEV_3HAZARMOR_HELMET.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEV_3HAZARMOR_CHESTPLATE.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEV_3HAZARMOR_LEGGINGS.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEV_3HAZARMOR_BOOTS.get()) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(EnergyEvolutionModMobEffects.RADIATION);
		}
	}
}
