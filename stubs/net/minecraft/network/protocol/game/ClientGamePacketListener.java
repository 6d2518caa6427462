// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
