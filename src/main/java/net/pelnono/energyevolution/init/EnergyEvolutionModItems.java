/*
 * Registers the mod's items: a block item for each block holder, plus standalone items and three
 * sets of four armor pieces. Block items take their name from the block's id path, so an item and
 * its block share an id. Other items pass an explicit name and a constructor taking
 * Item.Properties. Both paths end in the same deferred item register with default properties.
 */
package net.pelnono.energyevolution.init;

import java.util.function.Function;

import net.pelnono.energyevolution.item.CarbonmItem;
import net.pelnono.energyevolution.item.HeliumItem;
import net.pelnono.energyevolution.item.HydrogenItem;
import net.pelnono.energyevolution.item.Lev3hazarmorItem;
import net.pelnono.energyevolution.item.Level1hazmatArmorItem;
import net.pelnono.energyevolution.item.Level2hazarmorItem;
import net.pelnono.energyevolution.item.NitrogenItem;
import net.pelnono.energyevolution.item.OxygenItem;
import net.pelnono.energyevolution.item.PlutoniumingotItem;
import net.pelnono.energyevolution.item.PlutwasteItem;
import net.pelnono.energyevolution.item.UraniumingotItem;
import net.pelnono.energyevolution.item.UraniumwasteItem;
import net.pelnono.energyevolution.item.WrenchItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnergyEvolutionModItems {
	/**
	 * Declared before the item fields so it is non-null when their initialisers call register()
	 * and block().
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("energy_evolution");
	/**
	 * block() derives the name from the holder, so this item is registered as fissioncontrolblock
	 * without repeating the string.
	 */
	public static final DeferredItem<Item> FISSIONCONTROLBLOCK = block(EnergyEvolutionModBlocks.FISSIONCONTROLBLOCK);
	public static final DeferredItem<Item> WATERPUMP = block(EnergyEvolutionModBlocks.WATERPUMP);
	public static final DeferredItem<Item> URANIUMORE = block(EnergyEvolutionModBlocks.URANIUMORE);
	/**
	 * The string and the constructor are passed separately, so the name here sets the item id, not
	 * the class name.
	 */
	public static final DeferredItem<Item> URANIUMINGOT = register("uraniumingot", UraniumingotItem::new);
	public static final DeferredItem<Item> URANIUMWASTE = register("uraniumwaste", UraniumwasteItem::new);
	public static final DeferredItem<Item> BREEDER = block(EnergyEvolutionModBlocks.BREEDER);
	public static final DeferredItem<Item> PLUTONIUMINGOT = register("plutoniumingot", PlutoniumingotItem::new);
	public static final DeferredItem<Item> PLUTWASTE = register("plutwaste", PlutwasteItem::new);
	public static final DeferredItem<Item> FUSIONCONTROL = block(EnergyEvolutionModBlocks.FUSIONCONTROL);
	public static final DeferredItem<Item> HYDROGENORE = block(EnergyEvolutionModBlocks.HYDROGENORE);
	public static final DeferredItem<Item> HYDROGEN = register("hydrogen", HydrogenItem::new);
	public static final DeferredItem<Item> HELIUM = register("helium", HeliumItem::new);
	public static final DeferredItem<Item> CARBONM = register("carbonm", CarbonmItem::new);
	public static final DeferredItem<Item> NITROGEN = register("nitrogen", NitrogenItem::new);
	public static final DeferredItem<Item> OXYGEN = register("oxygen", OxygenItem::new);
	public static final DeferredItem<Item> HEATINGLASER = block(EnergyEvolutionModBlocks.HEATINGLASER);
	public static final DeferredItem<Item> STABILIZER = block(EnergyEvolutionModBlocks.STABILIZER);
	public static final DeferredItem<Item> MAGNET = block(EnergyEvolutionModBlocks.MAGNET);
	/**
	 * Each armor level is a class with nested Helmet, Chestplate, Leggings and Boots types, whose
	 * constructors accept Item.Properties.
	 */
	public static final DeferredItem<Item> LEVEL_1HAZMAT_ARMOR_HELMET = register("level_1hazmat_armor_helmet", Level1hazmatArmorItem.Helmet::new);
	public static final DeferredItem<Item> LEVEL_1HAZMAT_ARMOR_CHESTPLATE = register("level_1hazmat_armor_chestplate", Level1hazmatArmorItem.Chestplate::new);
	public static final DeferredItem<Item> LEVEL_1HAZMAT_ARMOR_LEGGINGS = register("level_1hazmat_armor_leggings", Level1hazmatArmorItem.Leggings::new);
	public static final DeferredItem<Item> LEVEL_1HAZMAT_ARMOR_BOOTS = register("level_1hazmat_armor_boots", Level1hazmatArmorItem.Boots::new);
	public static final DeferredItem<Item> LEVEL_2HAZARMOR_HELMET = register("level_2hazarmor_helmet", Level2hazarmorItem.Helmet::new);
	public static final DeferredItem<Item> LEVEL_2HAZARMOR_CHESTPLATE = register("level_2hazarmor_chestplate", Level2hazarmorItem.Chestplate::new);
	public static final DeferredItem<Item> LEVEL_2HAZARMOR_LEGGINGS = register("level_2hazarmor_leggings", Level2hazarmorItem.Leggings::new);
	public static final DeferredItem<Item> LEVEL_2HAZARMOR_BOOTS = register("level_2hazarmor_boots", Level2hazarmorItem.Boots::new);
	public static final DeferredItem<Item> LEV_3HAZARMOR_HELMET = register("lev_3hazarmor_helmet", Lev3hazarmorItem.Helmet::new);
	public static final DeferredItem<Item> LEV_3HAZARMOR_CHESTPLATE = register("lev_3hazarmor_chestplate", Lev3hazarmorItem.Chestplate::new);
	public static final DeferredItem<Item> LEV_3HAZARMOR_LEGGINGS = register("lev_3hazarmor_leggings", Lev3hazarmorItem.Leggings::new);
	public static final DeferredItem<Item> LEV_3HAZARMOR_BOOTS = register("lev_3hazarmor_boots", Lev3hazarmorItem.Boots::new);
	public static final DeferredItem<Item> PIPEWIRE = block(EnergyEvolutionModBlocks.PIPEWIRE);
	public static final DeferredItem<Item> WRENCH = register("wrench", WrenchItem::new);

	/**
	 * registerItem hands the new Item.Properties to the supplier when the register fires, so every
	 * item here starts from default properties; reusing a name in the same register is rejected.
	 */
	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, new Item.Properties());
	}

	/**
	 * Shorthand for block items that need no custom properties; every block item in this class
	 * goes through it.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * getId() is known before registration, so the path can be read while this class initialises;
	 * block.get() stays inside the lambda and runs only when the item is built, after blocks are
	 * registered. Example: WATERPUMP has id energy_evolution:waterpump and path "waterpump",
	 * giving the item energy_evolution:waterpump that wraps that block.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		return REGISTRY.registerItem(block.getId().getPath(), prop -> new BlockItem(block.get(), prop), properties);
	}
}
