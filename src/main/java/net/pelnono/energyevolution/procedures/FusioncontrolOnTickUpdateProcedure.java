/*
 * Runs one update of a block that turns pairs of matching items in its two input slots into
 * energy, heat and sometimes a product item, then passes its stored energy to neighbouring blocks.
 * Each call first drains a stability value by an amount that grows with the square of the
 * temperature. It then tries five item and temperature cases in order, and the first one that
 * matches runs. That case consumes one item from each input slot, adds an output item, adds a
 * fixed amount of energy, sets a fixed temperature, and may cause an explosion. If no case
 * matches, the temperature drops a little instead. State is shared through the block entity's
 * persistent data, its item and energy capabilities, and the world's fissiontimer map variable.
 */
package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.init.EnergyEvolutionModItems;
import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only static methods. Nothing is kept between calls except the block entity's persistent
 * data and the world's map variables.
 */
public class FusioncontrolOnTickUpdateProcedure {
	/**
	 * BlockPos.containing floors each coordinate, so fractional inputs inside one block all
	 * address that block. Every read and write looks up the block entity or capability again
	 * instead of keeping a reference. The returned text is built from values read after all of
	 * this call's changes.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// Counts how many of the six output sides are enabled, from 0 to 6. It is a double, so the
		// energy share below is divided as floating point before the int cast.
		double distdir = 0;
		// Only the server changes the stability value.
		if (!world.isClientSide()) {
			BlockPos _bp = BlockPos.containing(x, y, z);
			BlockEntity _blockEntity = world.getBlockEntity(_bp);
			BlockState _bs = world.getBlockState(_bp);
			// This reads the temperature left by the previous call, because the branches below
			// overwrite it later in this call. Stability drops by 0.5 times the square of the
			// temperature in thousands. At 1300 it loses 0.5 × 1.3 × 1.3 = 0.845 per call, and at
			// 13000 it loses 84.5. Nothing stops it from going below zero.
			if (_blockEntity != null)
				_blockEntity.getPersistentData().putDouble("stabilityfield", (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "stabilityfield") - ((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") / 1000) * 0.5 * (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") / 1000))));
			// UPDATE_ALL tells neighbours and clients the block changed, so they see the new
			// persistent data.
			if (world instanceof Level _level)
				_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
		}
		// Only the first matching case runs. Each case needs the same item in both input slots and
		// a minimum temperature, and item counts are not checked here. An empty slot reads as air,
		// so it matches no case. Hydrogen needs a temperature of 1000 or more.
		if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getItem() == EnergyEvolutionModItems.HYDROGEN.get()
				&& itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getItem() == EnergyEvolutionModItems.HYDROGEN.get()
				&& getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") >= 1000)) {
			// The counts of all three slots are saved as in1, in2 and out before any slot changes.
			// This order matters because the consumption steps below read in1 and in2 back from
			// persistent data instead of from the slots. The save runs only on the server.
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					_blockEntity.getPersistentData().putDouble("in1", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount());
					_blockEntity.getPersistentData().putDouble("in2", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getCount());
					_blockEntity.getPersistentData().putDouble("out", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).getCount());
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			// Items are consumed and produced only while the world's fissiontimer map variable is
			// 0. This method never changes that value, so the three gated steps either all run or
			// all skip.
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.HYDROGEN.get());
					// Slot 0 is replaced by a new stack one smaller than the saved count. An in1
					// of 5 gives 4. An in1 of 1 gives a count of 0, which ItemStack treats as
					// empty, so the slot is cleared.
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in1") - 1));
					capSlot.setStackInSlot(0, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.HYDROGEN.get());
					// Slot 1 follows the same rule, using in2.
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in2") - 1));
					capSlot.setStackInSlot(1, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					// One helium is added to slot 2. A slot that holds another item or a full stack
					// keeps it, and that helium is not made.
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.HELIUM.get());
					// With simulate set to false the insert is committed. Any remainder it returns
					// is dropped.
					capSlot.insertItem(2, _setstack, false);
				}
			}
			// Energy goes into the block's own storage on every call where this case matches, even
			// when fissiontimer blocked the item steps. receiveEnergy takes no more than the
			// storage's capacity and rate limits allow.
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				if (_entityEnergyStorage != null)
					_entityEnergyStorage.receiveEnergy(13753, false);
			}
			// The temperature is set to a fixed 1300, not raised by an amount. That stays above
			// the 1000 this case needs, so the case keeps matching while both slots hold hydrogen.
			// The next call's stability drain uses this value, 0.845 per call.
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("temperature", 1300);
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			// This check runs after this call's writes. A missing containmentfield flag reads as
			// false, so a block entity without that flag explodes as soon as any case runs. A
			// stability of 0 or less also triggers the explosion. With ExplosionInteraction.NONE
			// no blocks are broken. Across the five cases only the radius changes, and here it is
			// 12.
			if ((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "stabilityfield") <= 0 || !getBlockNBTLogic(world, BlockPos.containing(x, y, z), "containmentfield")) && world instanceof Level _level) {
				if (!_level.isClientSide())
					_level.explode(null, x, y, z, 12, Level.ExplosionInteraction.NONE);
			}
		} else if ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getItem() == EnergyEvolutionModItems.HELIUM.get()
				&& itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getItem() == EnergyEvolutionModItems.HELIUM.get()
				&& getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") >= 2000)) {
			// A helium pair at 2000 or more runs the same steps as the hydrogen case. It produces
			// carbonm, adds 14514 energy, fixes the temperature at 2600, and explodes with radius
			// 20. At 2600 the stability drain is 3.38 per call.
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					_blockEntity.getPersistentData().putDouble("in1", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount());
					_blockEntity.getPersistentData().putDouble("in2", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getCount());
					_blockEntity.getPersistentData().putDouble("out", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).getCount());
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.HELIUM.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in1") - 1));
					capSlot.setStackInSlot(0, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.HELIUM.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in2") - 1));
					capSlot.setStackInSlot(1, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.CARBONM.get());
					capSlot.insertItem(2, _setstack, false);
				}
			}
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				if (_entityEnergyStorage != null)
					_entityEnergyStorage.receiveEnergy(14514, false);
			}
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("temperature", 2600);
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if ((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "stabilityfield") <= 0 || !getBlockNBTLogic(world, BlockPos.containing(x, y, z), "containmentfield")) && world instanceof Level _level) {
				if (!_level.isClientSide())
					_level.explode(null, x, y, z, 20, Level.ExplosionInteraction.NONE);
			}
		} else if (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getItem() == EnergyEvolutionModItems.CARBONM.get()
				&& getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") >= 5000
				&& itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getItem() == EnergyEvolutionModItems.CARBONM.get()) {
			// A carbonm pair at 5000 or more produces nitrogen, adds 19837 energy, fixes the
			// temperature at 6500, and explodes with radius 30. The temperature test sits between
			// the two slot tests, but && makes the order irrelevant to the result.
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					_blockEntity.getPersistentData().putDouble("in1", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount());
					_blockEntity.getPersistentData().putDouble("in2", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getCount());
					_blockEntity.getPersistentData().putDouble("out", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).getCount());
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.CARBONM.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in1") - 1));
					capSlot.setStackInSlot(0, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.CARBONM.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in2") - 1));
					capSlot.setStackInSlot(1, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.NITROGEN.get());
					capSlot.insertItem(2, _setstack, false);
				}
			}
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				if (_entityEnergyStorage != null)
					_entityEnergyStorage.receiveEnergy(19837, false);
			}
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("temperature", 6500);
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if ((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "stabilityfield") <= 0 || !getBlockNBTLogic(world, BlockPos.containing(x, y, z), "containmentfield")) && world instanceof Level _level) {
				if (!_level.isClientSide())
					_level.explode(null, x, y, z, 30, Level.ExplosionInteraction.NONE);
			}
		} else if (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getItem() == EnergyEvolutionModItems.NITROGEN.get()
				&& getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") >= 8000
				&& itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getItem() == EnergyEvolutionModItems.NITROGEN.get()) {
			// A nitrogen pair at 8000 or more produces oxygen, adds 29724 energy, fixes the
			// temperature at 10400, and explodes with radius 40. The next drain is 0.5 × 10.4 ×
			// 10.4 = 54.08.
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					_blockEntity.getPersistentData().putDouble("in1", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount());
					_blockEntity.getPersistentData().putDouble("in2", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getCount());
					_blockEntity.getPersistentData().putDouble("out", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).getCount());
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.NITROGEN.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in1") - 1));
					capSlot.setStackInSlot(0, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.NITROGEN.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in2") - 1));
					capSlot.setStackInSlot(1, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.OXYGEN.get());
					capSlot.insertItem(2, _setstack, false);
				}
			}
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				if (_entityEnergyStorage != null)
					_entityEnergyStorage.receiveEnergy(29724, false);
			}
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("temperature", 10400);
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if ((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "stabilityfield") <= 0 || !getBlockNBTLogic(world, BlockPos.containing(x, y, z), "containmentfield")) && world instanceof Level _level) {
				if (!_level.isClientSide())
					_level.explode(null, x, y, z, 40, Level.ExplosionInteraction.NONE);
			}
		} else if (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getItem() == EnergyEvolutionModItems.OXYGEN.get()
				&& getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") >= 10000
				&& itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getItem() == EnergyEvolutionModItems.OXYGEN.get()) {
			// An oxygen pair at 10000 or more consumes both inputs without making a product. It
			// adds 38850 energy, fixes the temperature at 13000, and explodes with radius 48.
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null) {
					_blockEntity.getPersistentData().putDouble("in1", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).getCount());
					_blockEntity.getPersistentData().putDouble("in2", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).getCount());
					_blockEntity.getPersistentData().putDouble("out", itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).getCount());
				}
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.OXYGEN.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in1") - 1));
					capSlot.setStackInSlot(0, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					ItemStack _setstack = new ItemStack(EnergyEvolutionModItems.OXYGEN.get());
					_setstack.setCount((int) (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "in2") - 1));
					capSlot.setStackInSlot(1, _setstack);
				}
			}
			if ((EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer) == 0) {
				if (world instanceof ILevelExtension _ext && _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z), null) instanceof IItemHandlerModifiable capSlot) {
					// Oxygen makes no product: an empty stack of air adds nothing to slot 2.
					ItemStack _setstack = new ItemStack(Blocks.AIR);
					capSlot.insertItem(2, _setstack, false);
				}
			}
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				if (_entityEnergyStorage != null)
					_entityEnergyStorage.receiveEnergy(38850, false);
			}
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("temperature", 13000);
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
			if ((getBlockNBTNumber(world, BlockPos.containing(x, y, z), "stabilityfield") <= 0 || !getBlockNBTLogic(world, BlockPos.containing(x, y, z), "containmentfield")) && world instanceof Level _level) {
				if (!_level.isClientSide())
					_level.explode(null, x, y, z, 48, Level.ExplosionInteraction.NONE);
			}
		} else {
			// When no case matches, the temperature drops by 0.005 per call with no lower limit.
			// Falling from 1300 to 1000 takes 300 / 0.005 = 60000 calls. Stability is not restored
			// on this path either.
			if (!world.isClientSide()) {
				BlockPos _bp = BlockPos.containing(x, y, z);
				BlockEntity _blockEntity = world.getBlockEntity(_bp);
				BlockState _bs = world.getBlockState(_bp);
				if (_blockEntity != null)
					_blockEntity.getPersistentData().putDouble("temperature", (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") - 0.005));
				if (world instanceof Level _level)
					_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
			}
		}
		// Each enabled flag adds one. A missing flag reads as false and adds nothing.
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distdown")) {
			distdir = distdir + 1;
		}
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
		// split the stored energy evenly across the enabled sides, then empty the controller
		if (distdir >= 1) {
			// getEnergyStored is read again for each side. Offering energy to a neighbour does not
			// take it from this block, so every enabled side is offered the same share. With 13753
			// stored and 2 sides, each side gets (int) 6876.5 = 6876. Down is y - 1, and a side
			// with no energy capability gets nothing.
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distdown")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, (y - 1), z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) (getEnergyStored(world, BlockPos.containing(x, y, z), null) / distdir), false);
				}
			}
			// Up is y + 1.
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distup")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, (y + 1), z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) (getEnergyStored(world, BlockPos.containing(x, y, z), null) / distdir), false);
				}
			}
			// North is z - 1 and south is z + 1, as on Minecraft's axes. West and east below are x
			// - 1 and x + 1.
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distn")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, (z - 1)), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) (getEnergyStored(world, BlockPos.containing(x, y, z), null) / distdir), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "dists")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, (z + 1)), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) (getEnergyStored(world, BlockPos.containing(x, y, z), null) / distdir), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "distw")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing((x - 1), y, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) (getEnergyStored(world, BlockPos.containing(x, y, z), null) / distdir), false);
				}
			}
			if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "diste")) {
				if (world instanceof ILevelExtension _ext) {
					IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing((x + 1), y, z), null);
					if (_entityEnergyStorage != null)
						_entityEnergyStorage.receiveEnergy((int) (getEnergyStored(world, BlockPos.containing(x, y, z), null) / distdir), false);
				}
			}
			// After all offers, the block's storage is asked to give up everything it holds, no
			// matter how much the neighbours accepted. The storage's own extraction limit still
			// caps how much actually leaves.
			if (world instanceof ILevelExtension _ext) {
				IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
				if (_entityEnergyStorage != null)
					_entityEnergyStorage.extractEnergy(getEnergyStored(world, BlockPos.containing(x, y, z), null), false);
			}
		}
		// The fields are joined with no separators, giving text like "stability: 95.0temperature:
		// 1300.0containment: true". The doubles use Java's default string form.
		return "stability: " + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "stabilityfield") + "temperature: " + getBlockNBTNumber(world, BlockPos.containing(x, y, z), "temperature") + "containment: "
				+ getBlockNBTLogic(world, BlockPos.containing(x, y, z), "containmentfield");
	}

	/**
	 * Returns -1 when there is no block entity and 0 when the tag is missing. A missing tag
	 * therefore looks the same as a stored 0.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDoubleOr(tag, 0);
		return -1;
	}

	/**
	 * Returns the handler's own stack, not a copy; the callers above only read it.
	 * Returns the empty stack when the block exposes no item handler.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int index) {
		// Only levels that implement ILevelExtension can be asked for capabilities. Any other
		// LevelAccessor gets the empty stack.
		if (world instanceof ILevelExtension _ext) {
			IItemHandler _hand = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (_hand != null)
				return _hand.getStackInSlot(index);
		}
		return ItemStack.EMPTY;
	}

	/**
	 * Gives false both when the block entity is missing and when the tag is missing.
	 */
	private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getBooleanOr(tag, false);
		return false;
	}

	/**
	 * Public, unlike the other helpers. Passing null as the side asks for the storage without
	 * naming a face. Returns 0 when there is no energy capability, which also makes every
	 * neighbour's share 0.
	 */
	public static int getEnergyStored(LevelAccessor level, BlockPos pos, Direction side) {
		if (level instanceof ILevelExtension _ext) {
			IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, side);
			if (_entityEnergyStorage != null)
				return _entityEnergyStorage.getEnergyStored();
		}
		return 0;
	}
}
