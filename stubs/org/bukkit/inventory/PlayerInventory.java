// Stand-in for the Bukkit API: the items a player holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack... items) {
		Collections.addAll(this.items, items);
	}

	public ItemStack[] getContents() {
		// Only the items held, while Bukkit's contents have a null for each empty slot.
		return items.toArray(new ItemStack[0]);
	}
}
