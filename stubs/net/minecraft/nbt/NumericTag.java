// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.nbt;

/** A tag that holds one number; a stand-in for the game's numeric tags. */
public record NumericTag(Number value) implements Tag {
	@Override
	public Tag copy() {
		return this;
	}
}
