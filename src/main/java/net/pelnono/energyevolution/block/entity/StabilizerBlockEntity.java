/*
 * Block entity for the stabilizer, with no item slots and a getter for the shared energy storage
 * only; the inherited tank stays unexposed.
 */
package net.pelnono.energyevolution.block.entity;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;

public class StabilizerBlockEntity extends MachineBlockEntity {
	public StabilizerBlockEntity(BlockPos position, BlockState state) {
		super(EnergyEvolutionModBlockEntities.STABILIZER.get(), position, state, 0);
	}

	public EnergyStorage getEnergyStorage() {
		return energyStorage;
	}
}
