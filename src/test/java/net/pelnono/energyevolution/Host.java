/*
 * Both helpers are static and keep no state: place returns the block entity cast unchecked to
 * whatever type the caller assigns, and screen flattens the drawn strings into one bar-separated
 * line.
 */
package net.pelnono.energyevolution;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

/** Places blocks in the stand-in host's level and reads the open screen. */
final class Host {
	@SuppressWarnings("unchecked")
	static <T> T place(ServerLevel level, DeferredHolder<Block, Block> block, BlockPos pos) {
		level.setBlockAndUpdate(pos, block.get().defaultBlockState());
		// A wrong target type surfaces as a ClassCastException at the caller's assignment.
		return (T) level.getBlockEntity(pos);
	}

	static String screen() {
		return String.join("|", Minecraft.getInstance().renderScreen());
	}
}
