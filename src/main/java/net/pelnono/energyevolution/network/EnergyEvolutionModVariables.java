/*
 * Keeps four world-wide variables in one SavedData stored with the overworld, saves them as NBT
 * and mirrors them to clients. Code that changes a value calls markSyncDirty, which flags the data
 * for saving and sets syncDirty. The post-tick handler then sends every player one
 * SavedDataSyncMessage holding all four values and clears the flag. On the client, the message
 * handler puts the decoded copy in clientVar, which get returns for any level that is not a
 * ServerLevel.
 */
package net.pelnono.energyevolution.network;

import net.pelnono.energyevolution.EnergyEvolutionMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public class EnergyEvolutionModVariables {
	@SubscribeEvent
	public static void registerMessage(RegisterPayloadHandlersEvent event) {
		// Registered play-to-client, so only the server sends this payload and handleData runs on
		// the receiving client.
		event.registrar("1").playToClient(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
	}

	/**
	 * Sends the world's variables to every player at the end of a tick in which they were marked.
	 */
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// Always the overworld's copy, the same object get returns for a ServerLevel of any
		// dimension.
		MapVariables mapVariables = MapVariables.get(event.getServer().overworld());
		if (mapVariables.syncDirty) {
			// Any number of markSyncDirty calls within one tick collapse into this single message.
			PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(mapVariables));
			// Cleared after sending, so later ticks send nothing until something is marked again.
			mapVariables.syncDirty = false;
		}
	}

	/**
	 * The world's variables, one copy for the whole server, saved with the overworld.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * The codec maps the whole compound through load and save, so a new field must be added to
		 * load, save and both halves of STREAM_CODEC.
		 */
		public static final SavedDataType<MapVariables> TYPE = new SavedDataType<>("energy_evolution_mapvars", MapVariables::new, CompoundTag.CODEC.xmap(MapVariables::load, MapVariables::save), null);
		/**
		 * Replaced whole by each sync message; until the first one arrives it holds the defaults.
		 */
		static MapVariables clientVar = new MapVariables();
		public double fissiontimer = 0;
		public double radlevel = 0;
		public boolean altkeypressed = false;
		public boolean shiftkeypressed = false;
		/**
		 * Neither saved nor sent; only the server's tick handler reads and clears it.
		 */
		boolean syncDirty = false;

		/**
		 * Missing keys fall back to 0 and false, so a compound lacking a key still loads.
		 */
		static MapVariables load(CompoundTag nbt) {
			MapVariables data = new MapVariables();
			data.fissiontimer = nbt.getDoubleOr("fissiontimer", 0);
			data.radlevel = nbt.getDoubleOr("radlevel", 0);
			data.altkeypressed = nbt.getBooleanOr("altkeypressed", false);
			data.shiftkeypressed = nbt.getBooleanOr("shiftkeypressed", false);
			return data;
		}

		CompoundTag save() {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("fissiontimer", fissiontimer);
			nbt.putDouble("radlevel", radlevel);
			nbt.putBoolean("altkeypressed", altkeypressed);
			nbt.putBoolean("shiftkeypressed", shiftkeypressed);
			return nbt;
		}

		/**
		 * Marks the variables to be saved with the world and sent to the players at the end of the
		 * tick.
		 */
		public void markSyncDirty() {
			// setDirty alone would only get the data saved; syncDirty is what makes the tick
			// handler send it to clients.
			this.setDirty();
			this.syncDirty = true;
		}

		/**
		 * The server's copy on a server level, the client's synced copy on a client level.
		 */
		public static MapVariables get(LevelAccessor world) {
			// The data is created with default values the first time the overworld's storage is
			// asked for it.
			if (world instanceof ServerLevel level)
				return level.getServer().overworld().getDataStorage().computeIfAbsent(TYPE);
			return clientVar;
		}
	}

	public record SavedDataSyncMessage(MapVariables data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(EnergyEvolutionMod.MODID, "saved_data_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of(
				(buffer, message) -> buffer.writeDouble(message.data.fissiontimer).writeDouble(message.data.radlevel).writeBoolean(message.data.altkeypressed).writeBoolean(message.data.shiftkeypressed), buffer -> {
					// Reads in exactly the order the encoder writes: two doubles, then two
					// booleans.
					MapVariables data = new MapVariables();
					data.fissiontimer = buffer.readDouble();
					data.radlevel = buffer.readDouble();
					data.altkeypressed = buffer.readBoolean();
					data.shiftkeypressed = buffer.readBoolean();
					return new SavedDataSyncMessage(data);
				});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			// Runs on the client's main thread and swaps in the fully decoded object, rather than
			// copying fields into the old one.
			context.enqueueWork(() -> MapVariables.clientVar = message.data);
		}
	}
}
