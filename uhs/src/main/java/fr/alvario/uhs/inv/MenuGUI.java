/*
 * Builds and opens three chest menus for an admin: a main menu, a scenario menu and a config menu.
 * Each open method first rebuilds its menu's items into a static inventory, then opens that
 * inventory for the player and plays a click sound. The scenario menu reads each toggle from
 * ConfigUtil on every rebuild, so item names and glow follow the current config. Because the
 * inventories are static fields, every player who opens a given menu is shown the same Inventory
 * object, and a rebuild changes it for all viewers.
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

public class MenuGUI
{
    /**
     * Each menu has 27 slots (three rows of nine) and no holder. All three use the same title
     * string.
     */
    static Inventory scenariosInv = Bukkit.createInventory(null, 27, "§4Admin menu");
    static Inventory opinv = Bukkit.createInventory(null, 27, "§4Admin menu");
    static Inventory configInv = Bukkit.createInventory(null, 27, "§4Admin menu");

    /**
     * Places the start item in slot 11, scenarios in slot 13 and config in slot 15, which centres
     * the three items in the middle row (slots 9 to 17). Each call overwrites these slots rather
     * than adding items, so rebuilding on every open does not pile up duplicates.
     */
    public static void createOpInventory() {
        ItemStack scenarios = new ItemStack(Material.CHEST, 1);
        ItemMeta scenariosM = scenarios.getItemMeta();

        scenariosM.setDisplayName("§6> §eScenarios");

        scenarios.setItemMeta(scenariosM);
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

    /**
     * Fills slots 0 to 4 of the top row in this order: CutClean, GoneFishing, DiamondLess,
     * TNTMining, NoFall. An enabled scenario gets a green ON name and a hidden Unbreaking enchant,
     * so the item glints but shows no enchant line. A disabled scenario gets a red OFF name. The
     * toggle is read again in every if, so each item triggers five config reads.
     */
    public static void createScenarioInventory() {
        ItemStack cutclean = new ItemStack(Material.IRON_PICKAXE, 1);
        ItemMeta cutcleanM = cutclean.getItemMeta();

        if (ConfigUtil.CutClean()) {
            cutcleanM.setDisplayName("§3> §bCutClean | §aON");
        }
        if (ConfigUtil.CutClean()) {
            // The true argument lets the enchant skip level limits. Level 1 is there only to make
            // the item glow, and HIDE_ENCHANTS keeps it from showing in the tooltip.
            cutcleanM.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        if (ConfigUtil.CutClean()) {
            cutcleanM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        if (!ConfigUtil.CutClean()) {
            cutcleanM.setDisplayName("§3> §bCutClean | §cOFF");
        }
        if (!ConfigUtil.CutClean()) {
            cutcleanM.removeEnchant(Enchantment.DURABILITY);
        }

        // The meta must be set back on the stack before the stack goes into the inventory, because
        // edits to the meta object alone are not shown.
        cutclean.setItemMeta(cutcleanM);
        scenariosInv.setItem(0, cutclean);


        ItemStack gonefish = new ItemStack(Material.FISHING_ROD, 1);
        ItemMeta gonefishM = gonefish.getItemMeta();

        if (ConfigUtil.GoneFishing()) {
            gonefishM.setDisplayName("§3> §bGoneFishing | §aON");
        }
        if (ConfigUtil.GoneFishing()) {
            gonefishM.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        if (ConfigUtil.GoneFishing()) {
            gonefishM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        if (!ConfigUtil.GoneFishing()) {
            gonefishM.setDisplayName("§3> §bGoneFishing | §cOFF");
        }
        if (!ConfigUtil.GoneFishing()) {
            gonefishM.removeEnchant(Enchantment.DURABILITY);
        }

        gonefish.setItemMeta(gonefishM);
        scenariosInv.setItem(1, gonefish);


        ItemStack diamond = new ItemStack(Material.DIAMOND, 1);
        ItemMeta diamondM = diamond.getItemMeta();

        if (ConfigUtil.DiamondLess()) {
            diamondM.setDisplayName("§3> §bDiamondLess | §aON");
        }
        if (ConfigUtil.DiamondLess()) {
            diamondM.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        if (ConfigUtil.DiamondLess()) {
            diamondM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        if (!ConfigUtil.DiamondLess()) {
            diamondM.setDisplayName("§3> §bDiamondLess | §cOFF");
        }
        if (!ConfigUtil.DiamondLess()) {
            diamondM.removeEnchant(Enchantment.DURABILITY);
        }

        diamond.setItemMeta(diamondM);
        scenariosInv.setItem(2, diamond);


        ItemStack tnt = new ItemStack(Material.TNT, 1);
        ItemMeta tntM = tnt.getItemMeta();

        if (ConfigUtil.TNTMining()) {
            tntM.setDisplayName("§3> §bTNTMining | §aON");
        }
        if (ConfigUtil.TNTMining()) {
            tntM.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        if (ConfigUtil.TNTMining()) {
            tntM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        if (!ConfigUtil.TNTMining()) {
            tntM.setDisplayName("§3> §bTNTMining | §cOFF");
        }
        if (!ConfigUtil.TNTMining()) {
            tntM.removeEnchant(Enchantment.DURABILITY);
        }

        tnt.setItemMeta(tntM);
        scenariosInv.setItem(3, tnt);


        ItemStack nofall = new ItemStack(Material.IRON_BOOTS, 1);
        ItemMeta nofallM = nofall.getItemMeta();

        if (ConfigUtil.NoFall()) {
            nofallM.setDisplayName("§3> §bNoFall | §aON");
        }
        if (ConfigUtil.NoFall()) {
            nofallM.addEnchant(Enchantment.DURABILITY, 1, true);
        }
        if (ConfigUtil.NoFall()) {
            nofallM.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        if (!ConfigUtil.NoFall()) {
            nofallM.setDisplayName("§3> §bNoFall | §cOFF");
        }
        if (!ConfigUtil.NoFall()) {
            nofallM.removeEnchant(Enchantment.DURABILITY);
        }

        nofall.setItemMeta(nofallM);
        scenariosInv.setItem(4, nofall);

    }

    /**
     * Puts a single beacon in slot 10, the second slot of the middle row. Its two lore lines point
     * to the manual spawn command; only the first line has a colour code.
     */
    public static void createConfigInventory() {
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

    /**
     * The menu is rebuilt before it opens so the contents match the config at that moment. The
     * click sound plays at the player's position with volume 1 and pitch 1.
     */
    public static void openOpMenu(Player p){
        createOpInventory();
        p.openInventory(opinv);
        p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
    }

    /**
     * Rebuilding here refreshes the ON/OFF state of every scenario item each time the menu opens.
     */
    public static void openScenarioMenu(Player p) {
        createScenarioInventory();
        p.openInventory(scenariosInv);
        p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
    }

    /**
     * Follows the same rebuild, open and sound sequence as the other two menus.
     */
    public static void openConfigMenu(Player p) {
        createConfigInventory();
        p.openInventory(configInv);
        p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
    }
}
