/*
 * Applies radiation at amplifier 3 for 60 ticks to a living entity and sets the world-wide
 * radlevel to 3, which the hazard armor procedures read to decide their protection.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.init.EnergyEvolutionModMobEffects;
import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class PlutingotinvtickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Removing first lets the fresh instance replace an existing one rather than merge with
		// it.
		if (entity instanceof LivingEntity _entity)
			_entity.removeEffect(EnergyEvolutionModMobEffects.RADIATION);
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(EnergyEvolutionModMobEffects.RADIATION, 60, 3));
		EnergyEvolutionModVariables.MapVariables.get(world).radlevel = 3;
		EnergyEvolutionModVariables.MapVariables.get(world).markSyncDirty();
	}
}
