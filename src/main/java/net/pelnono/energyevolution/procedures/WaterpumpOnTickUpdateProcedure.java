/*
 * Runs one tick of a water pump block. It counts which of five boolean side flags are set in the
 * block entity's persistent data, and does nothing when none are. Otherwise it turns the pump's
 * stored energy into water in its own tank at one unit of water per 19 energy, then removes all
 * stored energy. It then takes up to 8000 units out of the pump's tank, offers an equal share to
 * the fluid handler on each flagged side, and puts back whatever the sides did not accept. Three
 * warn-level log lines record the tank, energy and drain amounts on each tick that does work.
 */
package net.pelnono.energyevolution.procedures;

import java.text.DecimalFormat;

import net.pelnono.energyevolution.EnergyEvolutionMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class WaterpumpOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double level = 0;
		double distdir = 0;
		double filled = 0;
		// Each set flag adds one to distdir, so it ends between 0 and 5 and becomes the divisor
		// for the per-side share.
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distup")) {
			distdir = distdir + 1;
		}
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distn")) {
			distdir = distdir + 1;
		}
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "dists")) {
			distdir = distdir + 1;
		}
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distw")) {
			distdir = distdir + 1;
		}
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "diste")) {
			distdir = distdir + 1;
		}
		// Requiring at least one flag keeps the later level / distdir division from dividing by
		// zero.
		if (distdir >= 1) {
			if (world instanceof ILevelExtension _ext) {
				IFluidHandler _fh = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), null);
				if (_fh != null) {
					// getEnergyStored returns an int, so the division truncates: 190 energy gives
					// 10 units of water, and anything under 19 gives an empty stack.
					_fh.fill(new FluidStack(Fluids.WATER, (int) (getEnergyStored(world, BlockPos.containing(x, y, z), null) / 19)), IFluidHandler.FluidAction.EXECUTE);
				}
			}
			EnergyEvolutionMod.LOGGER.warn(new DecimalFormat("##.##").format(getFluidTankLevel(world, BlockPos.containing(x, y, z), 1, null)));
			EnergyEvolutionMod.LOGGER.warn(new DecimalFormat("##.##").format(getEnergyStored(world, BlockPos.containing(x, y, z), null)));
			// A simulated drain reports how much of up to 8000 the tank would give without moving
			// any fluid, and the real drain below removes this same amount.
			level = drainTankSimulate(world, BlockPos.containing(x, y, z), 8000, null);
			EnergyEvolutionMod.LOGGER.warn(new DecimalFormat("##.##").format(level));
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _ies = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				if (_ies != null) {
					// Extracts the full amount read from storage, so energy left over after the
					// division by 19 is removed as well.
					_ies.extractEnergy(getEnergyStored(world, BlockPos.containing(x, y, z), null), false);
				}
			}
			if (world instanceof ILevelExtension _ext) {
				IFluidHandler _fh = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), null);
				if (_fh != null) {
					_fh.drain((int) level, IFluidHandler.FluidAction.EXECUTE);
				}
			}
			// Sides map to neighbours as up y+1, north z-1, south z+1, west x-1 and east x+1. Each
			// share is level / distdir cast to int, so 1000 units over 3 sides offers 333 to each.
			// fill returns what the neighbour accepted, and that is added to filled.
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distup")) {
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fh = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y + 1, z), null);
					if (_fh != null) {
						filled = filled + _fh.fill(new FluidStack(Fluids.WATER, (int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
					}
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distn")) {
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fh = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z - 1), null);
					if (_fh != null) {
						filled = filled + _fh.fill(new FluidStack(Fluids.WATER, (int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
					}
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "dists")) {
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fh = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z + 1), null);
					if (_fh != null) {
						filled = filled + _fh.fill(new FluidStack(Fluids.WATER, (int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
					}
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distw")) {
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fh = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x - 1, y, z), null);
					if (_fh != null) {
						filled = filled + _fh.fill(new FluidStack(Fluids.WATER, (int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
					}
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "diste")) {
				if (world instanceof ILevelExtension _ext) {
					IFluidHandler _fh = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x + 1, y, z), null);
					if (_fh != null) {
						filled = filled + _fh.fill(new FluidStack(Fluids.WATER, (int) (level / distdir)), IFluidHandler.FluidAction.EXECUTE);
					}
				}
			}
			// Water that no side took, including the truncated remainder, goes back into the pump.
			if (world instanceof ILevelExtension _ext) {
				IFluidHandler _fh = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), null);
				if (_fh != null)
					_fh.fill(new FluidStack(Fluids.WATER, (int) (level - filled)), IFluidHandler.FluidAction.EXECUTE);
			}
		}
	}

	/**
	 * Reads a boolean from the block entity's persistent data, and a missing block entity or a
	 * missing tag reads as false.
	 */
	private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getBooleanOr(tag, false) : false;
	}

	/**
	 * With a null direction this queries the unsided energy capability, and it returns 0 when the
	 * level has no capability support or no storage exists at pos.
	 */
	public static int getEnergyStored(LevelAccessor level, BlockPos pos, Direction direction) {
		if (level instanceof ILevelExtension ext) {
			IEnergyStorage energy = ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, direction);
			if (energy != null)
				return energy.getEnergyStored();
		}
		return 0;
	}

	/**
	 * Returns the amount held in the given tank index, or 0 when no fluid handler is found.
	 */
	private static int getFluidTankLevel(LevelAccessor level, BlockPos pos, int tankid, Direction direction) {
		if (level instanceof ILevelExtension ext) {
			IFluidHandler fluidtank = ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, direction);
			if (fluidtank != null) {
				FluidStack stack = fluidtank.getFluidInTank(tankid);
				return stack.getAmount();
			}
		}
		return 0;
	}

	/**
	 * Drains in SIMULATE mode so the tank is left unchanged, and returns 0 when no handler exists.
	 */
	private static int drainTankSimulate(LevelAccessor level, BlockPos pos, int amount, Direction direction) {
		if (level instanceof ILevelExtension ext) {
			IFluidHandler fluidtank = ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, direction);
			if (fluidtank != null) {
				FluidStack stack = fluidtank.drain(amount, IFluidHandler.FluidAction.SIMULATE);
				return stack.getAmount();
			}
		}
		return 0;
	}
}
