// Stand-in for the Bukkit 1.8 API's Material: the materials that the plugin and the stand-ins name,
// with the vanilla drops of the mobs and blocks that CutClean replaces.
package org.bukkit;

public enum Material {
	AIR, ANVIL, BANNER, BARRIER, BEACON, CHEST, COAL, COAL_ORE, COOKED_BEEF, COOKED_CHICKEN, COOKED_FISH,
	COOKED_MUTTON, DIAMOND, FEATHER, FISHING_ROD, FLINT_AND_STEEL, GOLD_INGOT, GOLD_ORE, GRILLED_PORK, INK_SACK,
	IRON_BOOTS, IRON_INGOT, IRON_ORE, IRON_PICKAXE, LEATHER, LEVER, MUTTON, PORK, RAW_BEEF, RAW_CHICKEN, RAW_FISH,
	SLIME_BLOCK, STONE, TNT, TORCH, WOOL
}
