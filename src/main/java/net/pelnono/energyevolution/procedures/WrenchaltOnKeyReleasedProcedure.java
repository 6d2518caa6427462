/*
 * Clears the world-wide shiftkeypressed flag when the key is released, then marks the map
 * variables dirty for syncing.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.world.level.LevelAccessor;

public class WrenchaltOnKeyReleasedProcedure {
	public static void execute(LevelAccessor world) {
		EnergyEvolutionModVariables.MapVariables.get(world).shiftkeypressed = false;
		EnergyEvolutionModVariables.MapVariables.get(world).markSyncDirty();
	}
}
