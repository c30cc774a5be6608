// Stand-in for the Bukkit 1.8 API's Enchantment: the enchantments that the plugin gives.
package org.bukkit.enchantments;

public class Enchantment {

	public static final Enchantment DURABILITY = new Enchantment("DURABILITY"), LUCK = new Enchantment("LUCK");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
