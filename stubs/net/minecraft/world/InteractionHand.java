// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND
}
