// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world.level.material;

public class Fluid {
	private final String name;

	Fluid(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
