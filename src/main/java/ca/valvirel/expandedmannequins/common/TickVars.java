package ca.valvirel.expandedmannequins.common;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.class_11891;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_9279;
import net.minecraft.server.MinecraftServer;

/**
 * Holds our little variables and tick scanner.
 */
public class TickVars {

    public static Map<String, Boolean> invincibleMannequins = new ConcurrentHashMap<>();

    /**
     * Keep a running map of [uuidToMannequin]
     */
    public static Map<String, class_11891> uuidToMannequin = new ConcurrentHashMap<>();

    /**
     * Maps mannequin UUIDs to their stored names.
     */
    public static Map<String, String> uuidToName = new ConcurrentHashMap<>();

    /**
     * is mannequin-scanning enabled
     */
    public static boolean mannequinScanning = false;

    /**
     * is verbose enabled
     */
    public static boolean verbose = false;

    /**
     * is death messages enabled
     */
    public static boolean deathMsgs = true;

    /**
     * Keep a running map of [nameToMannequin]
     */
    public static Map<String, class_11891> nameToMannequin = new ConcurrentHashMap<>();

    /**
     * Maps each known mannequin's name to it if that name isn't mapped yet.
     * Called every tick and after spawning a mannequin.
     */
    public static void reloadMannequinNameMapping() {
        // A uuid without a stored name yields a null name, and ConcurrentHashMap rejects null keys
        // with NullPointerException. The catch skips that entry.
        for (String uuid: uuidToMannequin.keySet()) {
            try {
                String name = uuidToName.get(uuid);
                // Existing names are never replaced, so the first mapped mannequin keeps a shared
                // name.
                if (!nameToMannequin.containsKey(name)) {
                    nameToMannequin.put(name, uuidToMannequin.get(uuid));
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Looks up a mannequin by UUID first, then by name.
     */
    public static class_11891 getFromInput(String input) {
        // UUIDs win. A name that equals another mannequin's UUID string resolves to that UUID's
        // mannequin.
        if (uuidToMannequin.containsKey(input)) {
            return uuidToMannequin.get(input);
        } else if (nameToMannequin.containsKey(input)) {
            return nameToMannequin.get(input);
        }
        return null;
    }

    /**
     * Generate commandable suggestions
     */
    public static Collection<String> getSuggestions() {
        // LinkedHashSet keeps names before UUIDs and lists a string only once if it is both.
        Set<String> ret = new LinkedHashSet<>(TickVars.nameToMannequin.keySet());
        ret.addAll(TickVars.uuidToMannequin.keySet());
        return ret;
    }

    /**
     * Runs every server tick.
     *
     * This scans for mannequins in desired circumstances, as well as will
     * populate all of the mapping structures.
     */
    public static void tick(MinecraftServer server, Consumer<class_2561> sendMessage) {
        // While enabled, the scan covers every world on every tick. The cleanup below runs
        // regardless of this flag.
        if (TickVars.mannequinScanning) {
            for (class_3218 world : server.method_3738()) {
                for (class_1297 e : world.method_27909()) {
                    if (e.method_5805()) {
                        if (e instanceof class_11891 mannequin) {
                            // Known UUIDs are skipped, so each mannequin is read once until the
                            // cleanup drops it.
                            if (!TickVars.uuidToMannequin.containsKey(e.method_5845())) {  // Check if it's already in the map
                                TickVars.uuidToMannequin.put(e.method_5845(), mannequin);
                                class_2487 customData = mannequin.field_58051.method_57461();
                                // This is null when absent. The check below keeps null out of the
                                // maps, which reject it.
                                String name = customData.method_68564("name", null);
                                // A mannequin without "Inventory" gets an empty list written back,
                                // matching what spawning stores.
                                if (!customData.method_10545("Inventory")) {
                                    customData.method_10566("Inventory", new class_2499());
                                    mannequin.field_58051 = class_9279.method_57456(customData);
                                }
                                if (name != null) {
                                    // If the name is already taken, it keeps its mannequin. This
                                    // one is still recorded by UUID and by name.
                                    if (!nameToMannequin.containsKey(name)) {
                                        nameToMannequin.put(name, mannequin);
                                    }
                                    TickVars.uuidToName.put(mannequin.method_5845(), name);
                                }
                                if (TickVars.verbose)
                                    sendMessage.accept(HexParser.parseColorCodes("&8[&aExpandedMannequins&8]&r Found mannequin with UUID " + e.method_5845()));
                            }
                        }
                    }
                }
            }
        }

        // Forget mannequins that are gone from the world
        for (Map.Entry<String, class_11891> entry : uuidToMannequin.entrySet()) {
            // ConcurrentHashMap iteration is weakly consistent, so removing entries inside this
            // loop does not throw.
            class_11891 m = entry.getValue();
            if (!m.method_5805()) {
                String uuid = entry.getKey();
                TickVars.uuidToMannequin.remove(uuid);
                String name = TickVars.uuidToName.remove(uuid);
                if (name != null) {
                    // The name may point to another mannequin with the same name. The reload below
                    // re-maps it to any survivor with that name.
                    TickVars.nameToMannequin.remove(name);
                }
            }
        }
        TickVars.reloadMannequinNameMapping();

    }

}
