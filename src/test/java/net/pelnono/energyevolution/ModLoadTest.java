/*
 * Checks the mod's registrations in one test: it counts and names the entries under the
 * energy_evolution namespace and compares two creative tabs item by item. It then places every mod
 * block to record which capabilities it answers, and confirms that the English lang file names
 * each item plus a few extra keys. The helpers ours and tab reduce registries and tabs to plain
 * path lists, so whole lists can be compared with assertEquals.
 */
package net.pelnono.energyevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.pelnono.energyevolution.init.EnergyEvolutionModBlocks;

class ModLoadTest {
	final MinecraftServer server = new MinecraftServer();

	/**
	 * Keeps only energy_evolution ids and strips the namespace; the ordered List.of comparisons
	 * below depend on the registry's key iteration order.
	 */
	static List<String> ours(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("energy_evolution")).map(ResourceLocation::getPath).toList();
	}

	static List<String> tab(String id) {
		// Gives the tab's display items as item paths in display order; items from any namespace
		// appear, without their namespace.
		return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ResourceLocation.parse(id)).getDisplayItems().stream().map(ItemStack::getItem).map(item -> BuiltInRegistries.ITEM.getKey(item).getPath()).toList();
	}

	@Test
	void modRegistersItsContentTabsAndCapabilities() throws IOException {
		assertEquals(10, ours(BuiltInRegistries.BLOCK).size());
		assertEquals(32, ours(BuiltInRegistries.ITEM).size());
		assertEquals(8, ours(BuiltInRegistries.BLOCK_ENTITY_TYPE).size());
		assertEquals(List.of("radiation"), ours(BuiltInRegistries.MOB_EFFECT));
		assertEquals(List.of("fissioncontrolgui", "breedergui", "fusioncontrolgui", "heatinglasergui", "heatingfailed"), ours(BuiltInRegistries.MENU));
		assertEquals(List.of("fissioncontrolblock", "waterpump", "uraniumore", "uraniumingot", "uraniumwaste", "breeder", "plutoniumingot", "plutwaste", "fusioncontrol", "hydrogenore", "hydrogen", "helium", "carbonm",
				"nitrogen", "oxygen", "heatinglaser", "stabilizer", "magnet", "pipewire", "wrench"), tab("energy_evolution:energyevolutionitemsandblocks"));
		// The combat tab must hold exactly the mod items whose path contains haz, in registry
		// order, and nothing else.
		assertEquals(ours(BuiltInRegistries.ITEM).stream().filter(id -> id.contains("haz")).toList(), tab("minecraft:combat"));
		assertEquals(12, tab("minecraft:combat").size());
		// Which of energy, fluid and items each block entity answers.
		ServerLevel level = server.overworld();
		// Sorted by block id, so the string compared below does not depend on registry order.
		Map<String, String> capabilities = new TreeMap<>();
		int x = 0;
		for (String block : ours(BuiltInRegistries.BLOCK)) {
			// x goes 2, 4, 6 and so on, leaving one empty block between neighbours, so no two
			// placed blocks touch.
			BlockPos pos = new BlockPos(x += 2, 64, 0);
			level.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.getValue(ResourceLocation.fromNamespaceAndPath("energy_evolution", block)).defaultBlockState());
			capabilities.put(block, (level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null) != null ? "E" : "") + (level.getCapability(Capabilities.FluidHandler.BLOCK, pos, null) != null ? "F" : "")
					+ (level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null) != null ? "I" : ""));
		}
		assertEquals("{breeder=FI, fissioncontrolblock=EFI, fusioncontrol=EI, heatinglaser=EI, hydrogenore=, magnet=EI, pipewire=EFI, stabilizer=EI, uraniumore=, waterpump=EFI}", capabilities.toString());
		String lang;
		// getResourceAsStream gives null when the file is absent, and the test then fails with a
		// NullPointerException on readAllBytes.
		try (InputStream in = EnergyEvolutionMod.class.getResourceAsStream("/assets/energy_evolution/lang/en_us.json")) {
			lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// An item id that is also a block id, such as breeder, gets the block. prefix; the list
		// must accept the addAll below.
		List<String> keys = ours(BuiltInRegistries.ITEM).stream().map(id -> (ours(BuiltInRegistries.BLOCK).contains(id) ? "block." : "item.") + "energy_evolution." + id).collect(Collectors.toList());
		keys.addAll(List.of("effect.energy_evolution.radiation", "key.energy_evolution.wrenchalt", "key.energy_evolution.wrenchalt2", "item_group.energy_evolution.energyevolutionitemsandblocks"));
		// Looks for the key in quotes anywhere in the text rather than parsing the JSON; passing
		// the key as the message makes a failure name it.
		keys.forEach(key -> assertTrue(lang.contains("\"" + key + "\""), key));
	}
}
