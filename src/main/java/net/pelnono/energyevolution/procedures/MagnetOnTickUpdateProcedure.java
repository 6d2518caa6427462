package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Sets the containmentfield of each fusion controller beside the magnet to whether the magnet holds
 * any energy, then uses that energy up, so the field holds only while the magnet is fed every tick.
 */
public class MagnetOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		IEnergyStorage _ies = world instanceof ILevelExtension _ext ? _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null) : null;
		if (_ies == null)
			return;
		boolean held = false;
		for (Direction direction : Direction.values()) {
			BlockEntity _blockEntity = world.getBlockEntity(pos.relative(direction));
			if (_blockEntity != null && world.getBlockState(pos.relative(direction)).getBlock() == EnergyEvolutionModBlocks.FUSIONCONTROL.get()) {
				_blockEntity.getPersistentData().putBoolean("containmentfield", _ies.getEnergyStored() > 0);
				held = true;
			}
		}
		if (held)
			_ies.extractEnergy(_ies.getEnergyStored(), false);
	}
}
