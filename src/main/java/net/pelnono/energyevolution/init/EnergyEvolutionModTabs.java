/*
 * Registers one creative-mode tab under the energy_evolution namespace and adds all three tiers of
 * hazmat armor to the vanilla combat tab. The tab's builder and item list are lambdas, so they run
 * only after the register is hooked up and the game builds tab contents. The static event handler
 * adds the armor each time any tab's contents are built.
 */
package net.pelnono.energyevolution.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class EnergyEvolutionModTabs {
	/**
	 * Entries queued here are created once the register is attached to the mod event bus, giving
	 * the tab the id energy_evolution:energyevolutionitemsandblocks.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "energy_evolution");
	/**
	 * Icon and contents are suppliers, so every holder .get() below waits until tab contents are
	 * built, when those holders are already bound.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ENERGYEVOLUTIONITEMSANDBLOCKS = REGISTRY.register("energyevolutionitemsandblocks",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.energy_evolution.energyevolutionitemsandblocks")).icon(() -> new ItemStack(EnergyEvolutionModItems.PLUTONIUMINGOT.get())).displayItems((parameters, tabData) -> {
				// Items show in the order accepted; blocks go in through asItem() because a tab
				// holds item stacks.
				tabData.accept(EnergyEvolutionModBlocks.FISSIONCONTROLBLOCK.get().asItem());
				tabData.accept(EnergyEvolutionModBlocks.WATERPUMP.get().asItem());
				tabData.accept(EnergyEvolutionModBlocks.URANIUMORE.get().asItem());
				tabData.accept(EnergyEvolutionModItems.URANIUMINGOT.get());
				tabData.accept(EnergyEvolutionModItems.URANIUMWASTE.get());
				tabData.accept(EnergyEvolutionModBlocks.BREEDER.get().asItem());
				tabData.accept(EnergyEvolutionModItems.PLUTONIUMINGOT.get());
				tabData.accept(EnergyEvolutionModItems.PLUTWASTE.get());
				tabData.accept(EnergyEvolutionModBlocks.FUSIONCONTROL.get().asItem());
				tabData.accept(EnergyEvolutionModBlocks.HYDROGENORE.get().asItem());
				tabData.accept(EnergyEvolutionModItems.HYDROGEN.get());
				tabData.accept(EnergyEvolutionModItems.HELIUM.get());
				tabData.accept(EnergyEvolutionModItems.CARBONM.get());
				tabData.accept(EnergyEvolutionModItems.NITROGEN.get());
				tabData.accept(EnergyEvolutionModItems.OXYGEN.get());
				tabData.accept(EnergyEvolutionModBlocks.HEATINGLASER.get().asItem());
				tabData.accept(EnergyEvolutionModBlocks.STABILIZER.get().asItem());
				tabData.accept(EnergyEvolutionModBlocks.MAGNET.get().asItem());
				tabData.accept(EnergyEvolutionModBlocks.PIPEWIRE.get().asItem());
				tabData.accept(EnergyEvolutionModItems.WRENCH.get());
			}).withSearchBar().build());

	/**
	 * Static, so the class-level subscriber annotation registers it; the event fires per tab,
	 * hence the key check.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			tabData.accept(EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_HELMET.get());
			tabData.accept(EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_CHESTPLATE.get());
			tabData.accept(EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_LEGGINGS.get());
			tabData.accept(EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_BOOTS.get());
			tabData.accept(EnergyEvolutionModItems.LEVEL_2HAZARMOR_HELMET.get());
			tabData.accept(EnergyEvolutionModItems.LEVEL_2HAZARMOR_CHESTPLATE.get());
			tabData.accept(EnergyEvolutionModItems.LEVEL_2HAZARMOR_LEGGINGS.get());
			tabData.accept(EnergyEvolutionModItems.LEVEL_2HAZARMOR_BOOTS.get());
			tabData.accept(EnergyEvolutionModItems.LEV_3HAZARMOR_HELMET.get());
			tabData.accept(EnergyEvolutionModItems.LEV_3HAZARMOR_CHESTPLATE.get());
			tabData.accept(EnergyEvolutionModItems.LEV_3HAZARMOR_LEGGINGS.get());
			tabData.accept(EnergyEvolutionModItems.LEV_3HAZARMOR_BOOTS.get());
		}
	}
}
