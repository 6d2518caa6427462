/*
 * Turns an active radiation effect into poison and nausea, each applied on the server for a single
 * tick at the same amplifier the radiation has, so a radiation amplifier of 2 yields poison and
 * nausea at amplifier 2.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.init.EnergyEvolutionModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RadiationOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If radiation is missing when this runs, both effects fall back to amplifier 0.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity
					.addEffect(
							new MobEffectInstance(MobEffects.POISON, 1,
									(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(EnergyEvolutionModMobEffects.RADIATION)
											? _livEnt.getEffect(EnergyEvolutionModMobEffects.RADIATION).getAmplifier()
											: 0)));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 1,
					(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(EnergyEvolutionModMobEffects.RADIATION)
							? _livEnt.getEffect(EnergyEvolutionModMobEffects.RADIATION).getAmplifier()
							: 0)));
	}
}
