/*
 * Converts ore and animal drops into their processed forms while the CutClean toggle in ConfigUtil
 * is on. Breaking iron, coal or gold ore is cancelled and replaced by a manual break that drops
 * ingots or torches and grants experience. For cows, chickens, pigs, sheep and squid, the loot is
 * swapped for cooked food in random amounts. Both handlers read the toggle on every event, so
 * switching it off takes effect at once.
 */
package fr.alvario.uhs.scenarios;

import fr.alvario.uhs.utils.ConfigUtil;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class CutClean implements Listener {

	@EventHandler
	public void onBreakBlock(BlockBreakEvent e) {
		
		if(!ConfigUtil.CutClean()) return;
		
		Player p = e.getPlayer();
		Block b = e.getBlock();
		
		if(b.getType() == Material.IRON_ORE) {
			// Cancelling prevents the normal ore drop, so the block is cleared by hand to still
			// disappear, and the smelted item is dropped in its place.
			e.setCancelled(true);
			b.setType(Material.AIR);
			b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.IRON_INGOT, 1));
			// Experience goes straight to the player who broke the block: 6 for iron and gold, 4
			// for coal.
			p.giveExp(6);
		} else if(b.getType() == Material.COAL_ORE) {
			e.setCancelled(true);
			b.setType(Material.AIR);
			// Coal yields four torches instead of coal.
			b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.TORCH, 4));
			p.giveExp(4);
		} else if(b.getType() == Material.GOLD_ORE) {
			e.setCancelled(true);
			b.setType(Material.AIR);
			b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.GOLD_INGOT, 1));
			p.giveExp(6);
		}
		
	}
	
	@EventHandler
	public void onMobDeath(EntityDeathEvent e) {
		if(!ConfigUtil.CutClean()) return;
		
		Entity en = e.getEntity();
		// A fresh Random is created for each death, and every branch below draws from it.
		Random r = new Random();
		
		if(en.getType() == EntityType.COW) {
			// r1 is 0 to 4 and sets the cooked beef drop: a roll of 0 adds a single cooked beef,
			// and otherwise a stack of r1 is dropped, e.g. r1 = 3 gives three cooked beef.
			int r1 = r.nextInt(5);
			// Clearing every vanilla drop removes the raw meat and leather, so only the drops
			// below remain.
			e.getDrops().clear();
			
			// Leather is decided by its own coin flip, independent of r1.
			if(r.nextBoolean()) en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.LEATHER, 1));
			if(r1 == 0) en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.COOKED_BEEF, 1));
			en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.COOKED_BEEF, r1));
			
		} else if(en.getType() == EntityType.CHICKEN) {
			int r1 = r.nextInt(5);
			e.getDrops().clear();
			
			if(r.nextBoolean()) en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.FEATHER, 1));
			if(r1 == 0) en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.COOKED_CHICKEN, 1));
			en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.COOKED_CHICKEN, r1));
			
		} else if(en.getType() == EntityType.PIG) {
			int r1 = r.nextInt(5);
			e.getDrops().clear();

			if(r1 == 0) en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.GRILLED_PORK, 1));
			en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.GRILLED_PORK, r1));
			
		} else if(en.getType() == EntityType.SHEEP) {
			int r1 = r.nextInt(5);
			// Only the raw mutton goes; the wool stays.
			e.getDrops().removeIf(drop -> drop.getType() == Material.MUTTON);
			
			if(r1 == 0) en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.COOKED_MUTTON, 1));
			en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.COOKED_MUTTON, r1));
			
		} else if(en.getType() == EntityType.SQUID) {
			
			e.getDrops().clear();
			// Cooked fish comes in amounts of 0 to 2, and ink, on a coin flip, in amounts of 0 to
			// 3.
			en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.COOKED_FISH, r.nextInt(3)));
			if(r.nextBoolean()) en.getWorld().dropItemNaturally(en.getLocation(), new ItemStack(Material.INK_SACK, r.nextInt(4)));
			
		}
		
	}
	
}
