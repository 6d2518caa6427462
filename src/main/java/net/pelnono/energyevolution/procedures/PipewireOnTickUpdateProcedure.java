/*
 * Moves energy and fluid out of the block at the given position into those of its six neighbours
 * that the block entity's persistent boolean flags select. It counts the flagged sides, simulates
 * taking up to 500000 energy and 1500000000 fluid from its own capabilities, then really drains
 * them, splits each amount evenly over the flagged sides, adds up what the neighbours accept, and
 * refills its own storage with the remainder. The three private helpers read a flag and run the
 * two simulated queries, returning false or 0 when the block entity or capability is absent.
 */
package net.pelnono.energyevolution.procedures;

import java.text.DecimalFormat;

import net.pelnono.energyevolution.EnergyEvolutionMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class PipewireOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double energy = 0;
		double level = 0;
		double distdir = 0;
		double sent = 0;
		double filled = 0;
		FluidStack fluid = FluidStack.EMPTY;
		// count the sides this block distributes to
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distdown"))
			distdir = distdir + 1;
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distup"))
			distdir = distdir + 1;
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distn"))
			distdir = distdir + 1;
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "dists"))
			distdir = distdir + 1;
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distw"))
			distdir = distdir + 1;
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "diste"))
			distdir = distdir + 1;
		// With no flagged side nothing is drained or logged, which also keeps the divisions by
		// distdir below from dividing by zero.
		if (distdir >= 1) {
			// The simulated amounts are the ones split below; energy holds at most 500000 and
			// level is the amount of fluid the tank would give up.
			energy = extractEnergySimulate(world, BlockPos.containing(x, y, z), 500000, null);
			level = drainTankSimulate(world, BlockPos.containing(x, y, z), 1500000000, null);
			if (world instanceof ILevelExtension _ext) {
				// Draining by amount takes whatever fluid the tank holds, so fluid carries the
				// type that is handed on; it stays empty when there is no fluid handler.
				IFluidHandler _tankFluid = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), null);
				if (_tankFluid != null)
					fluid = _tankFluid.drain((int) level, IFluidHandler.FluidAction.EXECUTE);
			}
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _entStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				// The return value of the real extraction is not used; energy keeps the simulated
				// figure.
				if (_entStorage != null)
					_entStorage.extractEnergy((int) energy, false);
			}
			{
				// Each warning joins the block state, the amount and the three coordinates with no
				// separators; the ##.## pattern prints at most two decimals.
				EnergyEvolutionMod.LOGGER.warn(
						String.valueOf(world.getBlockState(BlockPos.containing(x, y, z))) + new DecimalFormat("##.##").format(energy) + new DecimalFormat("##.##").format(x) + new DecimalFormat("##.##").format(y) + new DecimalFormat("##.##").format(z));
			}
			{
				EnergyEvolutionMod.LOGGER.warn(
						String.valueOf(world.getBlockState(BlockPos.containing(x, y, z))) + new DecimalFormat("##.##").format(level) + new DecimalFormat("##.##").format(x) + new DecimalFormat("##.##").format(y) + new DecimalFormat("##.##").format(z));
			}
			// Each side gets the truncated share: with energy 1000 and three flagged sides, each
			// neighbour is offered 333, so at most 999 is sent.
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distdown")) {
				if (world instanceof ILevelExtension _ext) {
					// Down is y - 1, up y + 1, north z - 1, south z + 1, west x - 1 and east x +
					// 1.
					IEnergyStorage _entStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y - 1, z), null);
					if (_entStorage != null)
						sent = sent + _entStorage.receiveEnergy((int) (energy / distdir), false);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _tankFluid = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y - 1, z), null);
					if (_tankFluid != null)
						filled = filled + _tankFluid.fill(fluid.copyWithAmount((int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distup")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y + 1, z), null);
					if (_entStorage != null)
						sent = sent + _entStorage.receiveEnergy((int) (energy / distdir), false);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _tankFluid = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y + 1, z), null);
					if (_tankFluid != null)
						filled = filled + _tankFluid.fill(fluid.copyWithAmount((int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distn")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z - 1), null);
					if (_entStorage != null)
						sent = sent + _entStorage.receiveEnergy((int) (energy / distdir), false);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _tankFluid = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z - 1), null);
					if (_tankFluid != null)
						filled = filled + _tankFluid.fill(fluid.copyWithAmount((int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "dists")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z + 1), null);
					if (_entStorage != null)
						sent = sent + _entStorage.receiveEnergy((int) (energy / distdir), false);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _tankFluid = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z + 1), null);
					if (_tankFluid != null)
						filled = filled + _tankFluid.fill(fluid.copyWithAmount((int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distw")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x - 1, y, z), null);
					if (_entStorage != null)
						sent = sent + _entStorage.receiveEnergy((int) (energy / distdir), false);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _tankFluid = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x - 1, y, z), null);
					if (_tankFluid != null)
						filled = filled + _tankFluid.fill(fluid.copyWithAmount((int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "diste")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x + 1, y, z), null);
					if (_entStorage != null)
						sent = sent + _entStorage.receiveEnergy((int) (energy / distdir), false);
				}
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _tankFluid = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x + 1, y, z), null);
					if (_tankFluid != null)
						filled = filled + _tankFluid.fill(fluid.copyWithAmount((int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
				}
			}
			// What the neighbours did not take, including the truncated remainders, goes back.
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _entStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				// With 999 of 1000 sent, 1 unit goes back; a neighbour that refuses everything
				// leaves its whole share to be returned here.
				if (_entStorage != null)
					_entStorage.receiveEnergy((int) (energy - sent), false);
				IFluidHandler _tankFluid = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), null);
				if (_tankFluid != null)
					_tankFluid.fill(fluid.copyWithAmount((int) (level - filled)), IFluidHandler.FluidAction.EXECUTE);
			}
		}
	}

	/**
	 * Returns the named boolean from the block entity's persistent data, false when the key is
	 * missing or there is no block entity.
	 */
	private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String NBTTag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null) {
			return blockEntity.getPersistentData().getBooleanOr(NBTTag, false);
		}
		return false;
	}

	/**
	 * Asks the energy storage how much of extract it could give without removing anything; 0 when
	 * there is no storage or the level lacks capability lookup.
	 */
	private static int extractEnergySimulate(LevelAccessor world, BlockPos pos, int extract, Direction direction) {
		if (world instanceof ILevelExtension levelExt) {
			IEnergyStorage storage = levelExt.getCapability(Capabilities.EnergyStorage.BLOCK, pos, direction);
			if (storage != null)
				return storage.extractEnergy(extract, true);
		}
		return 0;
	}

	/**
	 * Simulated drain of up to exAmount of any fluid, returning only the amount; 0 when no fluid
	 * handler is found.
	 */
	private static int drainTankSimulate(LevelAccessor world, BlockPos pos, int exAmount, Direction direction) {
		if (world instanceof ILevelExtension levelExt) {
			IFluidHandler tank = levelExt.getCapability(Capabilities.FluidHandler.BLOCK, pos, direction);
			if (tank != null)
				return tank.drain(exAmount, IFluidHandler.FluidAction.SIMULATE).getAmount();
		}
		return 0;
	}
}
