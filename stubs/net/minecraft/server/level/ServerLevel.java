// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<BlockPos, Runnable> tickers = new LinkedHashMap<>();

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public boolean isClientSide() {
		return false;
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** Places the block; a block with a block entity gets a new one, and its ticker, if the block has one. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored, so no neighbour updates or block-update packets go out, and the
		// result is always true; the game returns false for an unchanged state and keeps its block
		// entity.
		blocks.put(pos, state);
		BlockEntity old = blockEntities.remove(pos);
		if (old != null)
			old.setRemoved();
		tickers.remove(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
			if (blockEntity != null) {
				blockEntity.setLevel(this);
				blockEntities.put(pos, blockEntity);
				BlockEntityTicker ticker = entityBlock.getTicker(this, state, (BlockEntityType) blockEntity.getType());
				if (ticker != null)
					tickers.put(pos, () -> ticker.tick(this, pos, state, blockEntity));
			}
		}
		server.clientLevel().forget(pos);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, Block.UPDATE_ALL);
	}

	/** Sends the block entity's update packet to the client's copy of the level. */
	@Override
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		server.clientLevel().receive(pos, getBlockEntity(pos));
	}

	public void tick() {
		new ArrayList<>(tickers.values()).forEach(Runnable::run);
	}
}
