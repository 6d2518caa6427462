/*
 * Machine block for the breeder that creates a BreederBlockEntity and, having no tick procedure,
 * is never ticked.
 */
package net.pelnono.energyevolution.block;

import net.pelnono.energyevolution.block.entity.BreederBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BreederBlock extends MachineBlock {
	public BreederBlock(BlockBehaviour.Properties properties) {
		super(properties, BreederBlockEntity::new, null);
	}
}
