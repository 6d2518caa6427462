/*
 * Runs a fission controller on a simulated server and checks fuel timing, water use, energy
 * sharing, waste output, explosions, timer wrap with client sync, and save/load. The helpers place
 * the reactor at one position with fuel, water and flags, and place pipes beside it that collect
 * its energy. Several tests preset the shared fissiontimer so that fuel converts on a chosen tick.
 */
package net.pelnono.energyevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.pelnono.energyevolution.block.entity.FissioncontrolblockBlockEntity;
import net.pelnono.energyevolution.block.entity.PipewireBlockEntity;
import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;
import net.pelnono.energyevolution.init.EnergyEvolutionModItems;
import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;

class FissionReactorTest {
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = server.overworld();
	final BlockPos pos = new BlockPos(0, 64, 0);

	/**
	 * Each flag is stored as true in persistent data. The tests pair flags with the pipes they
	 * expect to be fed, for example diste with the east pipe.
	 */
	FissioncontrolblockBlockEntity reactor(ItemStack fuel, int water, String... flags) {
		FissioncontrolblockBlockEntity reactor = Host.place(level, EnergyEvolutionModBlocks.FISSIONCONTROLBLOCK, pos);
		reactor.setItem(0, fuel);
		reactor.getFluidTank().fill(new FluidStack(Fluids.WATER, water), IFluidHandler.FluidAction.EXECUTE);
		for (String flag : flags)
			reactor.getPersistentData().putBoolean(flag, true);
		return reactor;
	}

	/**
	 * A pipe beside the reactor; its energy storage shows what the reactor sent that way.
	 */
	PipewireBlockEntity neighbour(Direction side) {
		return Host.place(level, EnergyEvolutionModBlocks.PIPEWIRE, pos.relative(side));
	}

	@Test
	void uraniumReactorRunsOnWaterAndShowsItInItsGui() {
		PipewireBlockEntity east = neighbour(Direction.EAST), up = neighbour(Direction.UP);
		FissioncontrolblockBlockEntity reactor = reactor(new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), 5), 1000, "diste", "distup");
		List<Integer> conversionTicks = new ArrayList<>();
		// Records each tick on which the fuel count changes, showing that conversion happens only
		// on the timer's trigger values.
		for (int tick = 1; tick <= 250; tick++) {
			int before = reactor.getItem(0).getCount();
			server.tickServer();
			if (reactor.getItem(0).getCount() != before)
				conversionTicks.add(tick);
			// 1000 water at 5 per tick is gone by the end of tick 200. Explosions begin from tick
			// 201, and the count of 50 below confirms this.
			if (tick == 200)
				assertTrue(level.explosions.isEmpty(), "no explosion while there is water");
			if (tick == 100) {
				// 1000 minus 5 per tick for 100 ticks.
				assertEquals(500, reactor.getFluidTank().getFluidAmount());
				server.addPlayer().useBlock(pos, Direction.NORTH);
				assertEquals("water: 500", Host.screen());
			}
		}
		// The timer reads 100 on the 100th tick and 0 again on the 200th, after 199.
		assertEquals(List.of(100, 200), conversionTicks);
		// Five ingots less two conversions leaves three, with two waste produced.
		assertEquals(new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), 3).toString(), reactor.getItem(0).toString());
		assertEquals(new ItemStack(EnergyEvolutionModItems.URANIUMWASTE.get(), 2).toString(), reactor.getItem(1).toString());
		assertEquals(0, reactor.getFluidTank().getFluidAmount());
		// Uranium gives 200 per tick split evenly over the two flagged faces, 100 each. It keeps
		// doing so for all 250 ticks, including the 50 without water.
		assertEquals(250 * 100, east.getEnergyStorage().getEnergyStored());
		assertEquals(250 * 100, up.getEnergyStorage().getEnergyStored());
		// One explosion of power 4 at the reactor for each dry tick from 201 to 250.
		assertEquals(50, level.explosions.size());
		assertEquals(new Level.Explosion(0, 64, 0, 4), level.explosions.get(0));
	}

	@Test
	void plutoniumDrainsTenSharesFourHundredAndExplodesHarderOnceDry() {
		PipewireBlockEntity west = neighbour(Direction.WEST);
		FissioncontrolblockBlockEntity reactor = reactor(new ItemStack(EnergyEvolutionModItems.PLUTONIUMINGOT.get(), 2), 100, "distw");
		// The timer is advanced at the start of the tick, so 99 reads 100 on the very first tick.
		EnergyEvolutionModVariables.MapVariables.get(level).fissiontimer = 99;
		// Plutonium drains 10 water a tick, so 100 lasts exactly 10 ticks, and the west pipe
		// collects 10 × 400.
		server.tickServer(10);
		assertEquals(0, reactor.getFluidTank().getFluidAmount());
		assertEquals(4000, west.getEnergyStorage().getEnergyStored());
		assertEquals(new ItemStack(EnergyEvolutionModItems.PLUTWASTE.get(), 1).toString(), reactor.getItem(1).toString());
		assertTrue(level.explosions.isEmpty());
		// The 11th tick is the first dry one, and plutonium's explosion power is 8.
		server.tickServer();
		assertEquals(List.of(new Level.Explosion(0, 64, 0, 8)), level.explosions);
	}

	@Test
	void wasteIsAddedToWhatTheOutputSlotHoldsUpToAFullStack() {
		FissioncontrolblockBlockEntity reactor = reactor(new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), 5), 1000);
		reactor.setItem(1, new ItemStack(EnergyEvolutionModItems.PLUTWASTE.get(), 3));
		EnergyEvolutionModVariables.MapVariables.get(level).fissiontimer = 99;
		server.tickServer();
		assertEquals(new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), 4).toString(), reactor.getItem(0).toString());
		// An ingot is still consumed, but no uranium waste is added on top of the different item
		// already in the output.
		assertEquals(new ItemStack(EnergyEvolutionModItems.PLUTWASTE.get(), 3).toString(), reactor.getItem(1).toString());
		reactor.setItem(0, new ItemStack(EnergyEvolutionModItems.PLUTONIUMINGOT.get(), 5));
		reactor.setItem(1, new ItemStack(EnergyEvolutionModItems.PLUTWASTE.get(), 64));
		// 199 wraps to 0 on the next tick, the other trigger value.
		EnergyEvolutionModVariables.MapVariables.get(level).fissiontimer = 199;
		server.tickServer();
		assertEquals(new ItemStack(EnergyEvolutionModItems.PLUTONIUMINGOT.get(), 4).toString(), reactor.getItem(0).toString());
		// A full stack stays at 64 while the ingot is still used up.
		assertEquals(new ItemStack(EnergyEvolutionModItems.PLUTWASTE.get(), 64).toString(), reactor.getItem(1).toString());
	}

	@Test
	void threeFlaggedFacesShareTwoHundredTruncated() {
		List<PipewireBlockEntity> sides = List.of(neighbour(Direction.DOWN), neighbour(Direction.NORTH), neighbour(Direction.SOUTH));
		// 200 shared over three faces truncates to 66 each, so 198 in all.
		reactor(new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), 5), 1000, "distdown", "distn", "dists");
		server.tickServer();
		sides.forEach(side -> assertEquals(66, side.getEnergyStorage().getEnergyStored()));
	}

	@Test
	void timerWrapsAfter199AndReachesTheClient() {
		// A connected player is needed for the sync message to reach the client level.
		server.addPlayer();
		// Starting from 0, 199 increments reach exactly 199.
		server.tickServer(199);
		assertEquals(199, EnergyEvolutionModVariables.MapVariables.get(level).fissiontimer);
		server.tickServer();
		assertEquals(0, EnergyEvolutionModVariables.MapVariables.get(level).fissiontimer);
		// The client copy already reads 0 after the same tick, because the sync is sent at the
		// tick's end.
		assertEquals(0, EnergyEvolutionModVariables.MapVariables.get(server.clientLevel()).fissiontimer);
		server.tickServer();
		assertEquals(1, EnergyEvolutionModVariables.MapVariables.get(server.clientLevel()).fissiontimer);
	}

	@Test
	void slotsEnergyWaterAndFlagsAreSavedAndLoaded() {
		FissioncontrolblockBlockEntity reactor = reactor(new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), 5), 700, "diste");
		reactor.getEnergyStorage().receiveEnergy(1234, false);
		FissioncontrolblockBlockEntity loaded = new FissioncontrolblockBlockEntity(pos, reactor.getBlockState());
		// Round-trips the full save tag into a fresh block entity at the same position.
		loaded.loadWithComponents(reactor.saveWithFullMetadata(level.registryAccess()), level.registryAccess());
		assertEquals(reactor.getItem(0).toString(), loaded.getItem(0).toString());
		assertEquals(1234, loaded.getEnergyStorage().getEnergyStored());
		assertEquals(700, loaded.getFluidTank().getFluidAmount());
		assertTrue(loaded.getPersistentData().getBooleanOr("diste", false));
	}
}
