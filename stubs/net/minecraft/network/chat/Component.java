// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.network.chat;

/** Text; a translatable one reads as its key, since the stand-in loads no language. */
public record Component(String getString) {
	public static Component literal(String text) {
		return new Component(text);
	}

	public static Component translatable(String key) {
		return new Component(key);
	}
}
