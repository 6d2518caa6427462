/*
 * Runs the fusion controller with its stabilizer, magnet, pipe and heating laser neighbours on a
 * simulated server. The controller sits two blocks above the laser, and the helper fills both
 * input slots with the same fuel and sets the temperature. Tests cover burn timing off the shared
 * fissiontimer, stability drain, containment, the laser's redstone and GUI-driven heating, the
 * failure screen, output-slot handling, ignition thresholds and explosions.
 */
package net.pelnono.energyevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.pelnono.energyevolution.block.entity.FusioncontrolBlockEntity;
import net.pelnono.energyevolution.block.entity.HeatinglaserBlockEntity;
import net.pelnono.energyevolution.block.entity.MagnetBlockEntity;
import net.pelnono.energyevolution.block.entity.PipewireBlockEntity;
import net.pelnono.energyevolution.block.entity.StabilizerBlockEntity;
import net.pelnono.energyevolution.client.gui.HeatingfailedScreen;
import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;
import net.pelnono.energyevolution.init.EnergyEvolutionModItems;
import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.pelnono.energyevolution.world.inventory.HeatingfailedMenu;

class FusionReactorTest {
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = server.overworld();
	final ServerPlayer player = server.addPlayer();
	/**
	 * pos is two above laserPos, so explosions at the controller report y 66.
	 */
	final BlockPos laserPos = new BlockPos(0, 64, 0), pos = laserPos.relative(Direction.UP).relative(Direction.UP);

	/**
	 * The same count goes into both input slots, forming count fuel pairs.
	 */
	FusioncontrolBlockEntity controller(Item fuel, int count, double temperature) {
		FusioncontrolBlockEntity controller = Host.place(level, EnergyEvolutionModBlocks.FUSIONCONTROL, pos);
		controller.setItem(0, new ItemStack(fuel, count));
		controller.setItem(1, new ItemStack(fuel, count));
		controller.getPersistentData().putDouble("temperature", temperature);
		return controller;
	}

	CompoundTag data(FusioncontrolBlockEntity controller) {
		return controller.getPersistentData();
	}

	@Test
	void hydrogenBurnsWhileStabilizerAndMagnetHoldAndExplodesWhenTheMagnetLosesPower() {
		StabilizerBlockEntity stabilizer = Host.place(level, EnergyEvolutionModBlocks.STABILIZER, pos.relative(Direction.WEST));
		MagnetBlockEntity magnet = Host.place(level, EnergyEvolutionModBlocks.MAGNET, pos.relative(Direction.NORTH));
		PipewireBlockEntity east = Host.place(level, EnergyEvolutionModBlocks.PIPEWIRE, pos.relative(Direction.EAST));
		// The whole 100000 moves into the controller's stabilityfield on the first tick.
		stabilizer.getEnergyStorage().receiveEnergy(100000, false);
		FusioncontrolBlockEntity controller = controller(EnergyEvolutionModItems.HYDROGEN.get(), 5, 1000);
		data(controller).putBoolean("diste", true);
		for (int tick = 1; tick <= 200; tick++) {
			// Refed before every tick because the magnet procedure empties the magnet each tick;
			// without this, containment would drop.
			magnet.getEnergyStorage().receiveEnergy(10, false);
			server.tickServer();
			if (tick == 1)
				assertEquals(13753, east.getEnergyStorage().getEnergyStored(), "one tick's energy, sent to the flagged face");
		}
		assertTrue(level.explosions.isEmpty());
		// The temperature rose by 300 over the 200 ticks from 1000.
		assertEquals(1300, data(controller).getDoubleOr("temperature", 0));
		// Everything produced left through the east face, and none stays in the controller.
		assertEquals(0, controller.getEnergyStorage().getEnergyStored());
		// The fission timer was 0 once, on the 200th tick: one pair became one helium.
		assertEquals(new ItemStack(EnergyEvolutionModItems.HYDROGEN.get(), 4).toString(), controller.getItem(0).toString());
		assertEquals(new ItemStack(EnergyEvolutionModItems.HELIUM.get(), 1).toString(), controller.getItem(2).toString());
		// 100000 went in, less 0.5 on the first tick and 0.845 on each of the other 199.
		assertEquals(100000 - 0.5 - 199 * 0.845, data(controller).getDoubleOr("stabilityfield", 0), 1e-6);
		player.useBlock(pos, Direction.NORTH);
		// The screen joins its three readings with no separator between them.
		assertEquals("stability: " + data(controller).getDoubleOr("stabilityfield", 0) + "temperature: 1300.0containment: true", Host.screen());
		server.tickServer();
		// The magnet was emptied last tick, so containment fails and the controller explodes with
		// power 12.
		assertEquals(List.of(new Level.Explosion(0, 66, 0, 12)), level.explosions, "the magnet was not fed again");
	}

	/**
	 * A redstone block west of the laser powers it, and air removes the power.
	 */
	void power(Block block) {
		level.setBlockAndUpdate(laserPos.relative(Direction.WEST), block.defaultBlockState());
	}

	@Test
	void poweredLaserHeatsWhileItsGuiIsOpenToTheTemperatureTypedIn() {
		HeatinglaserBlockEntity laser = Host.place(level, EnergyEvolutionModBlocks.HEATINGLASER, laserPos);
		laser.getEnergyStorage().receiveEnergy(500000, false);
		FusioncontrolBlockEntity controller = controller(EnergyEvolutionModItems.HYDROGEN.get(), 1, 0);
		power(Blocks.REDSTONE_BLOCK);
		server.tickServer();
		// With no GUI open the laser procedure never runs, so the controller only loses 0.005.
		assertEquals(-0.005, data(controller).getDoubleOr("temperature", 0), 1e-9, "cools while the GUI is closed");
		player.useBlock(laserPos, Direction.NORTH);
		server.tickServer();
		// GUI open but desiredtemp not yet set: still only cooling, -0.01 after two ticks.
		assertEquals(-0.01, data(controller).getDoubleOr("temperature", 0), 1e-9, "no temperature typed yet adds nothing");
		for (char c : "1500".toCharArray())
			Minecraft.getInstance().screen.charTyped(c, 0);
		for (char c : "hot".toCharArray())
			Minecraft.getInstance().screen.charTyped(c, 0);
		assertEquals(1500, laser.getPersistentData().getDoubleOr("desiredtemp", 0));
		// The box shows everything typed while the stored value stays 1500.
		assertEquals("1500hot|Heatinglaser", Host.screen());
		server.tickServer(10);
		// Each tick adds 0.75 heat and loses 0.005 to cooling.
		assertEquals(-0.01 + 10 * (0.75 - 0.005), data(controller).getDoubleOr("temperature", 0), 1e-9);
		// 112 energy is taken for each heating tick.
		assertEquals(500000 - 10 * 112, laser.getEnergyStorage().getEnergyStored());
		server.tickServer(2500);
		assertEquals(1500, data(controller).getDoubleOr("temperature", 0), 1, "heated up to the desired temperature");
		// The first explosion came once the temperature passed 1000 and hydrogen burned with no
		// magnet beside it.
		assertEquals(new Level.Explosion(0, 66, 0, 12), level.explosions.get(0), "burned from 1000, with nothing to hold it");
		int stored = laser.getEnergyStorage().getEnergyStored();
		power(Blocks.AIR);
		server.tickServer();
		// Without redstone the laser draws nothing, even with its GUI open.
		assertEquals(stored, laser.getEnergyStorage().getEnergyStored(), "takes nothing without redstone");
	}

	@Test
	void laserShortOfEnergyOpensTheFailedScreenAndStopsHeating() {
		HeatinglaserBlockEntity laser = Host.place(level, EnergyEvolutionModBlocks.HEATINGLASER, laserPos);
		// Stored energy is exactly one heating tick's cost of 112, yet the first tick opens the
		// failed screen instead of heating.
		laser.getEnergyStorage().receiveEnergy(112, false);
		laser.getPersistentData().putDouble("desiredtemp", 1500);
		FusioncontrolBlockEntity controller = controller(EnergyEvolutionModItems.HYDROGEN.get(), 1, 0);
		power(Blocks.REDSTONE_BLOCK);
		player.useBlock(laserPos, Direction.NORTH);
		server.tickServer();
		// The player's menu is replaced, so the HeatinglaserguiMenu tick hook no longer runs for
		// this player.
		assertInstanceOf(HeatingfailedMenu.class, player.containerMenu);
		assertInstanceOf(HeatingfailedScreen.class, Minecraft.getInstance().screen);
		assertEquals("Heatingfailed", Host.screen());
		server.tickServer();
		assertEquals(112, laser.getEnergyStorage().getEnergyStored());
		// Two ticks of cooling and no heating.
		assertEquals(-0.01, data(controller).getDoubleOr("temperature", 0), 1e-9);
	}

	@Test
	void stabilizerFeedsTheFieldAndMagnetHoldsContainmentOnlyWhilePowered() {
		StabilizerBlockEntity stabilizer = Host.place(level, EnergyEvolutionModBlocks.STABILIZER, pos.relative(Direction.UP));
		MagnetBlockEntity magnet = Host.place(level, EnergyEvolutionModBlocks.MAGNET, pos.relative(Direction.SOUTH));
		// Far from any controller; shows that a lone stabilizer keeps its energy.
		StabilizerBlockEntity alone = Host.place(level, EnergyEvolutionModBlocks.STABILIZER, new BlockPos(10, 64, 10));
		FusioncontrolBlockEntity controller = controller(EnergyEvolutionModItems.HYDROGEN.get(), 1, 0);
		stabilizer.getEnergyStorage().receiveEnergy(700, false);
		magnet.getEnergyStorage().receiveEnergy(5, false);
		alone.getEnergyStorage().receiveEnergy(700, false);
		server.tickServer();
		// 700 stored became 700 of field, one for one.
		assertEquals(700, data(controller).getDoubleOr("stabilityfield", 0));
		// The magnet held 5, which is above zero.
		assertTrue(data(controller).getBooleanOr("containmentfield", false));
		assertEquals(0, stabilizer.getEnergyStorage().getEnergyStored());
		assertEquals(0, magnet.getEnergyStorage().getEnergyStored());
		assertEquals(700, alone.getEnergyStorage().getEnergyStored(), "nothing is taken with no controller beside");
		server.tickServer();
		// The magnet was emptied on the first tick, so the field is off on the next.
		assertFalse(data(controller).getBooleanOr("containmentfield", true));
	}

	@Test
	void aBurnAddsItsProductToTheOutputSlotAndKeepsWhatIsThere() {
		FusioncontrolBlockEntity controller = controller(EnergyEvolutionModItems.HYDROGEN.get(), 2, 1000);
		controller.setItem(2, new ItemStack(EnergyEvolutionModItems.CARBONM.get(), 3));
		// 199 wraps to 0, so a burn happens on this tick.
		EnergyEvolutionModVariables.MapVariables.get(level).fissiontimer = 199;
		server.tickServer();
		assertEquals(new ItemStack(EnergyEvolutionModItems.HYDROGEN.get(), 1).toString(), controller.getItem(0).toString());
		// One pair was consumed, but hydrogen's product was not added onto the carbonm already
		// there.
		assertEquals(new ItemStack(EnergyEvolutionModItems.CARBONM.get(), 3).toString(), controller.getItem(2).toString());
		controller.setItem(0, new ItemStack(EnergyEvolutionModItems.OXYGEN.get(), 2));
		controller.setItem(1, new ItemStack(EnergyEvolutionModItems.OXYGEN.get(), 2));
		// The oxygen pair is given a much higher temperature so that it burns on the next trigger.
		data(controller).putDouble("temperature", 10000);
		EnergyEvolutionModVariables.MapVariables.get(level).fissiontimer = 199;
		server.tickServer();
		assertEquals(new ItemStack(EnergyEvolutionModItems.OXYGEN.get(), 1).toString(), controller.getItem(0).toString());
		assertEquals(new ItemStack(EnergyEvolutionModItems.CARBONM.get(), 3).toString(), controller.getItem(2).toString());
	}

	@Test
	void belowItsThresholdAFuelPairOnlyCools() {
		FusioncontrolBlockEntity controller = controller(EnergyEvolutionModItems.HELIUM.get(), 2, 1999);
		// 200 ticks pass both trigger values, 100 on tick 100 and 0 on tick 200, with no burn.
		server.tickServer(200);
		assertEquals(1999 - 200 * 0.005, data(controller).getDoubleOr("temperature", 0), 1e-6);
		assertEquals(2, controller.getItem(0).getCount());
		assertTrue(controller.getItem(2).isEmpty());
	}

	@Test
	void burningWithoutContainmentExplodes() {
		// Helium at 2000 burns without a magnet and explodes with power 20, while 1999 only cools.
		controller(EnergyEvolutionModItems.HELIUM.get(), 2, 2000).getPersistentData().putDouble("stabilityfield", 1000);
		server.tickServer();
		assertEquals(List.of(new Level.Explosion(0, 66, 0, 20)), level.explosions);
	}
}
