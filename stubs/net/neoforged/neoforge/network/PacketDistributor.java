// Stand-in for NeoForge 21.5: not the real class.
package net.neoforged.neoforge.network;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Delivers a payload in-process: encoded with its codec, decoded again, and handed to the handler registered for it. */
public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().player);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload) {
		MinecraftServer.current().getPlayers().forEach(player -> deliver(PayloadRegistrar.TO_CLIENT, payload, player));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> handlers, CustomPacketPayload payload, Player player) {
		PayloadRegistrar.Registration registration = handlers.get(payload.type());
		if (registration == null)
			throw new IllegalStateException("No handler registered for " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		registration.codec().encode(buffer, payload);
		Object received = registration.codec().decode(buffer);
		registration.handler().handle(received, new IPayloadContext() {
			@Override
			public Player player() {
				return player;
			}

			@Override
			public CompletableFuture<Void> enqueueWork(Runnable task) {
				// Runs the task at once on the calling thread; NeoForge queues it for the
				// receiving side's main thread.
				task.run();
				return CompletableFuture.completedFuture(null);
			}
		});
	}
}
