// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
		return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && amount > 0 ? stacks.get(slot).split(amount) : ItemStack.EMPTY;
	}

	public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
		return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
	}

	/** Saves each stack that is not empty under "Items", keyed by its slot. */
	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> stacks, HolderLookup.Provider registries) {
		// "Items" is a compound keyed by slot number here, holding only id and count; the game
		// writes a list of stacks, each with a Slot byte and its components.
		CompoundTag items = new CompoundTag();
		for (int slot = 0; slot < stacks.size(); slot++) {
			if (!stacks.get(slot).isEmpty()) {
				CompoundTag item = new CompoundTag();
				item.putString("id", BuiltInRegistries.ITEM.getKey(stacks.get(slot).getItem()).toString());
				item.putInt("count", stacks.get(slot).getCount());
				items.put(String.valueOf(slot), item);
			}
		}
		tag.put("Items", items);
		return tag;
	}

	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> stacks, HolderLookup.Provider registries) {
		CompoundTag items = tag.getCompoundOrEmpty("Items");
		for (int slot = 0; slot < stacks.size(); slot++) {
			CompoundTag item = items.getCompoundOrEmpty(String.valueOf(slot));
			if (item.contains("id"))
				stacks.set(slot, new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(item.getStringOr("id", ""))), item.getIntOr("count", 1)));
		}
	}
}
