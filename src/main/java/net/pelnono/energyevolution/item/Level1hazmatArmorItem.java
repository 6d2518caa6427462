/*
 * Defines the tier 1 hazmat set: four pieces on one shared armor material, each tied to its slot
 * by humanoidArmor in its constructor. The helmet's inventory tick is the single hook for
 * behavior, passing the server level and the wearer to a procedure. Chestplate, leggings and boots
 * only carry stats.
 */
package net.pelnono.energyevolution.item;

import java.util.Map;

import javax.annotation.Nullable;

import net.pelnono.energyevolution.procedures.Level1hazmatArmorHelmetTickEventProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

/**
 * Tier 1 armor with the same stats as the other tiers. Only the helmet runs a procedure each
 * tick, as in tier 2.
 */
public abstract class Level1hazmatArmorItem extends Item {
	/**
	 * Durability 15 multiplies each piece's base, so the chestplate gets 16 × 15 = 240 uses;
	 * repairs use the level_1hazmat_armor_repair_items tag, and none of these four pieces reads
	 * the BODY defense entry.
	 */
	public static ArmorMaterial ARMOR_MATERIAL = new ArmorMaterial(15,
			Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 6, ArmorType.HELMET, 2, ArmorType.BODY, 6), 9, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY), 0, 0,
			TagKey.create(Registries.ITEM, ResourceLocation.parse("energy_evolution:level_1hazmat_armor_repair_items")), ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.parse("energy_evolution:level_1hazmat_armor")));

	/**
	 * Private, so only the nested piece classes can extend this type.
	 */
	private Level1hazmatArmorItem(Item.Properties properties) {
		super(properties);
	}

	public static class Helmet extends Level1hazmatArmorItem {
		public Helmet(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.HELMET));
		}

		/**
		 * The ServerLevel parameter means this runs only on the server; super goes first so base
		 * ticking still happens, and a null slot means the helmet is carried, not worn.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, ServerLevel _world, Entity entity, @Nullable EquipmentSlot slot) {
			super.inventoryTick(itemstack, _world, entity, slot);
			// Runs on each server tick while the helmet is worn; the procedure checks the full set.
			if (entity instanceof Player _player && slot != null && slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
				Level1hazmatArmorHelmetTickEventProcedure.execute(_world, entity);
		}
	}

	public static class Chestplate extends Level1hazmatArmorItem {
		public Chestplate(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.CHESTPLATE));
		}
	}

	public static class Leggings extends Level1hazmatArmorItem {
		public Leggings(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.LEGGINGS));
		}
	}

	public static class Boots extends Level1hazmatArmorItem {
		public Boots(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.BOOTS));
		}
	}
}
