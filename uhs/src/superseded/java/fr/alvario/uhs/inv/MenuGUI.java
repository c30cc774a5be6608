/*
 * Builds and opens three chest-style admin menus: a main menu, a scenario toggle menu and a config
 * menu. Each open method first refills its menu's slots and then shows it with a click sound. The
 * scenario menu reads the ConfigUtil toggles at that moment, so reopening always reflects the
 * current settings. The three inventories are static, so every player who opens a menu sees the
 * same shared instance, and a refill replaces the items for all viewers.
 */
package fr.alvario.uhs.inv;

import fr.alvario.uhs.utils.ConfigUtil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuGUI {

	/**
	 * Each menu has 27 slots, three rows of nine, and all three share one title.
	 */
	static Inventory scenariosInv = Bukkit.createInventory(null, 27, "§4Admin menu");
	static Inventory opinv = Bukkit.createInventory(null, 27, "§4Admin menu");
	static Inventory configInv = Bukkit.createInventory(null, 27, "§4Admin menu");
	
	public static void createOpInventory() {
		ItemStack scenarios = new ItemStack(Material.CHEST, 1);
		ItemMeta scenariosM = scenarios.getItemMeta();
		
		scenariosM.setDisplayName("§6> §eScenarios");
		scenarios.setItemMeta(scenariosM);
		// Slots 11, 13 and 15 sit in the middle row, spaced two apart around its centre.
		opinv.setItem(13, scenarios);
		
		ItemStack start = new ItemStack(Material.SLIME_BLOCK, 1);
		ItemMeta startM = start.getItemMeta();
		
		startM.setDisplayName("§2> §aStart the UHC");
		start.setItemMeta(startM);
		opinv.setItem(11, start);
		
		ItemStack config = new ItemStack(Material.LEVER, 1);
		ItemMeta configM = config.getItemMeta();
		
		configM.setDisplayName("§1> §9Configure the UHC");
		config.setItemMeta(configM);
		opinv.setItem(15, config);
	}
	
	public static void createScenarioInventory() {
		ItemStack cutclean = new ItemStack(Material.IRON_PICKAXE, 1);
		ItemMeta cutcleanM = cutclean.getItemMeta();
		
		// The same ConfigUtil toggle is read before each step. When it is on, the label reads ON
		// and a hidden Unbreaking enchant makes the item glow. When it is off, the label reads OFF
		// and that enchant is removed.
		if(ConfigUtil.CutClean()) cutcleanM.setDisplayName("§3> §bCutClean | §aON");
		if(ConfigUtil.CutClean()) cutcleanM.addEnchant(Enchantment.DURABILITY, 1, true);
		if(ConfigUtil.CutClean()) cutcleanM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		if(!ConfigUtil.CutClean()) cutcleanM.setDisplayName("§3> §bCutClean | §cOFF");
		if(!ConfigUtil.CutClean()) cutcleanM.removeEnchant(Enchantment.DURABILITY);
		cutclean.setItemMeta(cutcleanM);
		// The scenario icons go in slots 10, 12, 14 and 16, every other column of the middle row.
		scenariosInv.setItem(10, cutclean);
		
		ItemStack diamond = new ItemStack(Material.DIAMOND, 1);
		ItemMeta diamondM = diamond.getItemMeta();
		
		if(ConfigUtil.DiamondLess()) diamondM.setDisplayName("§3> §bDiamondLess | §aON");
		if(ConfigUtil.DiamondLess()) diamondM.addEnchant(Enchantment.DURABILITY, 1, true);
		if(ConfigUtil.DiamondLess()) diamondM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		if(!ConfigUtil.DiamondLess()) diamondM.setDisplayName("§3> §bDiamondLess | §cOFF");
		if(!ConfigUtil.DiamondLess()) diamondM.removeEnchant(Enchantment.DURABILITY);
		diamond.setItemMeta(diamondM);
		scenariosInv.setItem(12, diamond);
		
		ItemStack tnt = new ItemStack(Material.TNT, 1);
		ItemMeta tntM = tnt.getItemMeta();
		
		if(ConfigUtil.TNTMining()) tntM.setDisplayName("§3> §bTNTMining | §aON");
		if(ConfigUtil.TNTMining()) tntM.addEnchant(Enchantment.DURABILITY, 1, true);
		if(ConfigUtil.TNTMining()) tntM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		if(!ConfigUtil.TNTMining()) tntM.setDisplayName("§3> §bTNTMining | §cOFF");
		if(!ConfigUtil.TNTMining()) tntM.removeEnchant(Enchantment.DURABILITY);
		tnt.setItemMeta(tntM);
		scenariosInv.setItem(14, tnt);
		
		ItemStack nofall = new ItemStack(Material.IRON_BOOTS, 1);
		ItemMeta nofallM = nofall.getItemMeta();
		
		if(ConfigUtil.NoFall()) nofallM.setDisplayName("§3> §bNoFall | §aON");
		if(ConfigUtil.NoFall()) nofallM.addEnchant(Enchantment.DURABILITY, 1, true);
		if(ConfigUtil.NoFall()) nofallM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		if(!ConfigUtil.NoFall()) nofallM.setDisplayName("§3> §bNoFall | §cOFF");
		if(!ConfigUtil.NoFall()) nofallM.removeEnchant(Enchantment.DURABILITY);
		nofall.setItemMeta(nofallM);
		scenariosInv.setItem(16, nofall);
	}
	
	public static void createConfigInventory() {
		
		// The lore lines appear under the beacon's name when a player hovers over it.
		ArrayList<String> spawnLore = new ArrayList<>();
		spawnLore.add("§bOr do it manually!");
		spawnLore.add("With the /uh spawns command!");
		
		ItemStack spawns = new ItemStack(Material.BEACON, 1);
		ItemMeta spawnsM = spawns.getItemMeta();
		
		spawnsM.setDisplayName("§3> §bGenerate random spawns");
		spawnsM.setLore(spawnLore);
		spawns.setItemMeta(spawnsM);
		configInv.setItem(10, spawns);
		
	}
	
	public static void openOpMenu(Player p) {
		// The menu is refilled before it opens, so the items match the state at the moment of
		// opening.
		createOpInventory();
		p.openInventory(opinv);
		p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
	}
	
	public static void openScenarioMenu(Player p) {
		createScenarioInventory();
		p.openInventory(scenariosInv);
		p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
	}
	
	public static void openConfigMenu(Player p) {
		createConfigInventory();
		p.openInventory(configInv);
		p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
	}
	
}
