package net.pelnono.energyevolution.world.inventory;

import net.pelnono.energyevolution.init.EnergyEvolutionModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Tells the player that the heating laser lacks the energy to heat; it has no slots.
 */
public class HeatingfailedMenu extends BlockguiMenu {
	public HeatingfailedMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EnergyEvolutionModMenus.HEATINGFAILED.get(), id, inv, extraData);
	}
}
