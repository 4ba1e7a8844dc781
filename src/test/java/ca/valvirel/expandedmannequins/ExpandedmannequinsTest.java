package ca.valvirel.expandedmannequins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

class ExpandedmannequinsTest {

    /**
     * Each element becomes one input line, and side is passed as the launcher's only argument.
     */
    static String run(String side, String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main(new String[] {side});
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static int count(String out, String text) {
        // Limit -1 keeps trailing empty strings, so a match at the very end still counts: "aXbX"
        // split on "X" gives 3 pieces, which means 2 matches.
        return out.split(text, -1).length - 1;
    }

    @Test
    void serverRefusesScanning() throws Exception {
        String out = run("server", "expandedmannequins verbose", "summon minecraft:mannequin", "mannequin scan");
        assertTrue(out.contains("[Operator] [ERROR] Cannot enable mannequin scanning if you are not in singleplayer."));
        assertFalse(out.contains("ENABLED mannequin scanning"));
    }

    @Test
    void clientForgetsOnJoinAndScansByName() throws Exception {
        String out = run("client", "mannequin spawn Alice", "mannequin scan", "rejoin", "mannequin kill Alice",
                "mannequin scan", "mannequin kill Alice");
        assertTrue(out.contains("[Chat] [ExpandedMannequins] Auto-disabled mannequin scanning"));
        assertEquals(1, count(out, "name='Alice'"));
        assertTrue(out.contains("[Chat] Alice was killed"));
    }

    @Test
    void spawnNamesSkinsAndMapsTheMannequin() throws Exception {
        String out = run("server", "expandedmannequins verbose", "mannequin spawn \"&cBob\"", "mannequin spawn \"&cBob\"",
                "mannequin spawn SeventeenLetters_", "mannequin kill \"&cBob\"", "mannequin kill SeventeenLetters_",
                "expandedmannequins verbose", "mannequin spawn Dan");
        assertTrue(out.contains("[Operator] [INFO] DISABLED verbose mode"));
        // The brackets are escaped because count takes a regex. The 3 covers both &cBob spawns and
        // SeventeenLetters_, because verbose is turned off again before Dan is spawned.
        assertEquals(3, count(out, "\\[Operator] \\[INFO] Spawned mannequin with UUID "));
        assertTrue(out.contains("[WARNING] A mannequin already has this name! You will have to use its UUID ("));
        // SeventeenLetters_ has 17 characters, one past the limit, so its skin stays empty, as the
        // check at 61 expects.
        assertTrue(out.contains("[WARNING] Raw name is more than 16 chars, using default skin!"));
        // The shown name and the skin drop the &c code, while the data checked at the next line
        // keeps the raw name.
        assertTrue(out.contains("name='Bob', nameVisible=true, class_243[x=0.5, y=64.0, z=0.5], yaw=90.0, pitch=0.0"));
        assertTrue(out.contains("data={Inventory=[], name=&cBob}, skin='Bob', description='', descriptionHidden=true]"));
        assertTrue(out.contains("name=SeventeenLetters_}, skin=''"));
    }

    @Test
    void killBroadcastsDeathMessageUntilTurnedOff() throws Exception {
        String out = run("server", "mannequin spawn Bob", "mannequin kill Bob", "mannequin kill Bob",
                "expandedmannequins deathMessages", "mannequin spawn Carl", "mannequin kill Carl");
        assertTrue(out.contains("[Operator] Bob was killed\n[Guest] Bob was killed"));
        // Bob is killed twice but must be printed only once.
        assertEquals(1, count(out, "name='Bob'"));
        assertTrue(out.contains("[Operator] [INFO] DISABLED death messages"));
        assertTrue(out.contains("name='Carl'") && !out.contains("Carl was killed"));
    }

    @Test
    void setsDescriptionHidingAndInvulnerability() throws Exception {
        String out = run("server", "mannequin spawn Bob", "mannequin description Bob \"&7a &lshop keeper\"",
                "mannequin hideDescription Bob false", "mannequin invulnerable Bob true", "mannequin kill Bob");
        assertTrue(out.contains("invulnerable=true"));
        assertTrue(out.contains("description='a shop keeper', descriptionHidden=false]"));
    }

    @Test
    void completesNamesQuotedWhenNeededThenUuids() throws Exception {
        String out = run("server", "mannequin spawn alice-1", "mannequin spawn \"say \\\"hi\\\"\"", "mannequin kill \t");
        // The whole output must be this one list: the name with a space and quotes comes quoted
        // and escaped, alice-1 comes bare, and then two 36-character UUIDs follow.
        assertTrue(out.matches("\\[\"say \\\\\"hi\\\\\"\", alice-1, [0-9a-f-]{36}, [0-9a-f-]{36}]\n"));
    }
}
