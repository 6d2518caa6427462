/*
 * Carries the text typed into the heating laser GUI to the server and stores it as a number in the
 * laser's persistent data. The server finds the laser through the menu the sender has open, not
 * through any position in the message. It then parses the text and marks the block entity changed.
 */
package net.pelnono.energyevolution.network;

import net.pelnono.energyevolution.EnergyEvolutionMod;
import net.pelnono.energyevolution.block.entity.HeatinglaserBlockEntity;
import net.pelnono.energyevolution.world.inventory.HeatinglaserguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The text of the heating laser GUI's desired temperature box, sent on every change.
 */
@EventBusSubscriber
public record HeatinglaserguiMessage(String desiredtemp) implements CustomPacketPayload {
	public static final Type<HeatinglaserguiMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(EnergyEvolutionMod.MODID, "heatinglasergui_desiredtemp"));
	/**
	 * The payload is the raw text, and parsing happens only on the server.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, HeatinglaserguiMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> buffer.writeUtf(message.desiredtemp),
			buffer -> new HeatinglaserguiMessage(buffer.readUtf()));

	@Override
	public Type<HeatinglaserguiMessage> type() {
		return TYPE;
	}

	public static void handleData(final HeatinglaserguiMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> {
			// The laser is the one whose GUI the sender has open. Text that is not a number leaves
			// its desiredtemp as it was.
			if (context.player().containerMenu instanceof HeatinglaserguiMenu menu && menu.world.getBlockEntity(BlockPos.containing(menu.x, menu.y, menu.z)) instanceof HeatinglaserBlockEntity laser) {
				try {
					// Typing "1500hot" sends "1", "15", "150", "1500", "1500h" and so on. The
					// first four parse, and the last three throw, so 1500 stays stored.
					laser.getPersistentData().putDouble("desiredtemp", Double.parseDouble(message.desiredtemp));
					// Without setChanged the new value might not be written out when the chunk is
					// saved.
					laser.setChanged();
				} catch (NumberFormatException e) {
				}
			}
		});
	}

	@SubscribeEvent
	public static void registerMessage(RegisterPayloadHandlersEvent event) {
		// Play-to-server, so context.player() in handleData is the player who sent the message.
		event.registrar("1").playToServer(TYPE, STREAM_CODEC, HeatinglaserguiMessage::handleData);
	}
}
