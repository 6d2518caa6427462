// Stand-in for NeoForge 21.5: not the real class.
package net.neoforged.neoforge.items.wrapper;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/** The slots a container opens to one side, numbered from 0 in the order the container lists them. */
public class SidedInvWrapper implements IItemHandlerModifiable {
	protected final WorldlyContainer inv;
	@Nullable
	protected final Direction side;

	public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) {
		this.inv = inv;
		this.side = side;
	}

	private int getSlot(int slot) {
		int[] slots = inv.getSlotsForFace(side);
		return slot < slots.length ? slots[slot] : -1;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		int index = getSlot(slot);
		return index == -1 ? ItemStack.EMPTY : inv.getItem(index);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		int index = getSlot(slot);
		if (index != -1)
			inv.setItem(index, stack);
	}

	/** Adds to an empty slot or to a stack of the same item, up to its stack size, where the face lets it in. */
	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		int index = getSlot(slot);
		ItemStack held = index == -1 ? ItemStack.EMPTY : inv.getItem(index);
		if (stack.isEmpty() || index == -1 || !held.isEmpty() && held.getItem() != stack.getItem() || !inv.canPlaceItemThroughFace(index, stack, side))
			return stack;
		int moved = Math.max(0, Math.min(stack.getCount(), stack.getMaxStackSize() - held.getCount()));
		if (!simulate && moved > 0)
			inv.setItem(index, stack.copyWithCount(held.getCount() + moved));
		return stack.copyWithCount(stack.getCount() - moved);
	}
}
