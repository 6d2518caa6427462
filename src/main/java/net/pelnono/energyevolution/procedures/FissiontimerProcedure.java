package net.pelnono.energyevolution.procedures;

import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Advances the shared fissiontimer by 1 at the start of every server tick and sets it back to 0 after
 * 199, so that the fission and fusion procedures see 0 and 100 once each in every 200 ticks.
 */
@EventBusSubscriber
public class FissiontimerProcedure {
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Pre event) {
		execute(event.getServer().overworld());
	}

	public static void execute(LevelAccessor world) {
		if (EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer >= 199) {
			EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer = 0;
		} else {
			EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer = EnergyEvolutionModVariables.MapVariables.get(world).fissiontimer + 1;
		}
		EnergyEvolutionModVariables.MapVariables.get(world).markSyncDirty();
	}
}
