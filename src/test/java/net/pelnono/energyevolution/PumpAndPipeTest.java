/*
 * Drives the water pump and pipe wire block entities through server ticks and checks how energy
 * and fluid move between them. The helpers place a block, preload energy and water, and set
 * direction flags as true booleans named dist plus a direction in the block entity's persistent
 * data. Each test then ticks the server and reads the amounts back.
 */
package net.pelnono.energyevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.pelnono.energyevolution.block.entity.FissioncontrolblockBlockEntity;
import net.pelnono.energyevolution.block.entity.PipewireBlockEntity;
import net.pelnono.energyevolution.block.entity.WaterpumpBlockEntity;
import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;

class PumpAndPipeTest {
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = server.overworld();
	final BlockPos pos = new BlockPos(0, 64, 0);

	/**
	 * Always places at the shared pos, so a second call would replace the first pump;
	 * receiveEnergy with false commits the energy.
	 */
	WaterpumpBlockEntity pump(int energy, String... flags) {
		WaterpumpBlockEntity pump = Host.place(level, EnergyEvolutionModBlocks.WATERPUMP, pos);
		pump.getEnergyStorage().receiveEnergy(energy, false);
		for (String flag : flags)
			pump.getPersistentData().putBoolean(flag, true);
		return pump;
	}

	/**
	 * Unlike pump, this takes a position, so several pipes can sit side by side.
	 */
	PipewireBlockEntity pipe(BlockPos at, int energy, int water, String... flags) {
		PipewireBlockEntity pipe = Host.place(level, EnergyEvolutionModBlocks.PIPEWIRE, at);
		pipe.getEnergyStorage().receiveEnergy(energy, false);
		pipe.getFluidTank().fill(new FluidStack(Fluids.WATER, water), IFluidHandler.FluidAction.EXECUTE);
		for (String flag : flags)
			pipe.getPersistentData().putBoolean(flag, true);
		return pipe;
	}

	FissioncontrolblockBlockEntity reactor(BlockPos at) {
		return Host.place(level, EnergyEvolutionModBlocks.FISSIONCONTROLBLOCK, at);
	}

	@Test
	void pumpTurnsEnergyIntoWaterThatThePipeSplitsBetweenTwoReactors() {
		// Worked figure: 19000 energy becomes 1000 water, 500 for each reactor, and in
		// pumpNeverOutputsDown 1900 energy gives 100, so the pump spends 19 energy per unit of
		// water.
		WaterpumpBlockEntity pump = pump(19000, "distup");
		BlockPos pipePos = pos.relative(Direction.UP);
		// The pipe starts empty and is flagged up and east, which are exactly the two reactors'
		// positions.
		pipe(pipePos, 0, 0, "distup", "diste");
		FissioncontrolblockBlockEntity above = reactor(pipePos.relative(Direction.UP)), east = reactor(pipePos.relative(Direction.EAST));
		// Three ticks cover the pump-to-pipe-to-reactor chain; both pump buffers end at zero, so
		// all the water produced has left the pump.
		server.tickServer(3);
		assertEquals(500, above.getFluidTank().getFluidAmount());
		assertEquals(500, east.getFluidTank().getFluidAmount());
		assertEquals(0, pump.getEnergyStorage().getEnergyStored());
		assertEquals(0, pump.getFluidTank().getFluidAmount());
	}

	@Test
	void withNoFlagNothingMoves() {
		WaterpumpBlockEntity pump = pump(19000);
		PipewireBlockEntity pipe = pipe(pos.relative(Direction.UP), 900, 600);
		FissioncontrolblockBlockEntity reactor = reactor(pos.relative(Direction.UP).relative(Direction.UP));
		// Without a flag the pump does not even convert: it keeps 19000 and its tank stays empty,
		// while the loaded pipe keeps its 900 and 600.
		server.tickServer();
		assertEquals(19000, pump.getEnergyStorage().getEnergyStored());
		assertEquals(0, pump.getFluidTank().getFluidAmount());
		assertEquals(900, pipe.getEnergyStorage().getEnergyStored());
		assertEquals(600, pipe.getFluidTank().getFluidAmount());
		assertEquals(0, reactor.getFluidTank().getFluidAmount());
	}

	@Test
	void pumpNeverOutputsDown() {
		WaterpumpBlockEntity pump = pump(1900, "distdown", "distn");
		FissioncontrolblockBlockEntity below = reactor(pos.relative(Direction.DOWN)), north = reactor(pos.relative(Direction.NORTH));
		// The down flag gets no share at all: north receives the whole 100 units made from 1900
		// energy.
		server.tickServer();
		assertEquals(0, below.getFluidTank().getFluidAmount());
		assertEquals(100, north.getFluidTank().getFluidAmount());
	}

	@Test
	void pipeSharesAreTruncated() {
		// 1000 split three ways is 333 each with 1 left over, for energy and water alike; the
		// leftover stays in the sending pipe.
		PipewireBlockEntity pipe = pipe(pos, 1000, 1000, "distw", "dists", "distdown");
		PipewireBlockEntity west = pipe(pos.relative(Direction.WEST), 0, 0), south = pipe(pos.relative(Direction.SOUTH), 0, 0), down = pipe(pos.relative(Direction.DOWN), 0, 0);
		server.tickServer();
		for (PipewireBlockEntity side : new PipewireBlockEntity[] {west, south, down}) {
			assertEquals(333, side.getEnergyStorage().getEnergyStored());
			assertEquals(333, side.getFluidTank().getFluidAmount());
		}
		assertEquals(1, pipe.getEnergyStorage().getEnergyStored(), "the remainder stays");
		assertEquals(1, pipe.getFluidTank().getFluidAmount());
	}

	@Test
	void pipeKeepsWhatNoNeighbourTakesAndPassesOnItsOwnFluid() {
		PipewireBlockEntity pipe = pipe(pos, 1000, 0, "diste", "distw");
		// The east pipe then receives lava, so the pipe forwards whatever fluid its own tank
		// holds.
		pipe.getFluidTank().fill(new FluidStack(Fluids.LAVA, 1000), IFluidHandler.FluidAction.EXECUTE);
		PipewireBlockEntity east = pipe(pos.relative(Direction.EAST), 0, 0);
		server.tickServer();
		assertEquals(500, east.getEnergyStorage().getEnergyStored());
		assertEquals(Fluids.LAVA, east.getFluidTank().getFluidInTank(0).getFluid());
		assertEquals(500, east.getFluidTank().getFluidAmount());
		// Shares are sized by the two flags, not by the one neighbour present: east gets 1000 / 2
		// = 500, and the west share of 500 stays behind.
		assertEquals(500, pipe.getEnergyStorage().getEnergyStored(), "nothing is west to take its share");
		assertEquals(500, pipe.getFluidTank().getFluidAmount());
	}
}
