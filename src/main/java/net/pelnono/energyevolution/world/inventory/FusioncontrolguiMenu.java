/*
 * Builds the fusion controller's menu on the shared block GUI base with three container slots.
 */
package net.pelnono.energyevolution.world.inventory;

import net.pelnono.energyevolution.init.EnergyEvolutionModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Slots 0 and 1 hold the fuel pair, slot 2 the product.
 */
public class FusioncontrolguiMenu extends BlockguiMenu {
	public FusioncontrolguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// The three x values give slots 0, 1 and 2, spaced 36 and then 54 pixels apart.
		super(EnergyEvolutionModMenus.FUSIONCONTROLGUI.get(), id, inv, extraData, 43, 79, 133);
	}
}
