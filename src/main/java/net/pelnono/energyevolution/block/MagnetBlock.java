/*
 * Machine block that creates a MagnetBlockEntity and, on the server only, runs
 * MagnetOnTickUpdateProcedure at its own block coordinates every tick.
 */
package net.pelnono.energyevolution.block;

import net.pelnono.energyevolution.block.entity.MagnetBlockEntity;
import net.pelnono.energyevolution.procedures.MagnetOnTickUpdateProcedure;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MagnetBlock extends MachineBlock {
	public MagnetBlock(BlockBehaviour.Properties properties) {
		super(properties, MagnetBlockEntity::new, MagnetOnTickUpdateProcedure::execute);
	}
}
