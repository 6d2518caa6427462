/*
 * Deferred register for the mod's five menu types, which EnergyEvolutionMod hands to the mod event
 * bus. Each type is built with IMenuTypeExtension.create, so its menu constructor also takes an
 * extra data buffer. The block entities' createMenu methods fill that buffer with the block
 * position. The holders resolve only after registration, so get() must not be called on them
 * before then.
 */
package net.pelnono.energyevolution.init;

import net.pelnono.energyevolution.world.inventory.BreederguiMenu;
import net.pelnono.energyevolution.world.inventory.FissioncontrolguiMenu;
import net.pelnono.energyevolution.world.inventory.FusioncontrolguiMenu;
import net.pelnono.energyevolution.world.inventory.HeatingfailedMenu;
import net.pelnono.energyevolution.world.inventory.HeatinglaserguiMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnergyEvolutionModMenus {
	/**
	 * The namespace must match MODID in EnergyEvolutionMod.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "energy_evolution");
	public static final DeferredHolder<MenuType<?>, MenuType<FissioncontrolguiMenu>> FISSIONCONTROLGUI = REGISTRY.register("fissioncontrolgui", () -> IMenuTypeExtension.create(FissioncontrolguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BreederguiMenu>> BREEDERGUI = REGISTRY.register("breedergui", () -> IMenuTypeExtension.create(BreederguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<FusioncontrolguiMenu>> FUSIONCONTROLGUI = REGISTRY.register("fusioncontrolgui", () -> IMenuTypeExtension.create(FusioncontrolguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<HeatinglaserguiMenu>> HEATINGLASERGUI = REGISTRY.register("heatinglasergui", () -> IMenuTypeExtension.create(HeatinglaserguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<HeatingfailedMenu>> HEATINGFAILED = REGISTRY.register("heatingfailed", () -> IMenuTypeExtension.create(HeatingfailedMenu::new));
}
