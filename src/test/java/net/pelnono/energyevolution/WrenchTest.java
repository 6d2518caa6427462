/*
 * Checks how the wrench sets the six dist direction flags in a block entity's persistent data,
 * including two key mappings that change what a click does. It also checks that a reactor then
 * sends energy only toward its flagged side. Key state lives in the static Minecraft instance, so
 * each test releases a key right after the use it affects.
 */
package net.pelnono.energyevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.pelnono.energyevolution.block.entity.FissioncontrolblockBlockEntity;
import net.pelnono.energyevolution.block.entity.PipewireBlockEntity;
import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;
import net.pelnono.energyevolution.init.EnergyEvolutionModItems;

class WrenchTest {
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = server.overworld();
	final ServerPlayer player = server.addPlayer();
	final ItemStack wrench = new ItemStack(EnergyEvolutionModItems.WRENCH.get());
	final BlockPos pos = new BlockPos(0, 64, 0);

	/**
	 * Lists the set flags in a fixed down, up, north, south, west, east order joined by spaces; an
	 * empty string means none are set.
	 */
	static String flags(BlockEntity blockEntity) {
		return List.of("distdown", "distup", "distn", "dists", "distw", "diste").stream().filter(flag -> blockEntity.getPersistentData().getBooleanOr(flag, false)).collect(Collectors.joining(" "));
	}

	@Test
	void wrenchAndItsKeysSetWhereAReactorSendsItsEnergy() {
		FissioncontrolblockBlockEntity reactor = Host.place(level, EnergyEvolutionModBlocks.FISSIONCONTROLBLOCK, pos);
		// keyMapping throws when no mapping with that name was registered.
		KeyMapping opposite = Minecraft.getInstance().keyMapping("key.energy_evolution.wrenchalt");
		KeyMapping clear = Minecraft.getInstance().keyMapping("key.energy_evolution.wrenchalt2");
		// A plain click toggles the flag for the clicked face: east goes on, then off again with
		// the second click.
		player.useItemOn(wrench, pos, Direction.EAST);
		assertEquals("diste", flags(reactor));
		player.useItemOn(wrench, pos, Direction.EAST);
		assertEquals("", flags(reactor));
		opposite.setDown(true);
		// With the opposite key down, clicking the top face sets the bottom flag, distdown; the
		// plain north click after it adds distn.
		player.useItemOn(wrench, pos, Direction.UP);
		opposite.setDown(false);
		player.useItemOn(wrench, pos, Direction.NORTH);
		assertEquals("distdown distn", flags(reactor));
		clear.setDown(true);
		// With the clear key down, this south click removes both flags instead of toggling dists.
		player.useItemOn(wrench, pos, Direction.SOUTH);
		clear.setDown(false);
		assertEquals("", flags(reactor));
		BlockPos ore = new BlockPos(5, 64, 5);
		Host.place(level, EnergyEvolutionModBlocks.URANIUMORE, ore);
		// Uranium ore gives PASS from the wrench, unlike the flag changes above.
		assertEquals(InteractionResult.PASS, player.useItemOn(wrench, ore, Direction.UP));
		PipewireBlockEntity below = Host.place(level, EnergyEvolutionModBlocks.PIPEWIRE, pos.relative(Direction.DOWN));
		PipewireBlockEntity east = Host.place(level, EnergyEvolutionModBlocks.PIPEWIRE, pos.relative(Direction.EAST));
		opposite.setDown(true);
		// Only distdown is set, so of the two adjacent pipes only the one below is flagged.
		player.useItemOn(wrench, pos, Direction.UP);
		opposite.setDown(false);
		reactor.setItem(0, new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), 5));
		reactor.getFluidTank().fill(new FluidStack(Fluids.WATER, 1000), IFluidHandler.FluidAction.EXECUTE);
		// After one tick with five uranium ingots and 1000 water, the pipe below holds 200 and the
		// unflagged east pipe holds nothing.
		server.tickServer();
		assertEquals(200, below.getEnergyStorage().getEnergyStored());
		assertEquals(0, east.getEnergyStorage().getEnergyStored());
	}

	@Test
	void eachFaceSwitchesItsOwnFlag() {
		BlockEntity pipe = Host.place(level, EnergyEvolutionModBlocks.PIPEWIRE, pos);
		for (Direction face : Direction.values())
			player.useItemOn(wrench, pos, face);
		// Direction.values() runs down, up, north, south, west, east, so all six flags end up set.
		assertEquals("distdown distup distn dists distw diste", flags(pipe));
		KeyMapping opposite = Minecraft.getInstance().keyMapping("key.energy_evolution.wrenchalt");
		opposite.setDown(true);
		// With the opposite key down, the west face toggles its opposite, diste, off and leaves
		// distw set.
		player.useItemOn(wrench, pos, Direction.WEST);
		opposite.setDown(false);
		assertEquals("distdown distup distn dists distw", flags(pipe));
	}
}
