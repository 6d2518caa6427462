// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** The client: its level, its player, the open screen, the registered key mappings and menu screens. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> menuScreens = new HashMap<>();
	public ClientLevel level;
	public Player player;
	@Nullable
	public Screen screen;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void setScreen(@Nullable Screen screen) {
		// The old screen is not told it is removed, and null never becomes the title screen,
		// unlike the game.
		this.screen = screen;
		// A fixed 427 by 240, where the game uses the window's scaled size.
		if (screen != null)
			screen.init(this, 427, 240);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void openScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
		MenuScreens.ScreenConstructor constructor = menuScreens.get(menu.getType());
		setScreen(constructor == null ? null : (Screen) constructor.create(menu, inventory, title));
	}

	/** What the open screen draws as text, in order. */
	public List<String> renderScreen() {
		GuiGraphics guiGraphics = new GuiGraphics();
		if (screen != null)
			screen.render(guiGraphics, 0, 0, 0);
		return guiGraphics.strings;
	}

	public KeyMapping keyMapping(String name) {
		return keyMappings.stream().filter(key -> key.getName().equals(name)).findFirst().orElseThrow();
	}
}
