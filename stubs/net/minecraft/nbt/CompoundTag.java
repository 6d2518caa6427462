// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;

public class CompoundTag implements Tag {
	public static final Codec<CompoundTag> CODEC = Codec.of(tag -> tag, tag -> (CompoundTag) tag);
	/**
	 * Keys keep insertion order here; the game's compound uses a HashMap, so its order is not
	 * fixed.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public void put(String key, Tag tag) {
		tags.put(key, tag);
	}

	public void putDouble(String key, double value) {
		tags.put(key, new NumericTag(value));
	}

	public void putInt(String key, int value) {
		tags.put(key, IntTag.valueOf(value));
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, new NumericTag((byte) (value ? 1 : 0)));
	}

	public void putString(String key, String value) {
		tags.put(key, new StringTag(value));
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	private Number number(String key) {
		Tag tag = tags.get(key);
		return tag instanceof NumericTag numeric ? numeric.value() : tag instanceof IntTag intTag ? intTag.value() : null;
	}

	public double getDoubleOr(String key, double defaultValue) {
		Number number = number(key);
		return number == null ? defaultValue : number.doubleValue();
	}

	/**
	 * A stored double is cut toward zero here, so -1.5 gives -1; the game's double tag floors it
	 * to -2.
	 */
	public int getIntOr(String key, int defaultValue) {
		Number number = number(key);
		return number == null ? defaultValue : number.intValue();
	}

	public boolean getBooleanOr(String key, boolean defaultValue) {
		Number number = number(key);
		return number == null ? defaultValue : number.byteValue() != 0;
	}

	public String getStringOr(String key, String defaultValue) {
		return tags.get(key) instanceof StringTag string ? string.value() : defaultValue;
	}

	public Optional<CompoundTag> getCompound(String key) {
		return tags.get(key) instanceof CompoundTag compound ? Optional.of(compound) : Optional.empty();
	}

	public CompoundTag getCompoundOrEmpty(String key) {
		return getCompound(key).orElseGet(CompoundTag::new);
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
		return copy;
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
