/*
 * Machine block that creates a StabilizerBlockEntity and, on the server only, runs
 * StabilizerOnTickUpdateProcedure at its own block coordinates every tick.
 */
package net.pelnono.energyevolution.block;

import net.pelnono.energyevolution.block.entity.StabilizerBlockEntity;
import net.pelnono.energyevolution.procedures.StabilizerOnTickUpdateProcedure;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class StabilizerBlock extends MachineBlock {
	public StabilizerBlock(BlockBehaviour.Properties properties) {
		super(properties, StabilizerBlockEntity::new, StabilizerOnTickUpdateProcedure::execute);
	}
}
