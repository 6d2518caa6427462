/*
 * Machine block that creates a FusioncontrolBlockEntity and, on the server only, runs
 * FusioncontrolOnTickUpdateProcedure at its own block coordinates every tick.
 */
package net.pelnono.energyevolution.block;

import net.pelnono.energyevolution.block.entity.FusioncontrolBlockEntity;
import net.pelnono.energyevolution.procedures.FusioncontrolOnTickUpdateProcedure;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FusioncontrolBlock extends MachineBlock {
	public FusioncontrolBlock(BlockBehaviour.Properties properties) {
		super(properties, FusioncontrolBlockEntity::new, FusioncontrolOnTickUpdateProcedure::execute);
	}
}
