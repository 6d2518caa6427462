// Stand-in for Minecraft 1.21.5: not the real class.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public static final int KEY_LSHIFT = 340;
	public static final int KEY_LALT = 342;
}
