/*
 * Cancels fall damage to players while ConfigUtil reports NoFall on; other causes and non-player
 * entities pass untouched.
 */
package fr.alvario.uhs.scenarios;

import fr.alvario.uhs.utils.ConfigUtil;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class NoFall implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		
		// The switch is checked on every damage event, not once at registration.
		if(!ConfigUtil.NoFall()) return;
		
		// Players take no fall damage; other causes are left alone.
		if(e.getEntityType() == EntityType.PLAYER && e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			e.setCancelled(true);
		}
		
	}
	
}
