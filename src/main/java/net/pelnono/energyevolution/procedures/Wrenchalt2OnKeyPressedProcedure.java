/*
 * Sets the world-wide altkeypressed flag to true when the key is pressed, then marks the map
 * variables dirty for syncing.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.world.level.LevelAccessor;

public class Wrenchalt2OnKeyPressedProcedure {
	public static void execute(LevelAccessor world) {
		EnergyEvolutionModVariables.MapVariables.get(world).altkeypressed = true;
		EnergyEvolutionModVariables.MapVariables.get(world).markSyncDirty();
	}
}
