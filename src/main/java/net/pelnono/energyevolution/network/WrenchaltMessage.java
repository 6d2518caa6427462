/*
 * Relays a wrench key's press or release from a client to the server. There, the key index and
 * pressed flag choose one of four procedures, which runs against the sender's level. The
 * procedures receive only the level, not the player.
 */
package net.pelnono.energyevolution.network;

import net.pelnono.energyevolution.EnergyEvolutionMod;
import net.pelnono.energyevolution.procedures.Wrenchalt2OnKeyPressedProcedure;
import net.pelnono.energyevolution.procedures.Wrenchalt2OnKeyReleasedProcedure;
import net.pelnono.energyevolution.procedures.WrenchaltOnKeyPressedProcedure;
import net.pelnono.energyevolution.procedures.WrenchaltOnKeyReleasedProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A wrench key going down or up: key 0 is wrenchalt, key 1 is wrenchalt2.
 */
@EventBusSubscriber
public record WrenchaltMessage(int key, boolean pressed) implements CustomPacketPayload {
	public static final Type<WrenchaltMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(EnergyEvolutionMod.MODID, "key_wrenchalt"));
	/**
	 * An int followed by a boolean, decoded in the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, WrenchaltMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> buffer.writeInt(message.key).writeBoolean(message.pressed),
			buffer -> new WrenchaltMessage(buffer.readInt(), buffer.readBoolean()));

	@Override
	public Type<WrenchaltMessage> type() {
		return TYPE;
	}

	public static void handleData(final WrenchaltMessage message, final IPayloadContext context) {
		// Deferred to the server's main thread so the procedures can touch the world safely.
		context.enqueueWork(() -> {
			Level world = context.player().level();
			// The four tests are mutually exclusive. For example, key 1 with pressed false runs
			// only Wrenchalt2OnKeyReleasedProcedure, and a key other than 0 or 1 runs nothing.
			if (message.key == 0 && message.pressed)
				WrenchaltOnKeyPressedProcedure.execute(world);
			if (message.key == 0 && !message.pressed)
				WrenchaltOnKeyReleasedProcedure.execute(world);
			if (message.key == 1 && message.pressed)
				Wrenchalt2OnKeyPressedProcedure.execute(world);
			if (message.key == 1 && !message.pressed)
				Wrenchalt2OnKeyReleasedProcedure.execute(world);
		});
	}

	@SubscribeEvent
	public static void registerMessage(RegisterPayloadHandlersEvent event) {
		// Play-to-server, so the handler always has a sending player whose level it can use.
		event.registrar("1").playToServer(TYPE, STREAM_CODEC, WrenchaltMessage::handleData);
	}
}
