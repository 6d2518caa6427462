/*
 * Strips radiation from a living entity wearing the complete level 2 hazard armor set and, when
 * the world-wide radlevel is above 2, puts a weaker radiation back instead. The four armor slots
 * are compared item by item; a non-living entity yields empty stacks and so never matches. The
 * radlevel read from the world's map variables decides between full and partial protection.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.init.EnergyEvolutionModItems;
import net.pelnono.energyevolution.init.EnergyEvolutionModMobEffects;
import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Lev2hazmatprocProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All four pieces must match; a mixed set with any other piece gives no protection at all.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEVEL_2HAZARMOR_HELMET.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEVEL_2HAZARMOR_CHESTPLATE.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEVEL_2HAZARMOR_LEGGINGS.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEVEL_2HAZARMOR_BOOTS.get()) {
			if (EnergyEvolutionModVariables.MapVariables.get(world).radlevel <= 2) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(EnergyEvolutionModMobEffects.RADIATION);
			} else {
				// Removing before adding makes the new 60-tick instance replace any existing
				// radiation rather than merge with it.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(EnergyEvolutionModMobEffects.RADIATION);
				// Added only on the server; amplifier is radlevel - 1, so radlevel 3 gives
				// amplifier 2.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(EnergyEvolutionModMobEffects.RADIATION, 60, (int) (EnergyEvolutionModVariables.MapVariables.get(world).radlevel - 1)));
			}
		}
	}
}
