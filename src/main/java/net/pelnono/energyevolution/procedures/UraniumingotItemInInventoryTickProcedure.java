/*
 * Applies radiation at amplifier 2 for 60 ticks to a living entity and sets the world-wide
 * radlevel to 2, so a full level 1 set then gives amplifier 1 and a full level 2 set gives full
 * protection.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.init.EnergyEvolutionModMobEffects;
import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class UraniumingotItemInInventoryTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity)
			_entity.removeEffect(EnergyEvolutionModMobEffects.RADIATION);
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(EnergyEvolutionModMobEffects.RADIATION, 60, 2));
		// The value is written to the world's map variables, not to the entity.
		EnergyEvolutionModVariables.MapVariables.get(world).radlevel = 2;
		EnergyEvolutionModVariables.MapVariables.get(world).markSyncDirty();
	}
}
