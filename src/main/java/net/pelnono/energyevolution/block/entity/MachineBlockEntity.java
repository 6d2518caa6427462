/*
 * Common storage for the machine block entities: item slots in a number fixed by each subclass, an
 * energy buffer and a fluid tank. Energy and fluid changes, setItem, and removeItem calls that
 * take something all mark the block entity dirty. saveAdditional and loadAdditional store all
 * three in the block entity's tag. The update packet and update tag reuse the full save, so
 * clients hold the same contents as the server. The WorldlyContainer methods expose the slots to
 * menus and automation.
 */
package net.pelnono.energyevolution.block.entity;

import java.util.Collections;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

/**
 * The slots, energy and water shared by the mod's block entities, saved with the world and sent to
 * clients. Every face may fill and empty every slot. Each subclass hands out only the storage that
 * EnergyEvolutionModBlockEntities registers for it.
 */
public abstract class MachineBlockEntity extends BlockEntity implements WorldlyContainer {
	/**
	 * Not final because loadAdditional replaces the list; its size is set by the constructor's
	 * slots argument and kept across loads.
	 */
	private NonNullList<ItemStack> stacks;
	/**
	 * Takes or gives any amount up to its capacity in one call, so no amount a procedure names is
	 * cut by a rate.
	 */
	protected final EnergyStorage energyStorage = new EnergyStorage(500000, 500000, 500000, 0) {
		@Override
		public int receiveEnergy(int maxReceive, boolean simulate) {
			// Only real transfers mark the block entity dirty, so a simulated check never causes a
			// save.
			int retval = super.receiveEnergy(maxReceive, simulate);
			if (!simulate)
				setChanged();
			return retval;
		}

		@Override
		public int extractEnergy(int maxExtract, boolean simulate) {
			int retval = super.extractEnergy(maxExtract, simulate);
			if (!simulate)
				setChanged();
			return retval;
		}
	};
	/**
	 * Accepts any fluid up to 8000 mB; each change marks the block entity dirty so that the level
	 * saves it.
	 */
	protected final FluidTank fluidTank = new FluidTank(8000) {
		@Override
		protected void onContentsChanged() {
			super.onContentsChanged();
			setChanged();
		}
	};

	protected MachineBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state, int slots) {
		super(type, position, state);
		// A size of 0 is allowed: that entity has no slots, getSlotsForFace gives an empty array
		// and isEmpty is always true.
		this.stacks = NonNullList.withSize(slots, ItemStack.EMPTY);
	}

	@Override
	protected void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// The list is rebuilt at the current size before loading, so slots absent from the tag
		// come back empty instead of keeping old items.
		this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// Energy is read only when the key holds an IntTag, which is the form serializeNBT writes;
		// otherwise the stored energy keeps its current value.
		if (compound.get("energyStorage") instanceof IntTag intTag)
			energyStorage.deserializeNBT(lookupProvider, intTag);
		// getCompoundOrEmpty lets a missing tank entry read as an empty compound instead of
		// failing.
		fluidTank.readFromNBT(lookupProvider, compound.getCompoundOrEmpty("fluidTank"));
	}

	@Override
	protected void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.put("energyStorage", energyStorage.serializeNBT(lookupProvider));
		compound.put("fluidTank", fluidTank.writeToNBT(lookupProvider, new CompoundTag()));
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// The packet carries the tag from getUpdateTag below whenever the level sends a block
		// update.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// Sending the full save means slots, energy and water all reach the client's copy of the
		// block entity.
		return this.saveWithFullMetadata(lookupProvider);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public boolean isEmpty() {
		return stacks.stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int slot) {
		return stacks.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		// Only a removal that actually took items marks the block entity dirty.
		ItemStack itemstack = ContainerHelper.removeItem(stacks, slot, amount);
		if (!itemstack.isEmpty())
			setChanged();
		return itemstack;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		// Unlike removeItem, this takes the whole stack and does not mark the block entity dirty.
		return ContainerHelper.takeItem(stacks, slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// There is no range check: a slot outside 0 to size minus 1 throws.
		stacks.set(slot, stack);
		setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		return Container.stillValidBlockEntity(this, player);
	}

	@Override
	public void clearContent() {
		// Empties every slot without marking the block entity dirty.
		Collections.fill(stacks, ItemStack.EMPTY);
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// For example, three slots give every face [0, 1, 2], and zero slots give an empty array.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return true;
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		return true;
	}
}
