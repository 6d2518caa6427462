// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A one-line text box: typed characters go to the end of its value, and each change reaches its responder. */
public class EditBox implements Renderable, GuiEventListener {
	private final Font font;
	private final int x, y;
	private String value = "";
	/**
	 * Fixed at 32 with no setter, while Minecraft's box allows setMaxLength.
	 */
	private final int maxLength = 32;
	private boolean focused;
	private Consumer<String> responder;

	/**
	 * Width, height and message are ignored here.
	 */
	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		this.font = font;
		this.x = x;
		this.y = y;
	}

	public void setResponder(Consumer<String> responder) {
		this.responder = responder;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (responder != null)
			responder.accept(value);
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		if (!focused || value.length() >= maxLength)
			return false;
		setValue(value + codePoint);
		return true;
	}

	@Override
	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.drawString(font, value, x + 4, y + 6, 14737632, true);
	}
}
