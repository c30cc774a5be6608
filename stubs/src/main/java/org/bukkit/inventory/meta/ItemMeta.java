// Stand-in for the Bukkit 1.8 API's ItemMeta, with Spigot's unbreakable flag.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore = new ArrayList<>();
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;

	public class Spigot {

		public void setUnbreakable(boolean unbreakable) {
			ItemMeta.this.unbreakable = unbreakable;
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	/**
	 * The restriction flag is ignored and true is always returned here; Bukkit returns whether the
	 * meta changed.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	public boolean removeEnchant(Enchantment enchantment) {
		return enchants.remove(enchantment) != null;
	}

	public void addItemFlags(ItemFlag... added) {
		for (ItemFlag flag : added) {
			flags.add(flag);
		}
	}

	public Spigot spigot() {
		return new Spigot();
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = new ArrayList<>(lore);
			copy.enchants = new LinkedHashMap<>(enchants);
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * What is set, each part after a space: "name", lore, enchantments, flags and unbreakable.
	 */
	@Override
	public String toString() {
		return (displayName == null ? "" : " \"" + displayName + "\"") + (lore.isEmpty() ? "" : " lore=" + lore)
				+ (enchants.isEmpty() ? "" : " enchants=" + enchants) + (flags.isEmpty() ? "" : " flags=" + flags)
				+ (unbreakable ? " unbreakable" : "");
	}
}
