package fr.alvario.uhs.scenarios;

import fr.alvario.uhs.Main;
import fr.alvario.uhs.utils.ConfigUtil;

import me.azenet.UHPlugin.events.UHGameStartsEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TNTMining implements Listener {

	public static int task;
	public static int timer = 2;
	
	@EventHandler
	public void onStartUH(UHGameStartsEvent e) {
		if(!ConfigUtil.TNTMining()) return;
		
		// Twenty ticks is one second, so the first run comes a second after the start. Timer
		// starts at 2 for each game and reaches zero on the second run, about two seconds in.
		timer = 2;
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				--timer;
				// The kit is given when the count hits zero, and the task ends.
				if(timer == 0) {
					for(Player p : Bukkit.getOnlinePlayers()) {
						ItemStack fire = new ItemStack(Material.FLINT_AND_STEEL, 1);
						ItemMeta fireM = fire.getItemMeta();
						
						fireM.spigot().setUnbreakable(true);
						fire.setItemMeta(fireM);
						p.getInventory().addItem(new ItemStack(Material.TNT, 1));
						p.getInventory().addItem(fire);
					}
					Bukkit.getScheduler().cancelTask(task);
				}
			}
		}, 20L, 20L);
		
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(!ConfigUtil.TNTMining()) return;
		
		// Players take no damage from entity explosions, such as primed TNT.
		if(e.getEntityType() == EntityType.PLAYER && e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) {
			e.setCancelled(true);
			e.setDamage(0);
		}
		
	}
	
	@EventHandler
	public void onPInteract(PlayerInteractEvent e) {
		if(!ConfigUtil.TNTMining()) return;
		
		// Refills the TNT in hand so it is never used up
		if(e.getItem() != null && e.getItem().getType() == Material.TNT) {
			// A larger TNT stack in hand is reduced to exactly one.
			e.getPlayer().setItemInHand(new ItemStack(Material.TNT));
		}
		
	}
	
}
