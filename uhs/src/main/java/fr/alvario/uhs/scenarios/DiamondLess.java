/*
 * Drops two extra diamonds where a player dies, but only while the DiamondLess toggle in
 * ConfigUtil is on.
 */
package fr.alvario.uhs.scenarios;

import fr.alvario.uhs.utils.ConfigUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class DiamondLess implements Listener {

	@EventHandler
	public void onPDeath(PlayerDeathEvent e) {
		
		if(!ConfigUtil.DiamondLess()) return;
		
		Player p = e.getEntity();
		
		p.getWorld().dropItemNaturally(p.getLocation(), new ItemStack(Material.DIAMOND, 2));
		
	}
	
}
