// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.util.datafix;

public enum DataFixTypes {
	SAVED_DATA_MAP_DATA
}
