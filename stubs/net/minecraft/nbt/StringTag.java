// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
	@Override
	public Tag copy() {
		return this;
	}
}
