/*
 * Block entity for the heating laser, with no item slots and only the energy storage exposed. It
 * is still a MenuProvider, so a right-click opens a HeatinglaserguiMenu that is told this block's
 * position.
 */
package net.pelnono.energyevolution.block.entity;

import io.netty.buffer.Unpooled;

import net.pelnono.energyevolution.init.EnergyEvolutionModBlockEntities;
import net.pelnono.energyevolution.world.inventory.HeatinglaserguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;

public class HeatinglaserBlockEntity extends MachineBlockEntity implements MenuProvider {
	public HeatinglaserBlockEntity(BlockPos position, BlockState state) {
		// Zero slots, so the menu holds no items of this block.
		super(EnergyEvolutionModBlockEntities.HEATINGLASER.get(), position, state, 0);
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Heatinglaser");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The position is wrapped in a new buffer because the menu constructor, which
		// IMenuTypeExtension also uses on the client, takes one.
		return new HeatinglaserguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	public EnergyStorage getEnergyStorage() {
		return energyStorage;
	}
}
