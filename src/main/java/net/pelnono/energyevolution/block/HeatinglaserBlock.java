/*
 * Machine block for the heating laser that creates a HeatinglaserBlockEntity and, having no tick
 * procedure, is never ticked.
 */
package net.pelnono.energyevolution.block;

import net.pelnono.energyevolution.block.entity.HeatinglaserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HeatinglaserBlock extends MachineBlock {
	public HeatinglaserBlock(BlockBehaviour.Properties properties) {
		super(properties, HeatinglaserBlockEntity::new, null);
	}
}
