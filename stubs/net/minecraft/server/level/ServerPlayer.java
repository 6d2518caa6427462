// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.server.level;

import java.util.OptionalInt;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** The player on the server; the stand-in host is client and server in one, so the same player also stands for the client's. */
public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	/**
	 * Closes the open menu, builds the new one on the server, then the client's from the menu type and
	 * the position sent with it, and the screen registered for that menu type.
	 */
	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		if (containerMenu != null)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess());
		extraData.writeBlockPos(pos);
		Minecraft.getInstance().openScreen(menu.getType().create(containerCounter, getInventory(), extraData), getInventory(), provider.getDisplayName());
		return OptionalInt.of(containerCounter);
	}

	public void closeContainer() {
		containerMenu.removed(this);
		containerMenu = null;
		Minecraft.getInstance().setScreen(null);
	}

	/** A right-click with an empty hand on the block at pos. */
	public InteractionResult useBlock(BlockPos pos, Direction face) {
		return level().getBlockState(pos).useWithoutItem(level(), this, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
	}

	/** A right-click with the stack on one face of the block at pos. */
	public InteractionResult useItemOn(ItemStack stack, BlockPos pos, Direction face) {
		return stack.getItem().useOn(new UseOnContext(this, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false)));
	}

	/** The main inventory with no slot, then the worn pieces with theirs, then the tick event and the effects. */
	public void tick() {
		ServerLevel level = (ServerLevel) level();
		for (ItemStack stack : getInventory().getNonEquipmentItems())
			stack.inventoryTick(level, this, null);
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
				getItemBySlot(slot).inventoryTick(level, this, slot);
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
		tickEffects();
	}
}
