// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
	default boolean charTyped(char codePoint, int modifiers) {
		return false;
	}

	void setFocused(boolean focused);
}
