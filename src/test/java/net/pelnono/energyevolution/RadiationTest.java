/*
 * Checks the radiation effect that an ingot in a server player's inventory causes, and how the
 * hazmat armour tiers change it. The radiation helper fills slot 4 and the armour slots, ticks
 * once and reports the amplifier, so each setup yields one number. Within a test, state from
 * earlier calls carries over, since the helper only overwrites the slots it is given.
 */
package net.pelnono.energyevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;
import net.pelnono.energyevolution.init.EnergyEvolutionModItems;
import net.pelnono.energyevolution.init.EnergyEvolutionModMobEffects;
import net.pelnono.energyevolution.network.EnergyEvolutionModVariables;

class RadiationTest {
	static final List<DeferredItem<Item>> TIER1 = List.of(EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_HELMET, EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_CHESTPLATE,
			EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_LEGGINGS, EnergyEvolutionModItems.LEVEL_1HAZMAT_ARMOR_BOOTS);
	static final List<DeferredItem<Item>> TIER2 = List.of(EnergyEvolutionModItems.LEVEL_2HAZARMOR_HELMET, EnergyEvolutionModItems.LEVEL_2HAZARMOR_CHESTPLATE,
			EnergyEvolutionModItems.LEVEL_2HAZARMOR_LEGGINGS, EnergyEvolutionModItems.LEVEL_2HAZARMOR_BOOTS);
	static final List<DeferredItem<Item>> TIER3 = List.of(EnergyEvolutionModItems.LEV_3HAZARMOR_HELMET, EnergyEvolutionModItems.LEV_3HAZARMOR_CHESTPLATE,
			EnergyEvolutionModItems.LEV_3HAZARMOR_LEGGINGS, EnergyEvolutionModItems.LEV_3HAZARMOR_BOOTS);
	/**
	 * Matches the head-to-feet order of each tier list, so index piece maps a piece to its slot; a
	 * list shorter than four leaves the later slots as they were.
	 */
	static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
	/**
	 * JUnit makes a fresh instance per test method by default, so each test starts with a new
	 * server and player.
	 */
	final MinecraftServer server = new MinecraftServer();
	final ServerPlayer player = server.addPlayer();

	/** The radiation amplifier after a tick carrying the ingot and wearing the pieces; -1 for none. */
	int radiation(DeferredItem<Item> ingot, List<DeferredItem<Item>> armor) {
		player.getInventory().setItem(4, new ItemStack(ingot.get()));
		for (int piece = 0; piece < armor.size(); piece++)
			player.setItemSlot(SLOTS[piece], new ItemStack(armor.get(piece).get()));
		server.tickServer();
		// Returns -1 when the effect is absent, so full protection and no exposure look the same
		// to the caller.
		return player.hasEffect(EnergyEvolutionModMobEffects.RADIATION) ? player.getEffect(EnergyEvolutionModMobEffects.RADIATION).getAmplifier() : -1;
	}

	double radlevel() {
		return EnergyEvolutionModVariables.MapVariables.get(server.overworld()).radlevel;
	}

	@Test
	void ingotsIrradiateTheirCarrierUntilSixtyTicksAfterTheyAreGone() {
		assertEquals(2, radiation(EnergyEvolutionModItems.URANIUMINGOT, List.of()));
		// The world-level radlevel equals the amplifier in both cases here: 2 for uranium, 3 for
		// plutonium.
		assertEquals(2, radlevel());
		// Poison matches the amplifier for both ingots, and nausea does too for uranium.
		assertEquals(2, player.getEffect(MobEffects.POISON).getAmplifier());
		assertEquals(2, player.getEffect(MobEffects.NAUSEA).getAmplifier());
		assertEquals(3, radiation(EnergyEvolutionModItems.PLUTONIUMINGOT, List.of()));
		assertEquals(3, radlevel());
		assertEquals(3, player.getEffect(MobEffects.POISON).getAmplifier());
		// Emptying slot 4 ends exposure; after 58 more ticks the effect is still present, and the
		// 59th removes it.
		player.getInventory().setItem(4, ItemStack.EMPTY);
		server.tickServer(58);
		assertTrue(player.hasEffect(EnergyEvolutionModMobEffects.RADIATION));
		server.tickServer();
		assertFalse(player.hasEffect(EnergyEvolutionModMobEffects.RADIATION));
	}

	@Test
	void tierThreeRemovesRadiation() {
		assertEquals(-1, radiation(EnergyEvolutionModItems.URANIUMINGOT, TIER3));
		assertEquals(-1, radiation(EnergyEvolutionModItems.PLUTONIUMINGOT, TIER3));
	}

	@Test
	void tierTwoRemovesUraniumAndWeakensPlutonium() {
		assertEquals(-1, radiation(EnergyEvolutionModItems.URANIUMINGOT, TIER2));
		// Uranium's 2 is cleared, while plutonium's 3 drops only to 2.
		assertEquals(2, radiation(EnergyEvolutionModItems.PLUTONIUMINGOT, TIER2));
	}

	@Test
	void tierOneWeakensEachByOne() {
		// Uranium 2 becomes 1 and plutonium 3 becomes 2; the second call overwrites slot 4, so
		// only plutonium is carried then.
		assertEquals(1, radiation(EnergyEvolutionModItems.URANIUMINGOT, TIER1));
		assertEquals(2, radiation(EnergyEvolutionModItems.PLUTONIUMINGOT, TIER1));
	}

	@Test
	void tierOneAloneGivesNoRadiation() {
		for (int piece = 0; piece < TIER1.size(); piece++)
			player.setItemSlot(SLOTS[piece], new ItemStack(TIER1.get(piece).get()));
		server.tickServer();
		assertFalse(player.hasEffect(EnergyEvolutionModMobEffects.RADIATION));
	}

	@Test
	void aSetMissingItsBootsDoesNothing() {
		// The feet slot is never filled in this test, so across all three calls plutonium keeps
		// its full amplifier of 3.
		for (List<DeferredItem<Item>> tier : List.of(TIER1, TIER2, TIER3))
			assertEquals(3, radiation(EnergyEvolutionModItems.PLUTONIUMINGOT, tier.subList(0, 3)));
	}
}
