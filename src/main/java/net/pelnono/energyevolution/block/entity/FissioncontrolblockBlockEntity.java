/*
 * Block entity for the fission control block, with two item slots and both the energy storage and
 * the water tank. It is the MenuProvider that MachineBlock opens on right-click, and it builds a
 * FissioncontrolguiMenu that is told this block's position.
 */
package net.pelnono.energyevolution.block.entity;

import io.netty.buffer.Unpooled;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlockEntities;
import net.pelnono.energyevolution.world.inventory.FissioncontrolguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class FissioncontrolblockBlockEntity extends MachineBlockEntity implements MenuProvider {
	public FissioncontrolblockBlockEntity(BlockPos position, BlockState state) {
		super(EnergyEvolutionModBlockEntities.FISSIONCONTROLBLOCK.get(), position, state, 2);
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Fissioncontrolblock");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The position is wrapped in a new buffer because the menu constructor, which
		// IMenuTypeExtension also uses on the client, takes one.
		return new FissioncontrolguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	/**
	 * The energy and fluid getters hand out the live storage objects, so changes made through them
	 * mark this block entity dirty.
	 */
	public EnergyStorage getEnergyStorage() {
		return energyStorage;
	}

	public FluidTank getFluidTank() {
		return fluidTank;
	}
}
