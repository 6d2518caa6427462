// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Draws nothing: it keeps the strings a screen draws, in order, which is what a reader sees. */
public class GuiGraphics {
	public final List<String> strings = new ArrayList<>();

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		strings.add(text);
		return x;
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
	}
}
