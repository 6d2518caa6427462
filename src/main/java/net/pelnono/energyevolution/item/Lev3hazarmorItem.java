/*
 * Defines a four-piece armor set on one shared armor material, with each piece tied to its slot by
 * humanoidArmor in its constructor. Only the helmet adds behavior: while a player wears it, each
 * server-side inventory tick hands the wearer to a procedure.
 */
package net.pelnono.energyevolution.item;

import java.util.Map;

import javax.annotation.Nullable;

import net.pelnono.energyevolution.procedures.Lev3hazprocProcedure;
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

public abstract class Lev3hazarmorItem extends Item {
	/**
	 * Durability 15 is a per-piece multiplier, so the helmet gets 11 × 15 = 165 uses;
	 * enchantability is 9, toughness and knockback resistance are 0, and repairs take items from
	 * the lev_3hazarmor_repair_items tag.
	 */
	public static ArmorMaterial ARMOR_MATERIAL = new ArmorMaterial(15,
			Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 6, ArmorType.HELMET, 2, ArmorType.BODY, 6), 9, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY), 0, 0,
			TagKey.create(Registries.ITEM, ResourceLocation.parse("energy_evolution:lev_3hazarmor_repair_items")), ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.parse("energy_evolution:lev_3hazarmor")));

	/**
	 * Private, so only the nested piece classes can extend this type.
	 */
	private Lev3hazarmorItem(Item.Properties properties) {
		super(properties);
	}

	public static class Helmet extends Lev3hazarmorItem {
		public Helmet(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.HELMET));
		}

		/**
		 * A null slot means the stack is only carried, so the checks run the procedure just while
		 * the helmet is worn; this tier passes the entity alone, with no level.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, ServerLevel _world, Entity entity, @Nullable EquipmentSlot slot) {
			super.inventoryTick(itemstack, _world, entity, slot);
			if (entity instanceof Player _player && slot != null && slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
				Lev3hazprocProcedure.execute(entity);
		}
	}

	public static class Chestplate extends Lev3hazarmorItem {
		public Chestplate(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.CHESTPLATE));
		}
	}

	public static class Leggings extends Lev3hazarmorItem {
		public Leggings(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.LEGGINGS));
		}
	}

	public static class Boots extends Lev3hazarmorItem {
		public Boots(Item.Properties properties) {
			super(properties.humanoidArmor(ARMOR_MATERIAL, ArmorType.BOOTS));
		}
	}
}
