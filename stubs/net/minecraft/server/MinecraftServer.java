// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** One world with one level, and the client's view of it: the stand-in host starts the mods first. */
public class MinecraftServer {
	private static MinecraftServer current;
	private final ServerLevel overworld = new ServerLevel(this);
	private final ClientLevel clientLevel = new ClientLevel(overworld);
	private final List<ServerPlayer> players = new ArrayList<>();

	public MinecraftServer() {
		ModLoader.loadMods();
		current = this;
		Minecraft.getInstance().level = clientLevel;
		Minecraft.getInstance().setScreen(null);
	}

	public static MinecraftServer current() {
		return current;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ClientLevel clientLevel() {
		return clientLevel;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	/** Joins a player; the first one is also the client's player. */
	public ServerPlayer addPlayer() {
		ServerPlayer player = new ServerPlayer(overworld);
		players.add(player);
		if (players.size() == 1)
			Minecraft.getInstance().player = player;
		return player;
	}

	/** One server tick: the start-of-tick event, the block entities' tickers, the players, then the end-of-tick event. */
	public void tickServer() {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		overworld.tick();
		new ArrayList<>(players).forEach(ServerPlayer::tick);
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}

	public void tickServer(int ticks) {
		for (int i = 0; i < ticks; i++)
			tickServer();
	}
}
