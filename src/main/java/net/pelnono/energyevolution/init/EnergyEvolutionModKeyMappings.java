/*
 * Client-only registration of the two wrench modifier keys, bound by default to left shift and
 * left alt in the misc category. Each key reports its presses and releases to the server as a
 * WrenchaltMessage. The message carries 0 or 1 to tell the two keys apart.
 */
package net.pelnono.energyevolution.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.pelnono.energyevolution.network.WrenchaltMessage;
import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(Dist.CLIENT)
public class EnergyEvolutionModKeyMappings {
	public static final KeyMapping WRENCHALT = new WrenchKeyMapping("key.energy_evolution.wrenchalt", InputConstants.KEY_LSHIFT, 0);
	/**
	 * Index 1 marks the second key, against 0 for WRENCHALT, in every message it sends.
	 */
	public static final KeyMapping WRENCHALT2 = new WrenchKeyMapping("key.energy_evolution.wrenchalt2", InputConstants.KEY_LALT, 1);

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		// Both keys must be registered here, or they never appear in the controls menu and never
		// get key events.
		event.register(WRENCHALT);
		event.register(WRENCHALT2);
	}

	/**
	 * Tells the server each time the key goes down and each time it comes up again; the server runs
	 * the key's procedures.
	 */
	private static class WrenchKeyMapping extends KeyMapping {
		/**
		 * The number sent with each message to identify which key changed.
		 */
		private final int key;

		WrenchKeyMapping(String name, int keyCode, int key) {
			super(name, keyCode, "key.categories.misc");
			this.key = key;
		}

		@Override
		public void setDown(boolean isDown) {
			// The new state is compared with the current one before super updates it. Repeated
			// calls with an unchanged state send nothing, so only real press and release
			// transitions reach the server.
			if (isDown != isDown())
				PacketDistributor.sendToServer(new WrenchaltMessage(key, isDown));
			super.setDown(isDown);
		}
	}
}
