// Stand-in for UHPlugin's UHGameStartsEvent, fired when the game starts.
package me.azenet.UHPlugin.events;

import org.bukkit.event.Event;

public class UHGameStartsEvent extends Event {
}
