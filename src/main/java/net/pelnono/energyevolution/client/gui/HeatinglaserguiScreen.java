package net.pelnono.energyevolution.client.gui;

import net.pelnono.energyevolution.network.HeatinglaserguiMessage;
import net.pelnono.energyevolution.world.inventory.HeatinglaserguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class HeatinglaserguiScreen extends AbstractContainerScreen<HeatinglaserguiMenu> {
	public HeatinglaserguiScreen(HeatinglaserguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
	}

	/**
	 * A text box for the desired temperature. Every change of its text goes to the server, which
	 * keeps it as the laser's desiredtemp when it is a number.
	 */
	@Override
	protected void init() {
		super.init();
		EditBox desiredtemp = new EditBox(this.font, this.leftPos + 34, this.topPos + 34, 108, 18, Component.literal("desiredtemp"));
		desiredtemp.setResponder(text -> PacketDistributor.sendToServer(new HeatinglaserguiMessage(text)));
		this.addRenderableWidget(desiredtemp);
		this.setInitialFocus(desiredtemp);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		guiGraphics.fill(this.leftPos, this.topPos, this.leftPos + this.imageWidth, this.topPos + this.imageHeight, -3750202);
	}
}
