/*
 * Builds the breeder's menu on the shared block GUI base with two container slots.
 */
package net.pelnono.energyevolution.world.inventory;

import net.pelnono.energyevolution.init.EnergyEvolutionModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Slot 0 is the input, slot 1 the output.
 */
public class BreederguiMenu extends BlockguiMenu {
	public BreederguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// Each x value becomes the next container slot at y 35, so 61 is slot 0 and 115 is slot 1.
		super(EnergyEvolutionModMenus.BREEDERGUI.get(), id, inv, extraData, 61, 115);
	}
}
