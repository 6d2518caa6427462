// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.extensions.ILevelExtension;

/** Blocks and block entities at positions; no chunks, lighting or physics. */
public abstract class Level implements LevelAccessor, ILevelExtension {
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	/** Each explosion asked for, in order: the stand-in breaks no blocks, so this is what a reader sees of it. */
	public final List<Explosion> explosions = new ArrayList<>();

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	@Nullable
	public abstract BlockEntity getBlockEntity(BlockPos pos);

	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}

	public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		explosions.add(new Explosion(x, y, z, radius));
	}

	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/** The stand-in's only redstone: a redstone block gives 15 to each block beside it, from every direction. */
	public int getSignal(BlockPos pos, Direction direction) {
		for (Direction side : Direction.values())
			if (getBlockState(pos.relative(side)).getBlock() == Blocks.REDSTONE_BLOCK)
				return 15;
		return 0;
	}

	public record Explosion(double x, double y, double z, float power) {
	}

	public enum ExplosionInteraction {
		NONE
	}
}
