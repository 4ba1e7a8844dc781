/*
 * Builds /expandedmannequins with two subcommands, verbose and deathMessages, each of which flips
 * a static flag in TickVars and reports the new state to the command source. The requires check
 * always passes, so any source can run them, unlike /mannequin, which needs method_9259(2). The
 * verbose flag gates the extra info and warning messages in spawnMannequin and TickVars.tick.
 */
package ca.valvirel.expandedmannequins.common;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

/**
 * Creates the main command EM
 */
public class ExpandedMannequinsCommand {

    public static void register(CommandDispatcher<class_2168> disp) {
        // The root literal has no executes of its own, so only the two subcommands do anything.
        LiteralArgumentBuilder<class_2168> cmd = class_2170.method_9247("expandedmannequins")
                .requires((src) -> true)
                .then(
                        class_2170.method_9247("verbose")
                                .executes(ExpandedMannequinsCommand::toggleVerbose)
                )
                .then(
                        class_2170.method_9247("deathMessages")
                                .executes(ExpandedMannequinsCommand::toggleDeathMessages)
                );
        disp.register(cmd);
    }

    /**
     * Toggle death messages
     */
    public static int toggleDeathMessages(CommandContext<class_2168> ctx) {
        // Each run inverts the flag, so two runs restore it; the flag is static and shared by
        // every command source in the process.
        TickVars.deathMsgs = !TickVars.deathMsgs;
        if (TickVars.deathMsgs) {
            ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&a&lINFO&8]&r &a&lENABLED&r death messages"));
        } else {
            ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&a&lINFO&8]&r &c&lDISABLED&r death messages"));
        }
        return 1;
    }

    /**
     * Toggle verbose mode
     */
    public static int toggleVerbose(CommandContext<class_2168> ctx) {
        TickVars.verbose = !TickVars.verbose;
        if (TickVars.verbose) {
            ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&a&lINFO&8]&r &a&lENABLED&r verbose mode"));
        } else {
            ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&a&lINFO&8]&r &c&lDISABLED&r verbose mode"));
        }
        return 1;
    }

}
