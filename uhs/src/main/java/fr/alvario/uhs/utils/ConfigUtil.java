/*
 * Reads the scenario toggles from scenarios.yml through one shared FileManager. The manager is
 * created when the class first loads, so Main.getInstance() must already return the plugin at that
 * point. Each getter looks up the file again on every call and returns the boolean stored under
 * its lowercase key.
 */
package fr.alvario.uhs.utils;

import fr.alvario.uhs.Main;
import fr.alvario.uhs.file.FileManager;

public class ConfigUtil {

    public static FileManager configs = new FileManager(Main.getInstance());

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

    public static boolean GoneFishing(){

        return configs.getConfig("scenarios.yml").get().getBoolean("gonefishing");
    }
}
