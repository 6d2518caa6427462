/*
 * Block entity for the fusion control block, with three item slots and the energy storage. It is
 * the MenuProvider that MachineBlock opens on right-click, and it builds a FusioncontrolguiMenu
 * that is told this block's position.
 */
package net.pelnono.energyevolution.block.entity;

import io.netty.buffer.Unpooled;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlockEntities;
import net.pelnono.energyevolution.world.inventory.FusioncontrolguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;

public class FusioncontrolBlockEntity extends MachineBlockEntity implements MenuProvider {
	public FusioncontrolBlockEntity(BlockPos position, BlockState state) {
		super(EnergyEvolutionModBlockEntities.FUSIONCONTROL.get(), position, state, 3);
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Fusioncontrol");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The position is wrapped in a new buffer because the menu constructor, which
		// IMenuTypeExtension also uses on the client, takes one.
		return new FusioncontrolguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	/**
	 * Only energy is exposed; the inherited tank has no getter on this class.
	 */
	public EnergyStorage getEnergyStorage() {
		return energyStorage;
	}
}
