// Stand-in for the Bukkit 1.8 API's EntityType.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, COW, CHICKEN, PIG, SHEEP, SQUID
}
