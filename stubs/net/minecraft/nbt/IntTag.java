// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
	public static IntTag valueOf(int value) {
		return new IntTag(value);
	}

	@Override
	public Tag copy() {
		return this;
	}
}
