/*
 * Gives the heating laser a slotless menu and drives the laser from player ticks. After each tick
 * of a player whose open menu is this one, the laser procedure runs with that menu's level,
 * position and player.
 */
package net.pelnono.energyevolution.world.inventory;

import net.pelnono.energyevolution.init.EnergyEvolutionModMenus;
import net.pelnono.energyevolution.procedures.HeatinglaserOnTickUpdateProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * The heating laser's GUI, with no slots. The laser heats only while a player has it open.
 */
@EventBusSubscriber
public class HeatinglaserguiMenu extends BlockguiMenu {
	public HeatinglaserguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EnergyEvolutionModMenus.HEATINGLASERGUI.get(), id, inv, extraData);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Checked per player, so two players with the same laser open run the procedure twice in
		// one tick.
		if (event.getEntity().containerMenu instanceof HeatinglaserguiMenu menu)
			HeatinglaserOnTickUpdateProcedure.execute(menu.world, menu.x, menu.y, menu.z, event.getEntity());
	}
}
