// Stand-in for NeoForge 21.5: not the real class.
package net.neoforged.neoforge.fluids.capability.templates;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/** One tank of one fluid at a time, up to its capacity. */
public class FluidTank implements IFluidHandler {
	protected FluidStack fluid = FluidStack.EMPTY;
	protected int capacity;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	public int getFluidAmount() {
		return fluid.getAmount();
	}

	@Override
	public FluidStack getFluidInTank(int tank) {
		return fluid;
	}

	@Override
	public int fill(FluidStack resource, FluidAction action) {
		// No validator is checked; NeoForge's FluidTank also rejects fluids its validator refuses.
		if (resource.isEmpty() || !fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(fluid, resource))
			return 0;
		int filled = Math.min(capacity - getFluidAmount(), resource.getAmount());
		if (action.execute() && filled > 0) {
			fluid = resource.copyWithAmount(getFluidAmount() + filled);
			onContentsChanged();
		}
		return filled;
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action) {
		int drained = Math.min(getFluidAmount(), maxDrain);
		if (drained <= 0)
			return FluidStack.EMPTY;
		FluidStack stack = fluid.copyWithAmount(drained);
		if (action.execute()) {
			fluid = fluid.copyWithAmount(getFluidAmount() - drained);
			onContentsChanged();
		}
		return stack;
	}

	protected void onContentsChanged() {
	}

	public FluidTank readFromNBT(HolderLookup.Provider registries, CompoundTag tag) {
		CompoundTag saved = tag.getCompoundOrEmpty("Fluid");
		fluid = new FluidStack(Fluids.byName(saved.getStringOr("id", "")), saved.getIntOr("amount", 0));
		return this;
	}

	/**
	 * Writes only id and amount; NeoForge's FluidStack.save also stores data components.
	 */
	public CompoundTag writeToNBT(HolderLookup.Provider registries, CompoundTag tag) {
		if (!fluid.isEmpty()) {
			CompoundTag saved = new CompoundTag();
			saved.putString("id", fluid.getFluid().toString());
			saved.putInt("amount", fluid.getAmount());
			tag.put("Fluid", saved);
		}
		return tag;
	}
}
