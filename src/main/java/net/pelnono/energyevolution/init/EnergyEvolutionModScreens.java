/*
 * Client-only hook that links five menu types to the screen classes that draw them, so opening one
 * of those menus on the client shows the matching screen.
 */
package net.pelnono.energyevolution.init;

import net.pelnono.energyevolution.client.gui.BreederguiScreen;
import net.pelnono.energyevolution.client.gui.FissioncontrolguiScreen;
import net.pelnono.energyevolution.client.gui.FusioncontrolguiScreen;
import net.pelnono.energyevolution.client.gui.HeatingfailedScreen;
import net.pelnono.energyevolution.client.gui.HeatinglaserguiScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class EnergyEvolutionModScreens {
	/**
	 * The menu holders are read with get() here, which works because menu types are registered
	 * before this event fires.
	 */
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(EnergyEvolutionModMenus.FISSIONCONTROLGUI.get(), FissioncontrolguiScreen::new);
		event.register(EnergyEvolutionModMenus.BREEDERGUI.get(), BreederguiScreen::new);
		event.register(EnergyEvolutionModMenus.FUSIONCONTROLGUI.get(), FusioncontrolguiScreen::new);
		event.register(EnergyEvolutionModMenus.HEATINGLASERGUI.get(), HeatinglaserguiScreen::new);
		event.register(EnergyEvolutionModMenus.HEATINGFAILED.get(), HeatingfailedScreen::new);
	}

	/**
	 * Callback type that takes an integer element type, an element name and an untyped state
	 * value.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
