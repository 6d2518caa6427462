/*
 * Runs one tick of a fission control block. When slot 0 of its item handler holds uranium or
 * plutonium ingots, it records slot counts in the block entity's persistent data, turns one ingot
 * into one waste item on certain values of the shared fissiontimer, explodes when tank 0 is empty,
 * drains the tank and splits a fixed energy output among the neighbours whose dist flags are set.
 * The two fuel branches have the same shape and differ only in items, explosion power, drain
 * amount and energy total. The private helpers read the item handler, fluid handler and persistent
 * data, and each returns a default when the capability or block entity is absent. The returned
 * string reports the amount in tank 0 whether or not any fuel is present.
 */
package net.pelnono.energyevolution.procedures;

import java.text.DecimalFormat;

import net.pelnono.energyevolution.init.EnergyEvolutionModItems;
import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FissioncontrolblockOnTickUpdateProcedure {
	/**
	 * The uranium branch leaves slot 0 holding uranium or nothing, so the plutonium check that
	 * follows cannot match in the same call, and at most one branch acts. distdir is local, so it
	 * starts again from 0 on every call.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// Counts the flagged output sides. It stays 0 when no flag is set, but every division by
		// it sits behind a flag check, so it is at least 1 wherever it is used.
		double distdir = 0;
		if (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getItem() == EnergyEvolutionModItems.URANIUMINGOT.get()) {
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					// These counts come from the live slots, so on the server the "in" value read
					// just below equals the current slot 0 count. On the client the value is
					// whatever was last stored.
					_blockEntity.getPersistentData().putDouble("in", (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount()));
					_blockEntity.getPersistentData().putDouble("out", (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getCount()));
				}
				// UPDATE_ALL resends the block so clients see the updated "in" and "out" values.
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			// fissiontimer is a shared map variable that this procedure only reads. One ingot is
			// consumed when it equals 100 and again when it equals 0, and it holds a single value
			// per call, so at most one of the two checks fires.
			if (((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 100)) {
				{
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get());
					// The new count is the stored "in" minus one, so 5 becomes 4. At 1 the count
					// becomes 0, which gives an empty stack that clears the slot. With no block
					// entity the helper returns -1, giving -2, which is also empty.
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in") - 1));
					// setStackInSlot overwrites slot 0 directly and is only reached when the
					// handler is modifiable. A non-modifiable handler leaves the fuel untouched,
					// and the waste insertion below is skipped too.
					if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable _itemHandlerModifiableSet)
						_itemHandlerModifiableSet.setStackInSlot(0, _setstack);
				}
				{
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.URANIUMWASTE.get());
					// One waste is added to slot 1. A slot that holds another item or a full stack
					// keeps it, and that waste is not made.
					if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable _itemHandlerModifiableSet)
						_itemHandlerModifiableSet.insertItem(1, _setstack, false);
				}
			}
			// Repeats the consumption above for the other timer value, again using "in" minus one
			// and one waste item.
			if (EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer == 0) {
				{
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in") - 1));
					if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable _itemHandlerModifiableSet)
						_itemHandlerModifiableSet.setStackInSlot(0, _setstack);
				}
				{
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.URANIUMWASTE.get());
					if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable _itemHandlerModifiableSet)
						_itemHandlerModifiableSet.insertItem(1, _setstack, false);
				}
			}
			// The empty-tank test runs before this call's drain, so a tank drained to 0 explodes
			// on the next call. A block with no fluid handler also reads as 0. Power 4 with
			// ExplosionInteraction.NONE harms entities without breaking blocks, and the call
			// carries on to drain and output energy afterwards.
			if (((getFluidTankLevel(world, BlockPos.containing(x, y, z), 0, null)) <= 0)) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.explode(null, x, y, z, 4, Level.ExplosionInteraction.NONE);
					}
				}
			}
			{
				IFluidHandler _fluidHandler = null;
				if (world instanceof ILevelExtension _ext)
					_fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), null);
				// drain(5, EXECUTE) takes up to 5 units of whatever fluid the handler holds. The
				// handler chooses the tank, and a tank holding less simply yields less.
				if (_fluidHandler != null)
					_fluidHandler.drain(5, IFluidHandler.FluidAction.EXECUTE);
			}
			// Each of the six boolean flags adds 1. A missing tag or missing block entity counts
			// as false.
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
			// Each flagged side receives (int)(200 / distdir), truncated. Three flags give 66
			// each, 198 in total, and a single flag gives the full 200. The return value of
			// receiveEnergy is ignored, so any energy a neighbour refuses is not kept.
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distdown")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x, y - 1, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((200 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distup")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x, y + 1, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((200 / distdir)), false);
				}
			}
			// distn targets z - 1 (north), dists z + 1, distw x - 1 and diste x + 1, matching
			// Minecraft's axis directions.
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distn")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x, y, z - 1), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((200 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "dists")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x, y, z + 1), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((200 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distw")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x - 1, y, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((200 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "diste")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x + 1, y, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((200 / distdir)), false);
				}
			}
		}
		// Repeats the uranium steps with PLUTWASTE as the waste, an explosion of power 8, a drain
		// of 10 and 400 energy split across the flagged sides.
		if (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getItem() == EnergyEvolutionModItems.PLUTONIUMINGOT.get()) {
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					_blockEntity.getPersistentData().putDouble("in", (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount()));
					_blockEntity.getPersistentData().putDouble("out", (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getCount()));
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if (((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 100)) {
				{
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.PLUTONIUMINGOT.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in") - 1));
					if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable _itemHandlerModifiableSet)
						_itemHandlerModifiableSet.setStackInSlot(0, _setstack);
				}
				{
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.PLUTWASTE.get());
					if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable _itemHandlerModifiableSet)
						_itemHandlerModifiableSet.insertItem(1, _setstack, false);
				}
			}
			if (EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer == 0) {
				{
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.PLUTONIUMINGOT.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in") - 1));
					if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable _itemHandlerModifiableSet)
						_itemHandlerModifiableSet.setStackInSlot(0, _setstack);
				}
				{
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.PLUTWASTE.get());
					if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable _itemHandlerModifiableSet)
						_itemHandlerModifiableSet.insertItem(1, _setstack, false);
				}
			}
			// Explodes when tank 0 reads exactly 0, which includes the case where no fluid handler
			// is found.
			if ((getFluidTankLevel(world, BlockPos.containing(x, y, z), 0, null)) == 0) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.explode(null, x, y, z, 8, Level.ExplosionInteraction.NONE);
					}
				}
			}
			{
				IFluidHandler _fluidHandler = null;
				if (world instanceof ILevelExtension _ext)
					_fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, BlockPos.containing(x, y, z), null);
				if (_fluidHandler != null)
					_fluidHandler.drain(10, IFluidHandler.FluidAction.EXECUTE);
			}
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
			// 400 / distdir also truncates: three flags give 133 each, and two give 200 each.
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distdown")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x, y - 1, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((400 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distup")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x, y + 1, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((400 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distn")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x, y, z - 1), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((400 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "dists")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x, y, z + 1), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((400 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distw")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x - 1, y, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((400 / distdir)), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "diste")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK,
							BlockPos.containing(x + 1, y, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) ((400 / distdir)), false);
				}
			}
		}
		// Built on every call, even with no fuel, and read after the drain, so it shows the amount
		// left after this call. DecimalFormat "##.##" prints the integer amount without decimals,
		// so 1500 becomes "water: 1500".
		return "water: "
				+ (new DecimalFormat("##.##").format(getFluidTankLevel(world, BlockPos.containing(x, y, z), 0, null)));
	}

	/**
	 * Returns ItemStack.EMPTY when the world offers no capability lookup or the block exposes no
	 * item handler, so the fuel comparisons in execute fail.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slot) {
		if (world instanceof ILevelExtension _ext) {
			IItemHandler _itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (_itemHandler != null)
				return _itemHandler.getStackInSlot(slot);
		}
		return ItemStack.EMPTY;
	}

	/**
	 * Returns -1 without a block entity and 0 for an absent tag. Callers subtract 1 from the
	 * result, so both defaults produce a non-positive count.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDoubleOr(tag, 0);
		return -1;
	}

	/**
	 * Gives the amount in the given tank, or 0 when no fluid handler exists. The empty-tank checks
	 * treat both cases alike.
	 */
	private static int getFluidTankLevel(LevelAccessor level, BlockPos pos, int tank, Direction side) {
		if (level instanceof ILevelExtension _ext) {
			IFluidHandler _fluidHandler = _ext.getCapability(Capabilities.FluidHandler.BLOCK, pos, side);
			if (_fluidHandler != null)
				return _fluidHandler.getFluidInTank(tank).getAmount();
		}
		return 0;
	}

	/**
	 * Returns false both for a missing block entity and for an absent tag.
	 */
	private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getBooleanOr(tag, false);
		return false;
	}
}
