// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.client.gui;

public class Font {
}
