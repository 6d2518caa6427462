/*
 * Strips radiation from a living entity wearing the complete level 1 hazmat armor set and, past
 * the protected radlevel, gives back a short-lived weaker radiation. Each of the four equipment
 * slots must hold its matching piece; non-living entities see empty stacks and never qualify. The
 * world-wide radlevel from the map variables picks the branch.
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

/**
 * A level 1 set protects fully up to radlevel 1; at a higher level radiation is reapplied at
 * radlevel - 1.
 */
public class Level1hazmatArmorHelmetTickEventProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_HELMET.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_CHESTPLATE.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_LEGGINGS.get()
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)).getItem() == EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_BOOTS.get()) {
			// Radlevel 0 or 1 leaves the wearer free of radiation.
			if (EnergyEvolutionModVariables.MapVariables.get(world).radlevel <= 1) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(EnergyEvolutionModMobEffects.RADIATION);
			} else {
				// Removing first lets the new instance replace the old one instead of merging with
				// it.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(EnergyEvolutionModMobEffects.RADIATION);
				// Only the server adds the effect, lasting 60 ticks; radlevel 2 gives amplifier 1,
				// and radlevel 3, the value PlutingotinvtickProcedure sets, gives amplifier 2.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(EnergyEvolutionModMobEffects.RADIATION, 60, (int) (EnergyEvolutionModVariables.MapVariables.get(world).radlevel - 1)));
			}
		}
	}
}
