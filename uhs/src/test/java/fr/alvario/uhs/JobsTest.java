/*
 * Runs end-to-end tests by launching org.bukkit.Server as a child JVM, piping it one action per
 * line on stdin and asserting on the merged output text. newFolder gives each test an empty
 * working folder, scenarios seeds the scenarios file before a run, and scenariosFile, read and
 * count collect what happened. Several run calls in one test share the folder, so a later run sees
 * the files an earlier one wrote.
 */
package fr.alvario.uhs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

/**
 * The jobs of the plugin, each through the stand-in server: it reads the
 * plugin.yml files, enables UHPlugin and the plugin, plays the player actions given here and
 * prints what the players see and hear. Every test runs its own server process in its own folder
 * under target/, so the plugin's static state starts anew.
 */
class JobsTest {

	/**
	 * Chat prefix of the plugin's messages; the § colour codes appear as is in the output text, so
	 * they are matched literally.
	 */
	private static final String PREFIX = "§6[§eUHC Scenarios§6] ";

	/**
	 * The plugin's data folder lies at plugins/UHS beneath it, which is where the scenario file is
	 * read and written.
	 */
	private File folder;

	@BeforeEach
	void newFolder(TestInfo test) throws IOException {
		// Named after the test method, so each test's files stay apart and remain on disk after
		// the run.
		folder = new File("target/servers", test.getTestMethod().get().getName()).getAbsoluteFile();
		if (folder.exists()) {
			// Reverse path order puts children before their parents, so each directory is already
			// empty when deleted; File.delete fails on a non-empty one.
			Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
					.forEach(File::delete);
		}
		folder.mkdirs();
	}

	@Test
	void startWritesTheDefaultScenariosAndKeepsAnExistingFile() throws Exception {
		// The first run finds no scenarios.yml, so the plugin writes its bundled copy, whose text
		// must equal the test resource.
		String out = run();
		assertTrue(out.contains("Enabling UHS") && !out.contains("Error"), out);
		assertEquals(read(getClass().getResourceAsStream("/scenarios.yml")), scenariosFile());

		// A hand-written file must survive the next start unchanged, showing the default is copied
		// only when none exists.
		scenarios("cutclean");
		run();
		assertEquals("cutclean: true\n", scenariosFile());
	}

	@Test
	void anotherAuthorLeavesThePluginDisabled() throws Exception {
		List<String> descriptions = new ArrayList<>();
		for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
			// Copies are named 0.yml, 1.yml and so on by list size, so names never clash.
			File copy = new File(folder, descriptions.size() + ".yml");
			Files.write(copy.toPath(), read(url.openStream()).replace("SampleDev", "Someone").getBytes(UTF_8));
			descriptions.add(copy.getPath());
		}
		// The copies' paths are passed to the server as arguments.
		String out = start(descriptions, "join Alice op", "show Alice");
		assertTrue(out.contains("The name of the author was changed, the plugin is disabled!"), out);
		assertFalse(out.contains(PREFIX) || out.contains("BANNER"), out);
		// No scenarios file means the plugin never reached the step that writes its defaults.
		assertFalse(new File(folder, "plugins/UHS/scenarios.yml").exists());
	}

	@Test
	void joinBeforeAGameClearsTheInventoryAndGivesOperatorsTheBanner() throws Exception {
		String out = run("join Alice op", "join Bob op", "quit Bob", "join Bob", "show Alice", "show Bob");
		assertTrue(out.contains("broadcast: " + PREFIX + "§2Alice§a joined the game! §6[§e1/20§6]"), out);
		assertTrue(out.contains("broadcast: " + PREFIX + "§2Bob§a joined the game! §6[§e2/20§6]"), out);
		// Bob rejoined without op, so he ends with an empty inventory and no open menu, while
		// Alice keeps the banner in slot 4.
		assertTrue(out.endsWith("own: Inventory\n  4: BANNER x1 \"§4Admin menu\" lore=[§cCan be opened only, §cby operators.]"
				+ "\nBob: SURVIVAL, level 0, exp 0\nopen: null\nown: Inventory\n"), out);
	}

	@Test
	void joinDuringAGameMakesNewcomersSpectatorsAndLetsAlivePlayersBackIn() throws Exception {
		String out = run("join Alice op", "cmd Alice uh start", "join Bob", "quit Alice", "join Alice", "show Alice");
		// Bob joins after the start, so no join broadcast names him; he is made a spectator
		// instead.
		assertFalse(out.contains("§2Bob"), out);
		assertTrue(out.contains("Bob is now in SPECTATOR mode\n[UHPlugin] Bob is now a spectator\n"
				+ "to Bob: §7The game has already started. §8You're also a spectator."), out);
		// Alice was alive when she quit, so her rejoin is broadcast as a normal join and she is
		// not made a spectator.
		assertTrue(out.contains("broadcast: " + PREFIX + "§2Alice§a joined the game! §6[§e2/20§6]"), out);
		assertFalse(out.contains("Alice is now in SPECTATOR mode"), out);
		assertTrue(out.contains("Alice: SURVIVAL, level 0, exp 0\nopen: null\nown: Inventory\n  4: BANNER"), out);
	}

	@Test
	void bannerOpensTheOpMenuForOperatorsOnly() throws Exception {
		String out = run("join Alice op", "use Alice 4 left", "show Alice", "cmd Alice uh start", "quit Alice",
				"join Alice", "use Alice 4");
		assertTrue(out.contains("Alice opens §4Admin menu\n  11: SLIME_BLOCK x1 \"§2> §aStart the UHC\"\n"
				+ "  13: CHEST x1 \"§6> §eScenarios\"\n  15: LEVER x1 \"§1> §9Configure the UHC\"\nAlice hears CLICK"), out);
		assertTrue(out.contains("  22: BARRIER x1 \"§cBack\""), out);
		assertTrue(out.contains("to Alice: " + PREFIX + "§4Error! §cCause: You're not an operator!"), out);
		// Alice rejoins without op after the start, so her second use is refused and the menu
		// opens only once.
		assertEquals(1, count(out, "Alice opens"), out);
	}

	@Test
	void menuNavigationOpensEachMenuWithTheBackBarrier() throws Exception {
		// Path: 13 opens the scenarios menu, own 22 is the Back barrier in her own inventory and
		// returns to the admin menu, 15 opens the configuration menu; the last click comes after
		// close with nothing open.
		String out = run("join Alice op", "use Alice 4", "click Alice 13", "click Alice own 22", "click Alice 15",
				"show Alice", "close Alice", "click Alice 15");
		// The scenarios menu shares the admin title; the pickaxe in slot 0 tells it apart.
		assertTrue(out.contains("Alice opens §4Admin menu\n  0: IRON_PICKAXE"), out);
		// Two openings: the banner use and the Back click.
		assertEquals(2, count(out, "Alice opens §4Admin menu\n  11: SLIME_BLOCK"), out);
		assertTrue(out.contains("open: §4Admin menu\n  10: BEACON x1 \"§3> §bGenerate random spawns\" "
				+ "lore=[§bOr do it manually!, With the /uh spawns command!]\nown: Inventory\n  4: BANNER"), out);
		assertTrue(out.contains("  22: BARRIER x1 \"§cBack\"\n"), out);
		// Three cancelled clicks, one for each click made while a menu was open.
		assertEquals(3, count(out, "Alice's click is cancelled"), out);
		assertTrue(out.endsWith("Alice has no inventory open\n"), out);
	}

	@Test
	void clicksAreCancelledBeforeAGameAndLeftAloneDuringOne() throws Exception {
		// Bob clicks before any game, so his click is cancelled; after the start Alice's two
		// clicks go through and open nothing new.
		String out = run("join Bob", "click Bob own 0", "join Alice op", "cmd Alice uh start", "use Alice 4",
				"click Alice 13", "click Alice own 22");
		assertTrue(out.contains("Bob's click is cancelled"), out);
		assertEquals(2, count(out, "Alice's click is done"), out);
		assertEquals(1, count(out, "Alice opens"), out);
	}

	@Test
	void scenarioClicksFlipTheirKeysOnDisk() throws Exception {
		List<String> lines = new ArrayList<>(Arrays.asList("join Alice op", "use Alice 4", "click Alice 13"));
		// Slots 0 to 4 of the scenarios menu hold the five scenarios, each flipped by one click.
		for (int slot = 0; slot < 5; slot++) {
			lines.add("click Alice " + slot);
		}
		String out = run(lines.toArray(new String[0]));
		assertEquals("cutclean: true\ngonefishing: true\ndiamondless: true\ntntmining: true\nnofall: true\n", scenariosFile());
		assertEquals(5, count(out, "Alice hears LEVEL_UP"), out);
		assertTrue(out.contains("  1: FISHING_ROD x1 \"§3> §bGoneFishing | §aON\" enchants={DURABILITY=1} flags=[HIDE_ENCHANTS]\n"
				+ "  2: DIAMOND x1 \"§3> §bDiamondLess | §aON\""), out);

		// A second run repeats the same five clicks and flips every scenario back off; the file
		// then matches the bundled text again, so the default has all five off.
		out = run(lines.toArray(new String[0]));
		assertEquals(read(getClass().getResourceAsStream("/scenarios.yml")), scenariosFile());
		assertEquals(5, count(out, "Alice hears NOTE_PIANO"), out);
		assertTrue(out.contains("  1: FISHING_ROD x1 \"§3> §bGoneFishing | §cOFF\"\n"), out);
	}

	@Test
	void slimeBlockStartsTheGame() throws Exception {
		// The slime block at 11 starts the game, so the later command finds it running.
		String out = run("join Alice op", "use Alice 4", "click Alice 11", "cmd Alice uh start");
		assertTrue(out.contains("broadcast: §aThe game has started!"), out);
		assertTrue(out.contains("to Alice: §cThe game is already running!"), out);
	}

	@Test
	void beaconAsksForTheSpawnsInChat() throws Exception {
		String out = run("join Alice op", "use Alice 4", "click Alice 15", "click Alice 10", "chat Alice four",
				"chat Alice 5", "chat Alice 1000", "chat Alice 10", "tick 1", "chat Alice hello");
		assertTrue(out.contains("to Alice: " + PREFIX + "§aSay the number of spawns you want to generate!\n"
				+ "Alice closes §4Admin menu"), out);
		// "four" is no number, so it is broadcast as chat and the question stays; 5, 1000 and 10
		// answer the three questions unbroadcast, the spawns are placed on the next tick, and
		// "hello" is plain chat again.
		assertTrue(out.contains("broadcast: <Alice> four\nto Alice: " + PREFIX + "§aSay the size of the border!\n"
				+ "to Alice: " + PREFIX + "§aSay the distance min bitween the spawns!\n"
				+ "Alice hears LEVEL_UP\nto Alice: §a5 random spawn points were placed.\nbroadcast: <Alice> hello"), out);

		// Two players answering at the same time each get a command with their own answers.
		out = run("join Alice op", "join Bob op", "use Alice 4", "click Alice 15", "click Alice 10", "use Bob 4",
				"click Bob 15", "click Bob 10", "chat Alice 5", "chat Bob 7", "chat Alice 1000", "chat Bob 2000",
				"chat Alice 10", "chat Bob 20", "tick 1");
		// Each player's count comes from their own first answer, 5 and 7, reported in answer
		// order.
		assertTrue(out.contains("to Alice: §a5 random spawn points were placed.\nto Bob: §a7 random spawn points were placed."), out);
	}

	@Test
	void closingTheMenuRemovesTheBarrierBeforeAGameOnly() throws Exception {
		String out = run("join Alice op", "use Alice 4", "close Alice", "show Alice", "cmd Alice uh start",
				"use Alice 4", "close Alice", "show Alice");
		// Before the start broadcast the close removed the barrier; after it the barrier stays in
		// slot 22.
		int start = out.indexOf("The game has started");
		assertFalse(out.substring(0, start).contains("BARRIER"), out);
		assertTrue(out.substring(start).contains("  22: BARRIER"), out);
	}

	@Test
	void cutCleanSmeltsOresAndCooksFood() throws Exception {
		scenarios("cutclean");
		// Each kill line names the mob and its usual drops; a squid with none listed must still
		// drop COOKED_FISH.
		String out = run("join Alice", "break Alice IRON_ORE", "break Alice GOLD_ORE", "break Alice COAL_ORE",
				"kill COW RAW_BEEF LEATHER", "kill CHICKEN RAW_CHICKEN", "kill PIG PORK", "kill SHEEP MUTTON", "kill SQUID");
		// Ores drop smelted with fixed exp: 6 for iron and gold, while coal turns into 4 torches
		// with 4 exp.
		assertTrue(out.contains("drop: IRON_INGOT x1\nAlice gets 6 exp\ndrop: GOLD_INGOT x1\nAlice gets 6 exp\n"
				+ "drop: TORCH x4\nAlice gets 4 exp\n"), out);
		for (String cooked : new String[] { "COOKED_BEEF", "COOKED_CHICKEN", "GRILLED_PORK", "COOKED_MUTTON", "COOKED_FISH" }) {
			assertTrue(out.contains("drop: " + cooked), out);
		}
		// PORK and MUTTON carry the drop prefix so GRILLED_PORK and COOKED_MUTTON don't trip the
		// check.
		for (String vanilla : new String[] { "_ORE", "RAW_", "drop: PORK", "drop: MUTTON" }) {
			assertFalse(out.contains(vanilla), out);
		}
	}

	@Test
	void diamondLessDropsTwoDiamondsOnDeath() throws Exception {
		scenarios("diamondless");
		String out = run("join Alice op", "die Alice");
		// As operator Alice carries the banner, which drops as well as the two extra diamonds.
		assertTrue(out.contains("drop: BANNER x1"), out);
		assertTrue(out.contains("drop: DIAMOND x2"), out);
	}

	@Test
	void tntMiningGivesItsKitAndSparesOnlyExplosionDamage() throws Exception {
		scenarios("tntmining");
		String out = run("join Alice", "join Bob", "cmd Bob uh start", "tick 40", "show Bob", "use Alice 0", "show Alice",
				"damage Alice ENTITY_EXPLOSION 4", "damage Alice FALL 4");
		// Two matches, one per show: Bob 40 ticks after the start, and Alice after using slot 0.
		assertEquals(2, count(out, "own: Inventory\n  0: TNT x1\n  1: FLINT_AND_STEEL x1 unbreakable"), out);
		assertTrue(out.contains("Alice's ENTITY_EXPLOSION damage is cancelled\nAlice takes 4.0 FALL damage"), out);
	}

	@Test
	void goneFishingGivesItsKitOneSecondIn() throws Exception {
		scenarios("gonefishing");
		// 20 ticks are one second at the server's 20 ticks per second, enough for the kit and the
		// level.
		String out = run("join Alice", "cmd Alice uh start", "tick 20", "show Alice");
		assertTrue(out.contains("Alice is now level 1000000"), out);
		assertTrue(out.contains("level 1000000, exp 0\nopen: null\nown: Inventory\n  0: ANVIL x1\n"
				+ "  1: FISHING_ROD x1 enchants={LUCK=250} unbreakable"), out);
	}

	@Test
	void noFallCancelsFallDamageOnly() throws Exception {
		scenarios("nofall");
		String out = run("join Alice", "damage Alice FALL 5", "damage Alice ENTITY_EXPLOSION 5");
		assertTrue(out.contains("Alice's FALL damage is cancelled\nAlice takes 5.0 ENTITY_EXPLOSION damage"), out);
	}

	@Test
	void scenariosThatAreOffChangeNothing() throws Exception {
		// With no file seeded the all-off default is written, so every action behaves as without
		// the plugin.
		String out = run("join Alice", "break Alice IRON_ORE", "kill COW RAW_BEEF", "damage Alice FALL 5",
				"damage Alice ENTITY_EXPLOSION 5", "cmd Alice uh start", "tick 60", "die Alice");
		assertTrue(out.contains("drop: IRON_ORE x1\ndrop: RAW_BEEF x1\nAlice takes 5.0 FALL damage\n"
				+ "Alice takes 5.0 ENTITY_EXPLOSION damage\nbroadcast: §aThe game has started!\n"), out);
		assertFalse(out.contains("drop: DIAMOND") || out.contains("level 1000000") || out.contains("drop: TNT"), out);
	}

	/**
	 * Starts the server with every plugin.yml on the class path.
	 */
	private String run(String... lines) throws Exception {
		return start(Collections.emptyList(), lines);
	}

	private String start(List<String> descriptions, String... lines) throws Exception {
		// Same JVM binary and class path as the test, so the child finds the plugin and server
		// classes; UTF-8 keeps § intact through the pipes.
		List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server"));
		command.addAll(descriptions);
		// Merging stderr into the output lets a stack trace reach assertions such as the Error
		// check.
		Process server = new ProcessBuilder(command).directory(folder).redirectErrorStream(true).start();
		// Closing stdin marks the end of the script; reading the output then blocks until the
		// process closes it.
		try (OutputStream in = server.getOutputStream()) {
			in.write(String.join("\n", lines).getBytes(UTF_8));
		}
		String out = read(server.getInputStream());
		// A non-zero exit fails the test with the whole output as message.
		assertEquals(0, server.waitFor(), out);
		return out;
	}

	/**
	 * Writes the plugin's scenarios.yml with this scenario on, before the server starts.
	 */
	private void scenarios(String on) throws IOException {
		File file = new File(folder, "plugins/UHS/scenarios.yml");
		file.getParentFile().mkdirs();
		// Overwrites any existing file with a single key, so every other scenario is absent from
		// it.
		Files.write(file.toPath(), (on + ": true\n").getBytes(UTF_8));
	}

	private String scenariosFile() throws IOException {
		return new String(Files.readAllBytes(new File(folder, "plugins/UHS/scenarios.yml").toPath()), UTF_8);
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// read returns -1 at the end of the stream, which ends the loop.
		for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// Windows line endings become plain newlines so the expected texts match on any system.
		return new String(bytes.toByteArray(), UTF_8).replace("\r\n", "\n");
	}

	private static int count(String text, String part) {
		// Limit -1 keeps trailing empty pieces, so k matches give k+1 pieces; quote makes the part
		// literal. Example: "aXbX" split on "X" gives a, b and an empty piece, so the count is 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
