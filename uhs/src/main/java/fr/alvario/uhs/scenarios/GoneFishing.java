/*
 * When a game starts and the gonefishing toggle is on, this gives every online player an anvil and
 * an unbreakable fishing rod with Luck of the Sea 250, and sets their experience level to 1000000.
 * The handout runs from a repeating scheduler task. The task's id is stored in the static task
 * field so the task can cancel itself after its single useful run.
 */
package fr.alvario.uhs.scenarios;

import fr.alvario.uhs.Main;
import fr.alvario.uhs.utils.ConfigUtil;

import me.azenet.UHPlugin.events.UHGameStartsEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GoneFishing implements Listener {
    public static int task;
    public static int timer = 1;

    @EventHandler
    public void onStartUH(UHGameStartsEvent e){

        if(!ConfigUtil.GoneFishing()) return;

        // Runs every 20 ticks after a 20-tick delay. With timer starting at 1 for each game, the
        // items are handed out on the first run, about one second after the start, and the task
        // ends.
        timer = 1;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                timer--;

                if (timer == 0) {
                    for(Player p : Bukkit.getOnlinePlayers())
                    {
                        ItemStack rod = new ItemStack(Material.FISHING_ROD, 1);
                        ItemMeta rodM = rod.getItemMeta();
                        rodM.spigot().setUnbreakable(true);
                        // Level 250 is far above the normal cap. The true argument is what allows
                        // that level.
                        rodM.addEnchant(Enchantment.LUCK, 250, true);
                        rod.setItemMeta(rodM);
                        // Only players online at this moment receive the items; anyone who joins
                        // later gets nothing.
                        p.getInventory().addItem(new ItemStack(Material.ANVIL, 1));
                        p.getInventory().addItem(rod);
                        p.setLevel(1000000);
                    }
                    // The task field was set when scheduling returned, 20 ticks before this first
                    // run, so it holds this task's own id and the repeat stops here.
                    Bukkit.getScheduler().cancelTask(task);
                    return;
                }
            }
        }, 20L , 20L);
    }
}
