/*
 * Machine block that creates a FissioncontrolblockBlockEntity and, on the server only, runs
 * FissioncontrolblockOnTickUpdateProcedure at its own block coordinates every tick.
 */
package net.pelnono.energyevolution.block;

import net.pelnono.energyevolution.block.entity.FissioncontrolblockBlockEntity;
import net.pelnono.energyevolution.procedures.FissioncontrolblockOnTickUpdateProcedure;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FissioncontrolblockBlock extends MachineBlock {
	public FissioncontrolblockBlock(BlockBehaviour.Properties properties) {
		super(properties, FissioncontrolblockBlockEntity::new, FissioncontrolblockOnTickUpdateProcedure::execute);
	}
}
