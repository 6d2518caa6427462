/*
 * Checks on a simulated server that the breeder's GUI opens and that items set through its menu
 * land in the block's two slots. It also checks that the items are unchanged after 20 ticks and
 * that the breeder takes water from a pipe below it.
 */
package net.pelnono.energyevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.pelnono.energyevolution.block.entity.BreederBlockEntity;
import net.pelnono.energyevolution.block.entity.PipewireBlockEntity;
import net.pelnono.energyevolution.client.gui.BreederguiScreen;
import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;
import net.pelnono.energyevolution.init.EnergyEvolutionModItems;

class BreederTest {
	@Test
	void breederKeepsItsSlotsAndTakesWaterFromAPipe() {
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.overworld();
		ServerPlayer player = server.addPlayer();
		BlockPos pos = new BlockPos(0, 64, 0);
		Host.place(level, EnergyEvolutionModBlocks.URANIUMORE, pos.relative(Direction.EAST));
		assertEquals(EnergyEvolutionModBlocks.URANIUMORE.get(), level.getBlockState(pos.relative(Direction.EAST)).getBlock());
		BreederBlockEntity breeder = Host.place(level, EnergyEvolutionModBlocks.BREEDER, pos);
		PipewireBlockEntity pipe = Host.place(level, EnergyEvolutionModBlocks.PIPEWIRE, pos.relative(Direction.DOWN));
		// 400 is exactly the amount the breeder's tank must hold after the 20 ticks.
		pipe.getFluidTank().fill(new FluidStack(Fluids.WATER, 400), IFluidHandler.FluidAction.EXECUTE);
		// With distup set on the pipe below, the test expects all of its water to end up in the
		// breeder above.
		pipe.getPersistentData().putBoolean("distup", true);
		player.useBlock(pos, Direction.NORTH);
		assertInstanceOf(BreederguiScreen.class, Minecraft.getInstance().screen);
		assertEquals("Breeder", Host.screen());
		// Set through the open menu, so the asserts on breeder.getItem show that menu slots 0 and
		// 1 are the block entity's slots 0 and 1.
		player.containerMenu.getSlot(0).set(new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), 3));
		player.containerMenu.getSlot(1).set(new ItemStack(EnergyEvolutionModItems.URANIUMWASTE.get(), 1));
		server.tickServer(20);
		assertEquals("3 energy_evolution:uraniumingot", breeder.getItem(0).toString());
		assertEquals("1 energy_evolution:uraniumwaste", breeder.getItem(1).toString());
		// The two breeder slots plus the 36 standard inventory slots that BlockguiMenu adds when
		// the block has slots.
		assertEquals(2 + 36, player.containerMenu.slots.size());
		assertEquals(400, breeder.getFluidTank().getFluidAmount());
	}
}
