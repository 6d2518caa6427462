/*
 * Clears the world-wide altkeypressed flag when the key is released, then marks the map variables
 * dirty for syncing.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.world.level.LevelAccessor;

public class Wrenchalt2OnKeyReleasedProcedure {
	public static void execute(LevelAccessor world) {
		EnergyEvolutionModVariables.MapVariables.get(world).altkeypressed = false;
		EnergyEvolutionModVariables.MapVariables.get(world).markSyncDirty();
	}
}
