package fr.alvario.uhs.config;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class SpawnGenerator {

	public static ArrayList<Player> spawnTask1 = new ArrayList<>();
	public static ArrayList<Player> spawnTask2 = new ArrayList<>();
	public static ArrayList<Player> spawnTask3 = new ArrayList<>();

	public static String spawnGenerateRandom(String amount, String taillemap, String distancemin) {
		String commande;
		// The argument order differs from the parameter order. For example, amount 10, size 1000
		// and distance 200 give "uh spawns generate random 1000 200 10".
		commande = "uh spawns generate random " + taillemap + " " + distancemin + " " + amount;
		return commande;
	}

}
