/*
 * Machine block that creates a WaterpumpBlockEntity and, on the server only, runs
 * WaterpumpOnTickUpdateProcedure at its own block coordinates every tick.
 */
package net.pelnono.energyevolution.block;

import net.pelnono.energyevolution.block.entity.WaterpumpBlockEntity;
import net.pelnono.energyevolution.procedures.WaterpumpOnTickUpdateProcedure;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WaterpumpBlock extends MachineBlock {
	public WaterpumpBlock(BlockBehaviour.Properties properties) {
		super(properties, WaterpumpBlockEntity::new, WaterpumpOnTickUpdateProcedure::execute);
	}
}
