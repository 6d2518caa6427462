/*
 * Declares the mod's ten blocks in one deferred block register, each built from a constructor that
 * takes BlockBehaviour.Properties. The item and block entity registries reuse these same holders,
 * deriving item ids from these names and pairing block entity types with them.
 */
package net.pelnono.energyevolution.init;

import java.util.function.Function;

import net.pelnono.energyevolution.block.BreederBlock;
import net.pelnono.energyevolution.block.FissioncontrolblockBlock;
import net.pelnono.energyevolution.block.FusioncontrolBlock;
import net.pelnono.energyevolution.block.HeatinglaserBlock;
import net.pelnono.energyevolution.block.HydrogenoreBlock;
import net.pelnono.energyevolution.block.MagnetBlock;
import net.pelnono.energyevolution.block.PipewireBlock;
import net.pelnono.energyevolution.block.StabilizerBlock;
import net.pelnono.energyevolution.block.UraniumoreBlock;
import net.pelnono.energyevolution.block.WaterpumpBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnergyEvolutionModBlocks {
	/**
	 * Declared first because register() below uses it while the later fields initialise.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("energy_evolution");
	/**
	 * The name becomes the path of the id, e.g. energy_evolution:fissioncontrolblock, which the
	 * matching block item reuses.
	 */
	public static final DeferredBlock<Block> FISSIONCONTROLBLOCK = register("fissioncontrolblock", FissioncontrolblockBlock::new);
	public static final DeferredBlock<Block> WATERPUMP = register("waterpump", WaterpumpBlock::new);
	public static final DeferredBlock<Block> URANIUMORE = register("uraniumore", UraniumoreBlock::new);
	public static final DeferredBlock<Block> BREEDER = register("breeder", BreederBlock::new);
	public static final DeferredBlock<Block> FUSIONCONTROL = register("fusioncontrol", FusioncontrolBlock::new);
	public static final DeferredBlock<Block> HYDROGENORE = register("hydrogenore", HydrogenoreBlock::new);
	public static final DeferredBlock<Block> HEATINGLASER = register("heatinglaser", HeatinglaserBlock::new);
	public static final DeferredBlock<Block> STABILIZER = register("stabilizer", StabilizerBlock::new);
	public static final DeferredBlock<Block> MAGNET = register("magnet", MagnetBlock::new);
	public static final DeferredBlock<Block> PIPEWIRE = register("pipewire", PipewireBlock::new);

	/**
	 * registerBlock creates the Properties and passes them to the constructor, which may adjust
	 * them, as HydrogenoreBlock does with sound and strength; B is inferred as Block from each
	 * field's declared type.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		return REGISTRY.registerBlock(name, supplier);
	}
}
