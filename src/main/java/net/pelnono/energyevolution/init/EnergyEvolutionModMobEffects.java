/*
 * Registers the radiation status effect; the RadiationMobEffect instance is only constructed when
 * the mob effect registry is filled, and RADIATION gives later lookups a handle to it.
 */
package net.pelnono.energyevolution.init;

import net.pelnono.energyevolution.potion.RadiationMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnergyEvolutionModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "energy_evolution");
	public static final DeferredHolder<MobEffect, MobEffect> RADIATION = REGISTRY.register("radiation", () -> new RadiationMobEffect());
}
