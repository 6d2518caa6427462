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
 * Adds all of the stabilizer's stored energy, one for one, to the stabilityfield of each fusion
 * controller beside it, then empties the stabilizer. With no controller beside it nothing is taken.
 */
public class StabilizerOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		IEnergyStorage _ies = world instanceof ILevelExtension _ext ? _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null) : null;
		if (_ies == null)
			return;
		boolean fed = false;
		for (Direction direction : Direction.values()) {
			BlockEntity _blockEntity = world.getBlockEntity(pos.relative(direction));
			if (_blockEntity != null && world.getBlockState(pos.relative(direction)).getBlock() == EnergyEvolutionModBlocks.FUSIONCONTROL.get()) {
				_blockEntity.getPersistentData().putDouble("stabilityfield", _blockEntity.getPersistentData().getDoubleOr("stabilityfield", 0) + _ies.getEnergyStored());
				fed = true;
			}
		}
		if (fed)
			_ies.extractEnergy(_ies.getEnergyStored(), false);
	}
}
