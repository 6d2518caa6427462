/*
 * Registers block entity types for eight blocks, then exposes their inventories, energy buffers
 * and fluid tanks to neighbouring blocks through NeoForge capabilities. Each type is created
 * lazily by the deferred register and bound to the block holder of the same name from
 * EnergyEvolutionModBlocks, so the blocks must already be registered when the types are built.
 * Once registration is done, registerCapabilities maps each type to providers that cast the
 * queried block entity to its concrete class and return its storage. The register only takes
 * effect once it is attached to the mod event bus.
 */
package net.pelnono.energyevolution.init;

import net.pelnono.energyevolution.block.entity.BreederBlockEntity;
import net.pelnono.energyevolution.block.entity.FissioncontrolblockBlockEntity;
import net.pelnono.energyevolution.block.entity.FusioncontrolBlockEntity;
import net.pelnono.energyevolution.block.entity.HeatinglaserBlockEntity;
import net.pelnono.energyevolution.block.entity.MagnetBlockEntity;
import net.pelnono.energyevolution.block.entity.PipewireBlockEntity;
import net.pelnono.energyevolution.block.entity.StabilizerBlockEntity;
import net.pelnono.energyevolution.block.entity.WaterpumpBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class EnergyEvolutionModBlockEntities {
	/**
	 * Must be declared before the holders below: static fields initialise in textual order, and
	 * register() reads REGISTRY, which would otherwise still be null.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "energy_evolution");
	/**
	 * Each holder only keeps a name and a supplier until the register fires, so get() on it cannot
	 * be used while this class is loading.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FissioncontrolblockBlockEntity>> FISSIONCONTROLBLOCK = register("fissioncontrolblock", EnergyEvolutionModBlocks.FISSIONCONTROLBLOCK, FissioncontrolblockBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WaterpumpBlockEntity>> WATERPUMP = register("waterpump", EnergyEvolutionModBlocks.WATERPUMP, WaterpumpBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BreederBlockEntity>> BREEDER = register("breeder", EnergyEvolutionModBlocks.BREEDER, BreederBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FusioncontrolBlockEntity>> FUSIONCONTROL = register("fusioncontrol", EnergyEvolutionModBlocks.FUSIONCONTROL, FusioncontrolBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HeatinglaserBlockEntity>> HEATINGLASER = register("heatinglaser", EnergyEvolutionModBlocks.HEATINGLASER, HeatinglaserBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StabilizerBlockEntity>> STABILIZER = register("stabilizer", EnergyEvolutionModBlocks.STABILIZER, StabilizerBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MagnetBlockEntity>> MAGNET = register("magnet", EnergyEvolutionModBlocks.MAGNET, MagnetBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PipewireBlockEntity>> PIPEWIRE = register("pipewire", EnergyEvolutionModBlocks.PIPEWIRE, PipewireBlockEntity::new);

	/**
	 * Builds a type whose only valid block is the one in the given holder; block.get() sits inside
	 * the lambda, so the block is resolved when the register fires, not when this class loads.
	 * Example: register("magnet", EnergyEvolutionModBlocks.MAGNET, MagnetBlockEntity::new) yields
	 * energy_evolution:magnet, tied to the magnet block.
	 */
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<T> supplier) {
		return REGISTRY.register(registryname, () -> new BlockEntityType<>(supplier, block.get()));
	}

	/**
	 * Runs after registration, which is why the holders can be read with get() here. Each item
	 * handler is a new SidedInvWrapper built per query, so the slots offered on a face follow the
	 * block entity's WorldlyContainer rules for that side; the cast throws ClassCastException if a
	 * block entity does not implement WorldlyContainer.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, FISSIONCONTROLBLOCK.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		// Energy and fluid providers ignore side and return the block entity's own storage, so
		// every face shares one buffer or tank.
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, FISSIONCONTROLBLOCK.get(), (blockEntity, side) -> ((FissioncontrolblockBlockEntity) blockEntity).getEnergyStorage());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, FISSIONCONTROLBLOCK.get(), (blockEntity, side) -> ((FissioncontrolblockBlockEntity) blockEntity).getFluidTank());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, WATERPUMP.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, WATERPUMP.get(), (blockEntity, side) -> ((WaterpumpBlockEntity) blockEntity).getEnergyStorage());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, WATERPUMP.get(), (blockEntity, side) -> ((WaterpumpBlockEntity) blockEntity).getFluidTank());
		// The breeder gets item and fluid access only; an energy query on it finds no provider and
		// returns null.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BREEDER.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, BREEDER.get(), (blockEntity, side) -> ((BreederBlockEntity) blockEntity).getFluidTank());
		// Fusion control, heating laser, stabilizer and magnet expose items and energy but no
		// fluid handler.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, FUSIONCONTROL.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, FUSIONCONTROL.get(), (blockEntity, side) -> ((FusioncontrolBlockEntity) blockEntity).getEnergyStorage());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, HEATINGLASER.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, HEATINGLASER.get(), (blockEntity, side) -> ((HeatinglaserBlockEntity) blockEntity).getEnergyStorage());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, STABILIZER.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, STABILIZER.get(), (blockEntity, side) -> ((StabilizerBlockEntity) blockEntity).getEnergyStorage());
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, MAGNET.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, MAGNET.get(), (blockEntity, side) -> ((MagnetBlockEntity) blockEntity).getEnergyStorage());
		// Pipe wire, like the fission control block and the water pump, exposes all three
		// capabilities.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, PIPEWIRE.get(), (blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side));
		event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, PIPEWIRE.get(), (blockEntity, side) -> ((PipewireBlockEntity) blockEntity).getEnergyStorage());
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, PIPEWIRE.get(), (blockEntity, side) -> ((PipewireBlockEntity) blockEntity).getFluidTank());
	}
}
