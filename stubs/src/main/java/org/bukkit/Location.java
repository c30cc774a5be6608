// Stand-in for the Bukkit 1.8 API's Location: the stand-in world has one spot, so a location is
// only handed on, never read.
package org.bukkit;

public class Location {
}
