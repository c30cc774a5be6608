/*
 * Each list holds the players waiting at one step of ChatManager's three-question chat dialog; the
 * lists are synchronized because async chat threads change them.
 */
package fr.alvario.uhs.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;

public class SpawnGenerator {

	public static List<Player> spawnTask1 = Collections.synchronizedList(new ArrayList<>());
	public static List<Player> spawnTask2 = Collections.synchronizedList(new ArrayList<>());
	public static List<Player> spawnTask3 = Collections.synchronizedList(new ArrayList<>());

	/**
	 * The command takes the parameters in another order: ("10", "500", "100") yields "uh spawns
	 * generate random 500 100 10".
	 */
	public static String spawnGenerateRandom(String amount, String taillemap, String distancemin) {
		return "uh spawns generate random " + taillemap + " " + distancemin + " " + amount;
	}

}
