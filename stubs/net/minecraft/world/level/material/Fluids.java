// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world.level.material;

public class Fluids {
	public static final Fluid EMPTY = new Fluid("minecraft:empty");
	public static final Fluid WATER = new Fluid("minecraft:water");

	public static Fluid byName(String name) {
		return WATER.toString().equals(name) ? WATER : EMPTY;
	}
}
