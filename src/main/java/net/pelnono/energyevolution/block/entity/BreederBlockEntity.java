/*
 * Block entity for the breeder, with two item slots and the shared water tank. It is the
 * MenuProvider that MachineBlock opens on right-click, and it builds a BreederguiMenu that is told
 * this block's position.
 */
package net.pelnono.energyevolution.block.entity;

import io.netty.buffer.Unpooled;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlockEntities;
import net.pelnono.energyevolution.world.inventory.BreederguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class BreederBlockEntity extends MachineBlockEntity implements MenuProvider {
	public BreederBlockEntity(BlockPos position, BlockState state) {
		super(EnergyEvolutionModBlockEntities.BREEDER.get(), position, state, 2);
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Breeder");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The position is wrapped in a new buffer because the menu constructor, which
		// IMenuTypeExtension also uses on the client, takes one.
		return new BreederguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	/**
	 * Only the tank is exposed here; the inherited energy storage has no getter on this class.
	 */
	public FluidTank getFluidTank() {
		return fluidTank;
	}
}
