package ca.valvirel.expandedmannequins.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_11891;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class TickVarsTest {

    final MinecraftServer server = new MinecraftServer(false);
    final class_3218 world = server.method_3738().iterator().next();
    final class_2168 source = new class_2168(new class_3222(world, "Operator", 4));
    final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    TickVarsTest() {
        MannequinCommand.register(dispatcher);
        TickVars.uuidToMannequin.clear();
        TickVars.uuidToName.clear();
        TickVars.nameToMannequin.clear();
        // Scanning is switched on so that tick looks through the world for mannequins.
        TickVars.mannequinScanning = true;
    }

    @Test
    void unknownNamesReturnZero() throws Exception {
        // An unknown name gives a result of 0 instead of an exception.
        assertEquals(0, dispatcher.execute("mannequin kill Nobody", source));
    }

    @Test
    void guestsMayNotRunTheCommands() {
        // The guest source fails the commands' requirement, so the dispatcher finds no usable node
        // and throws.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("mannequin spawn Bob",
                new class_2168(new class_3222(world, "Guest", 0))));
    }

    @Test
    void scanMapsByStoredNameAndAddsInventory() {
        class_11891 mannequin = new class_11891(world);
        class_2487 data = new class_2487();
        data.method_10582("name", "Zed");
        // The stored name Zed is what the scan should map this mannequin by.
        mannequin.field_58051 = class_9279.method_57456(data);
        world.method_8649(mannequin);
        TickVars.tick(server, text -> { });
        assertSame(mannequin, TickVars.getFromInput("Zed"));
        assertTrue(mannequin.field_58051.method_57461().method_10545("Inventory"));
    }

    @Test
    void forgetsDeadMannequinsFromAllMaps() throws Exception {
        dispatcher.execute("mannequin spawn Bob", source);
        dispatcher.execute("mannequin kill Bob", source);
        // The tick after the kill must drop Bob from all three maps.
        TickVars.tick(server, text -> { });
        assertTrue(TickVars.uuidToMannequin.isEmpty() && TickVars.uuidToName.isEmpty() && TickVars.nameToMannequin.isEmpty());
    }
}
