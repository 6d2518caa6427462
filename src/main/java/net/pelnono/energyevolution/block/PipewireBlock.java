/*
 * Machine block that creates a PipewireBlockEntity and, on the server only, runs
 * PipewireOnTickUpdateProcedure at its own block coordinates every tick.
 */
package net.pelnono.energyevolution.block;

import net.pelnono.energyevolution.block.entity.PipewireBlockEntity;
import net.pelnono.energyevolution.procedures.PipewireOnTickUpdateProcedure;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PipewireBlock extends MachineBlock {
	public PipewireBlock(BlockBehaviour.Properties properties) {
		super(properties, PipewireBlockEntity::new, PipewireOnTickUpdateProcedure::execute);
	}
}
