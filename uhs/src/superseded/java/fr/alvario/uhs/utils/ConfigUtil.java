/*
 * Reads scenario on/off flags as booleans from scenarios.yml through one shared FileManager built
 * when the class first loads.
 */
package fr.alvario.uhs.utils;

import fr.alvario.uhs.Main;
import fr.alvario.uhs.file.FileManager;

public class ConfigUtil {

    /**
     * Built at class load, so Main.getInstance() must already return the plugin then.
     */
    public static FileManager configs = new FileManager(Main.getInstance());

    /**
     * Each flag method repeats the file lookup on every call rather than caching it.
     */
    public static boolean CutClean(){
        return configs.getConfig("scenarios.yml").get().getBoolean("cutclean");
    }
    public static boolean DiamondLess(){
        return configs.getConfig("scenarios.yml").get().getBoolean("diamondless");
    }
    public static boolean TNTMining(){
        return configs.getConfig("scenarios.yml").get().getBoolean("tntmining");
    }
    public static boolean NoFall(){
        return configs.getConfig("scenarios.yml").get().getBoolean("nofall");
    }
}
