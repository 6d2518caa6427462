package net.pelnono.energyevolution.client.gui;

import net.pelnono.energyevolution.procedures.FusioncontrolOnTickUpdateProcedure;
import net.pelnono.energyevolution.world.inventory.FusioncontrolguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FusioncontrolguiScreen extends AbstractContainerScreen<FusioncontrolguiMenu> {
	public FusioncontrolguiScreen(FusioncontrolguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.fill(this.leftPos, this.topPos, this.leftPos + this.imageWidth, this.topPos + this.imageHeight, -3750202);
	}

	/**
	 * The label is the text the block's procedure returns, run on the client's copy of the block,
	 * which the server's block updates keep in step.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, FusioncontrolOnTickUpdateProcedure.execute(this.minecraft.level, menu.x, menu.y, menu.z), 8, 6, -12829636, false);
	}
}
