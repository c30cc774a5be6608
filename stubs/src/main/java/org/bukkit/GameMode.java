// Stand-in for the Bukkit 1.8 API's GameMode.
package org.bukkit;

public enum GameMode {
	SURVIVAL, SPECTATOR
}
