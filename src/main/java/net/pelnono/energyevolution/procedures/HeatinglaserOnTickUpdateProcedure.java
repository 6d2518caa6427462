/*
 * Drives a heating laser that needs a fusion control block two blocks above it. While a redstone
 * signal is read on a horizontal side and enough energy is stored, it raises the control block's
 * "temperature" toward the laser's own "desiredtemp" and extracts an energy cost. When energy
 * falls short, it opens a failure menu for the player passed in. Both the temperature and the
 * target are kept in block entity persistent data.
 */
package net.pelnono.energyevolution.procedures;

import io.netty.buffer.Unpooled;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;
import net.pelnono.energyevolution.world.inventory.HeatingfailedMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class HeatinglaserOnTickUpdateProcedure {
	/**
	 * The early return means nothing heats when no entity is passed, even though the entity is
	 * only used for the failure menu.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.getBlockState(BlockPos.containing(x, y + 2, z)).getBlock() == EnergyEvolutionModBlocks.FUSIONCONTROL.get()) {
			// Only north, south, west and east are read at the laser's own position. A signal for
			// up or down does not activate it.
			if (((world instanceof Level _getlevel ? _getlevel.getSignal(BlockPos.containing(x, y, z), Direction.NORTH) : 0) > 0)
					|| ((world instanceof Level _getlevel ? _getlevel.getSignal(BlockPos.containing(x, y, z), Direction.SOUTH) : 0) > 0)
					|| ((world instanceof Level _getlevel ? _getlevel.getSignal(BlockPos.containing(x, y, z), Direction.WEST) : 0) > 0)
					|| ((world instanceof Level _getlevel ? _getlevel.getSignal(BlockPos.containing(x, y, z), Direction.EAST) : 0) > 0)) {
				// The cost is 50 × (desiredtemp / 1000)². For a desiredtemp of 1500 that is 112.5,
				// compared as a double against the stored energy.
				if ((getEnergyStored(world, BlockPos.containing(x, y, z), null)) >= (50 * (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "desiredtemp") / 1000) * (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "desiredtemp") / 1000))) {
					// Heating stops once the control block's temperature reaches desiredtemp, but
					// the last step can pass it: from 9998 with a step of +5 it ends at 10003.
					if (!((getBlockNBTNumber(world, BlockPos.containing(x, y + 2, z), "temperature")) >= (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "desiredtemp")))) {
						if (!world.isClientSide()) {
							BlockPos _bp = BlockPos.containing(x, y + 2, z);
							BlockEntity _blockEntity = world.getBlockEntity(_bp);
							BlockState _bs = world.getBlockState(_bp);
							// Temperature rises by 10 × cost / desiredtemp, written as desiredtemp /
							// 2000 so that a desiredtemp of 0 adds 0, not NaN. For example, 10000 gives
							// +5 per tick.
							if (_blockEntity != null)
								_blockEntity.getPersistentData().putDouble("temperature", ((getBlockNBTNumber(world, BlockPos.containing(x, y + 2, z), "temperature"))
										+ (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "desiredtemp") / 2000)));
							if (world instanceof Level _level)
								_level.sendBlockUpdated(_bp, _bs, _bs, Block.UPDATE_ALL);
						}
					}
					// Energy is extracted whether or not the heating step ran, so a laser already
					// at its target still pays on each call. The int cast truncates, so 112.5
					// becomes 112.
					if (world instanceof ILevelExtension _ext) {
						IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, BlockPos.containing(x, y, z), null);
						if (_entityEnergyStorage != null)
							_entityEnergyStorage.extractEnergy((int) (50 * (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "desiredtemp") / 1000) * (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "desiredtemp") / 1000)), false);
					}
				} else {
					// Reached when stored energy is below the cost. Only a ServerPlayer is shown
					// the menu, and other entities get nothing.
					if (entity instanceof ServerPlayer _ent) {
						BlockPos _bpos = BlockPos.containing(x, y, z);
						_ent.openMenu(new MenuProvider() {
							@Override
							public Component getDisplayName() {
								return Component.literal("Heatingfailed");
							}

							@Override
							public boolean shouldTriggerClientSideContainerClosingOnOpen() {
								return false;
							}

							@Override
							public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
								// The laser's position is written into the buffer handed to the
								// menu, and the same position is also passed to openMenu.
								return new HeatingfailedMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
							}
						}, _bpos);
					}
				}
			}
		}
	}

	/**
	 * Returns the stored energy, or 0 when the block exposes no energy storage, which makes the
	 * cost check fail for any positive cost.
	 */
	public static int getEnergyStored(LevelAccessor level, BlockPos pos, Direction side) {
		if (level instanceof ILevelExtension _ext) {
			IEnergyStorage _entityEnergyStorage = _ext.getCapability(Capabilities.EnergyStorage.BLOCK, pos, side);
			if (_entityEnergyStorage != null)
				return _entityEnergyStorage.getEnergyStored();
		}
		return 0;
	}

	/**
	 * Returns -1 without a block entity and 0 for an absent tag. A missing desiredtemp therefore
	 * gives a cost of 0 and no heating while the temperature is at least 0.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDoubleOr(tag, 0);
		return -1;
	}
}
