package net.pelnono.energyevolution.item;

import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Sets where a block sends its energy and water: each face has a dist flag in the block entity's
 * persistent data.
 */
public class WrenchItem extends Item {
	public WrenchItem(Item.Properties properties) {
		super(properties);
	}

	/**
	 * Switches the flag of the face used. While the wrenchalt key is held it switches the opposite
	 * face's flag instead, and while wrenchalt2 is held it turns all six off.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level world = context.getLevel();
		BlockEntity blockEntity = world.getBlockEntity(context.getClickedPos());
		if (blockEntity == null)
			return InteractionResult.PASS;
		if (!world.isClientSide()) {
			EnergyEvolutionModVariables.MapVariables variables = EnergyEvolutionModVariables.MapVariables.get(world);
			if (variables.altkeypressed) {
				for (Direction direction : Direction.values())
					blockEntity.getPersistentData().putBoolean(flag(direction), false);
			} else {
				String flag = flag(variables.shiftkeypressed ? context.getClickedFace().getOpposite() : context.getClickedFace());
				blockEntity.getPersistentData().putBoolean(flag, !blockEntity.getPersistentData().getBooleanOr(flag, false));
			}
			blockEntity.setChanged();
		}
		return InteractionResult.SUCCESS;
	}

	private static String flag(Direction direction) {
		return switch (direction) {
			case DOWN -> "distdown";
			case UP -> "distup";
			case NORTH -> "distn";
			case SOUTH -> "dists";
			case WEST -> "distw";
			case EAST -> "diste";
		};
	}
}
