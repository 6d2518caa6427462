// The example, not part of the mod: it does the host's part only. It starts the stand-in host with the mod, builds a water pump feeding a
// fission reactor that holds uranium ingots, with its outputs set as the wrench sets them, ticks and prints what came back.
package standin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.pelnono.energyevolution.block.entity.FissioncontrolblockBlockEntity;
import net.pelnono.energyevolution.block.entity.PipewireBlockEntity;
import net.pelnono.energyevolution.block.entity.WaterpumpBlockEntity;
import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;
import net.pelnono.energyevolution.init.EnergyEvolutionModItems;

public class Example {
	public static void main(String[] args) {
		int ingots = args.length > 0 ? Integer.parseInt(args[0]) : 5;
		int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 300;
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = server.overworld();
		ServerPlayer player = server.addPlayer();
		// A pump, a pipe wire above it, the reactor above the pipe, and a second pipe wire east of the reactor to take its energy.
		BlockPos pump = new BlockPos(0, 0, 0), pipe = pump.relative(Direction.UP), reactor = pipe.relative(Direction.UP), sink = reactor.relative(Direction.EAST);
		level.setBlockAndUpdate(pump, EnergyEvolutionModBlocks.WATERPUMP.get().defaultBlockState());
		level.setBlockAndUpdate(pipe, EnergyEvolutionModBlocks.PIPEWIRE.get().defaultBlockState());
		level.setBlockAndUpdate(reactor, EnergyEvolutionModBlocks.FISSIONCONTROLBLOCK.get().defaultBlockState());
		level.setBlockAndUpdate(sink, EnergyEvolutionModBlocks.PIPEWIRE.get().defaultBlockState());
		ItemStack wrench = new ItemStack(EnergyEvolutionModItems.WRENCH.get());
		player.useItemOn(wrench, pump, Direction.UP);
		player.useItemOn(wrench, pipe, Direction.UP);
		player.useItemOn(wrench, reactor, Direction.EAST);
		((FissioncontrolblockBlockEntity) level.getBlockEntity(reactor)).setItem(0, new ItemStack(EnergyEvolutionModItems.URANIUMINGOT.get(), ingots));
		// 19,000 energy in the pump make 1,000 mB of water on the first tick; the pipe carries it up.
		((WaterpumpBlockEntity) level.getBlockEntity(pump)).getEnergyStorage().receiveEnergy(19000, false);
		server.tickServer(ticks);
		FissioncontrolblockBlockEntity fission = (FissioncontrolblockBlockEntity) level.getBlockEntity(reactor);
		player.useBlock(reactor, Direction.NORTH);
		System.out.println("after " + ticks + " ticks:");
		System.out.println("  reactor GUI label: " + String.join(" | ", net.minecraft.client.Minecraft.getInstance().renderScreen()));
		System.out.println("  reactor slots: " + fission.getItem(0) + ", " + fission.getItem(1));
		System.out.println("  energy received by the pipe wire east of it: " + ((PipewireBlockEntity) level.getBlockEntity(sink)).getEnergyStorage().getEnergyStored());
		System.out.println("  explosions: " + level.explosions.size() + (level.explosions.isEmpty() ? "" : ", the first " + level.explosions.get(0)));
	}
}
