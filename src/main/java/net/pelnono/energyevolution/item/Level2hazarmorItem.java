/*
 * Defines the tier 2 armor set: four pieces on one shared armor material, each tied to its slot by
 * humanoidArmor in its constructor. Only the helmet adds behavior, handing the server level and
 * its player wearer to a procedure on each inventory tick while worn.
 */
package net.pelnono.energyevolution.item;

import java.util.Map;

import javax.annotation.Nullable;

import net.pelnono.energyevolution.procedures.Lev2hazmatprocProcedure;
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

public abstract class Level2hazarmorItem extends Item {
	/**
	 * Durability 15 multiplies each piece's base, so boots get 13 × 15 = 195 uses; defense runs 2,
	 * 5, 6, 2 from boots to helmet, and repairs take items from the level_2hazarmor_repair_items
	 * tag.
	 */
	public static ArmorMaterial ARMOR_MATERIAL = new ArmorMaterial(15,
			Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 6, ArmorType.HELMET, 2, ArmorType.BODY, 6), 9, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY), 0, 0,
			TagKey.create(Registries.ITEM, ResourceLocation.parse("energy_evolution:level_2hazarmor_repair_items")), ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.parse("energy_evolution:level_2hazarmor")));

	/**
	 * Private, so only the nested piece classes can extend this type.
	 */
	private Level2hazarmorItem(Item.Properties properties) {
		super(properties);
	}

	public static class Helmet extends Level2hazarmorItem {
		public Helmet(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.HELMET));
		}

		/**
		 * Runs only on the server, given the ServerLevel parameter; a null slot means the stack is
		 * carried, so the procedure fires only while the helmet sits in an armor slot.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, ServerLevel _world, Entity entity, @Nullable EquipmentSlot slot) {
			super.inventoryTick(itemstack, _world, entity, slot);
			if (entity instanceof Player _player && slot != null && slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
				Lev2hazmatprocProcedure.execute(_world, entity);
		}
	}

	public static class Chestplate extends Level2hazarmorItem {
		public Chestplate(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.CHESTPLATE));
		}
	}

	public static class Leggings extends Level2hazarmorItem {
		public Leggings(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.LEGGINGS));
		}
	}

	public static class Boots extends Level2hazarmorItem {
		public Boots(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.BOOTS));
		}
	}
}
