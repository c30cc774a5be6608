// Stand-in for the Bukkit 1.8 API's Sound: the sounds that the plugin plays.
package org.bukkit;

public enum Sound {
	CLICK, LEVEL_UP, NOTE_PIANO
}
