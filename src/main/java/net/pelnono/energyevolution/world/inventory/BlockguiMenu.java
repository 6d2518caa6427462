package net.pelnono.energyevolution.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The GUI of the block whose position the extra data carries. A block with slots shows them in one
 * row, at the given x positions, above the player's inventory.
 */
public abstract class BlockguiMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	public final int x, y, z;

	protected BlockguiMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData, int... slotX) {
		super(type, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		BlockPos pos = extraData.readBlockPos();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		if (slotX.length > 0 && world.getBlockEntity(pos) instanceof Container container) {
			for (int slot = 0; slot < slotX.length; slot++)
				this.addSlot(new Slot(container, slot, slotX[slot], 35));
			this.addStandardInventorySlots(inv, 8, 84);
		}
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}
}
