/*
 * Defines a block with gravel sounds and a bass drum note block tone that is quick to break but
 * resists explosions better.
 */
package net.pelnono.energyevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class HydrogenoreBlock extends Block {
	public HydrogenoreBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GRAVEL).strength(1f, 10f).instrument(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int getLightBlock(BlockState state) {
		// 15 is the full light level, so no light passes through this block.
		return 15;
	}
}
