/*
 * A plain item whose behaviour comes only from its Properties.
 */
package net.pelnono.energyevolution.item;

import net.minecraft.world.item.Item;

public class PlutwasteItem extends Item {
	public PlutwasteItem(Item.Properties properties) {
		super(properties);
	}
}
