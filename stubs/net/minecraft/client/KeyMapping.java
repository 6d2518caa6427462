// Stand-in for Minecraft 1.21.5: not the real class.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private boolean isDown;

	/**
	 * Key code and category are ignored, unlike Minecraft's.
	 */
	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}
}
