// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The client's view of the server level: the same blocks, and its own copy of each block entity,
 * made from the block entity's update tag when first looked at (as a chunk arrives) and refreshed by
 * its update packet whenever the server sends the block.
 */
public class ClientLevel extends Level {
	private final ServerLevel server;
	private final Map<BlockPos, BlockEntity> copies = new HashMap<>();

	public ClientLevel(ServerLevel server) {
		this.server = server;
	}

	@Override
	public boolean isClientSide() {
		return true;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return server.getBlockState(pos);
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		BlockEntity original = server.getBlockEntity(pos);
		if (original == null)
			return null;
		return copies.computeIfAbsent(pos, p -> {
			BlockEntity copy = original.getType().create(pos, original.getBlockState());
			copy.setLevel(this);
			copy.handleUpdateTag(original.getUpdateTag(registryAccess()), registryAccess());
			return copy;
		});
	}

	public void forget(BlockPos pos) {
		copies.remove(pos);
	}

	public void receive(BlockPos pos, BlockEntity original) {
		if (original != null && original.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet && getBlockEntity(pos) != null)
			copies.get(pos).loadWithComponents(packet.getTag(), registryAccess());
	}
}
