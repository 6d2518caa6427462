/*
 * Client screen for the breeder menu. It paints its image area in one flat colour and otherwise
 * keeps AbstractContainerScreen's default labels and slots.
 */
package net.pelnono.energyevolution.client.gui;

import net.pelnono.energyevolution.world.inventory.BreederguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BreederguiScreen extends AbstractContainerScreen<BreederguiMenu> {
	public BreederguiScreen(BreederguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The rectangle spans exactly the screen's image bounds, and the last argument is the fill
		// colour as a packed ARGB int.
		guiGraphics.fill(this.leftPos, this.topPos, this.leftPos + this.imageWidth, this.topPos + this.imageHeight, -3750202);
	}
}
