/*
 * Sets the world-wide shiftkeypressed flag to true when the key is pressed, then marks the map
 * variables dirty for syncing.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.world.level.LevelAccessor;

public class WrenchaltOnKeyPressedProcedure {
	public static void execute(LevelAccessor world) {
		EnergyEvolutionModVariables.MapVariables.get(world).shiftkeypressed = true;
		EnergyEvolutionModVariables.MapVariables.get(world).markSyncDirty();
	}
}
