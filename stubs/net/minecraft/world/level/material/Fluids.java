// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world.level.material;

public class Fluids {
	public static final Fluid EMPTY = new Fluid("minecraft:empty");
	public static final Fluid WATER = new Fluid("minecraft:water");
	public static final Fluid LAVA = new Fluid("minecraft:lava");

	public static Fluid byName(String name) {
		return WATER.toString().equals(name) ? WATER : LAVA.toString().equals(name) ? LAVA : EMPTY;
	}
}
