/*
 * Block entity for the pipe wire, with no item slots and getters for both the shared energy
 * storage and the water tank. Changes made through these getters mark it dirty.
 */
package net.pelnono.energyevolution.block.entity;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class PipewireBlockEntity extends MachineBlockEntity {
	public PipewireBlockEntity(BlockPos position, BlockState state) {
		super(EnergyEvolutionModBlockEntities.PIPEWIRE.get(), position, state, 0);
	}

	public EnergyStorage getEnergyStorage() {
		return energyStorage;
	}

	public FluidTank getFluidTank() {
		return fluidTank;
	}
}
