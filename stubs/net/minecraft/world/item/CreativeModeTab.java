// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final DisplayItemsGenerator displayItems;
	private final List<ItemStack> contents = new ArrayList<>();

	private CreativeModeTab(Builder builder) {
		this.displayItems = builder.displayItems;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** Runs the tab's generator; the host then lets BuildCreativeModeTabContentsEvent add to the same list. */
	public List<ItemStack> buildContents() {
		contents.clear();
		if (displayItems != null)
			displayItems.accept(new ItemDisplayParameters(), contents::add);
		return contents;
	}

	public List<ItemStack> getDisplayItems() {
		return contents;
	}

	public interface Output {
		void accept(ItemStack stack);

		default void accept(ItemLike item) {
			accept(new ItemStack(item));
		}
	}

	public static class ItemDisplayParameters {
	}

	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public static class Builder {
		private DisplayItemsGenerator displayItems;

		/**
		 * This builder ignores the title, icon and search bar, unlike Minecraft's, which keeps
		 * them for the tab.
		 */
		public Builder title(Component title) {
			return this;
		}

		public Builder icon(Supplier<ItemStack> icon) {
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator displayItems) {
			this.displayItems = displayItems;
			return this;
		}

		public Builder withSearchBar() {
			return this;
		}

		public CreativeModeTab build() {
			return new CreativeModeTab(this);
		}
	}
}
