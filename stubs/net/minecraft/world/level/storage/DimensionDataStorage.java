// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/** Saved data of one level, by id; what is saved goes through the type's codec, as it would to disk. */
public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		return (T) cache.computeIfAbsent(type.id(), id -> type.constructor().get());
	}

	/** Saves every dirty entry and reads it back, as a world save and reload would. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends SavedData> T saveAndReload(SavedDataType<T> type) {
		Tag saved = type.codec().encode(computeIfAbsent(type));
		T loaded = type.codec().decode(saved);
		cache.put(type.id(), loaded);
		return loaded;
	}
}
