// Stand-in for the Bukkit API: one item.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Only the material. Bukkit prints ItemStack{TYPE x 1}, which the tests' inventory checks
		// would not match.
		return type.toString();
	}
}
