/*
 * Entry point the mod loader builds for the mod id energy_evolution. Its constructor passes each
 * of the six deferred registers to the mod event bus. That lets the blocks, block entities, items,
 * tabs, effects and menus register when the bus fires its registry events.
 */
package net.pelnono.energyevolution;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlockEntities;
import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;
import net.pelnono.energyevolution.init.EnergyEvolutionModItems;
import net.pelnono.energyevolution.init.EnergyEvolutionModMenus;
import net.pelnono.energyevolution.init.EnergyEvolutionModMobEffects;
import net.pelnono.energyevolution.init.EnergyEvolutionModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("energy_evolution")
public class EnergyEvolutionMod {
	public static final Logger LOGGER = LogManager.getLogger(EnergyEvolutionMod.class);
	public static final String MODID = "energy_evolution";

	public EnergyEvolutionMod(IEventBus modEventBus) {
		EnergyEvolutionModBlocks.REGISTRY.register(modEventBus);
		EnergyEvolutionModBlockEntities.REGISTRY.register(modEventBus);
		EnergyEvolutionModItems.REGISTRY.register(modEventBus);
		EnergyEvolutionModTabs.REGISTRY.register(modEventBus);
		EnergyEvolutionModMobEffects.REGISTRY.register(modEventBus);
		EnergyEvolutionModMenus.REGISTRY.register(modEventBus);
	}
}
