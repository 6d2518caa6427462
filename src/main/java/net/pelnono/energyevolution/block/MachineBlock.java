/*
 * Shared base for the mod's machine blocks. Each subclass passes a block entity constructor and an
 * optional tick procedure, and this class turns them into the EntityBlock hooks. newBlockEntity
 * builds through the supplier, and getTicker wraps the procedure as a server-side ticker.
 * useWithoutItem opens a menu only when the block entity is a MenuProvider.
 */
package net.pelnono.energyevolution.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A block with a block entity. It runs its tick procedure at its own position on every server tick,
 * and a right-click opens its block entity's GUI, if it has one.
 */
public abstract class MachineBlock extends Block implements EntityBlock {
	private final BlockEntityType.BlockEntitySupplier<?> blockEntity;
	/**
	 * Null means the block entity gets no ticker at all.
	 */
	@Nullable
	private final TickProcedure procedure;

	protected MachineBlock(BlockBehaviour.Properties properties, BlockEntityType.BlockEntitySupplier<?> blockEntity, @Nullable TickProcedure procedure) {
		super(properties);
		this.blockEntity = blockEntity;
		this.procedure = procedure;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return blockEntity.create(pos, state);
	}

	@Override
	@Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Returning null means the game never ticks this block entity, both on the client and for
		// blocks built without a procedure.
		if (level.isClientSide() || procedure == null)
			return null;
		// The ticker ignores the block entity and state it receives and passes integer block
		// coordinates as doubles. For example, pos (10, 64, -3) becomes execute(world, 10.0, 64.0,
		// -3.0).
		return (world, pos, blockstate, blockEntity) -> procedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// Block entities that offer no menu let the click fall through to other handling.
		if (!(world.getBlockEntity(pos) instanceof MenuProvider menuProvider))
			return InteractionResult.PASS;
		// Only the server opens the menu; the client just returns SUCCESS.
		if (entity instanceof ServerPlayer player)
			player.openMenu(menuProvider, pos);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Shape that the subclasses' procedure methods are adapted to by method reference; any value
	 * they return is dropped.
	 */
	public interface TickProcedure {
		void execute(LevelAccessor world, double x, double y, double z);
	}
}
