/*
 * Builds the fission controller's menu on the shared block GUI base with two container slots.
 */
package net.pelnono.energyevolution.world.inventory;

import net.pelnono.energyevolution.init.EnergyEvolutionModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Slot 0 holds the fuel, slot 1 the waste.
 */
public class FissioncontrolguiMenu extends BlockguiMenu {
	public FissioncontrolguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// As for the breeder, x 61 is slot 0 and x 115 is slot 1. No slots are added unless the
		// block entity is a Container.
		super(EnergyEvolutionModMenus.FISSIONCONTROLGUI.get(), id, inv, extraData, 61, 115);
	}
}
