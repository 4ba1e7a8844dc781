/*
 * Builds the /mannequin tree, open only to sources that pass method_9259(2), and carries out its
 * subcommands on mannequins tracked in TickVars. Every leaf that takes a name resolves it with
 * TickVars.getFromInput, trying the UUID key first and then the name, and returns 0 with no
 * message when nothing matches, or 1 after acting. spawnMannequin creates the entity, writes the
 * raw input name under "name" and an empty "Inventory" list into its custom data, which are the
 * keys TickVars.tick reads when it rediscovers mannequins by scanning, and then registers it in
 * the three TickVars maps.
 */
package ca.valvirel.expandedmannequins.common;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_11891;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_9279;
import net.minecraft.class_9296;

/**
 * The /mannequin command with the subcommands spawn, kill, scan,
 * hideDescription, invulnerable and description.
 */
public class MannequinCommand {

    /**
     * Registers /mannequin and its subcommands; name arguments get mannequin suggestions.
     */
    public static void register(CommandDispatcher<class_2168> disp) {
        // Name and desc arguments use StringArgumentType.string(), so values with spaces or other
        // characters outside the unquoted set must be typed in quotes; MannequinComplete adds
        // those quotes when it suggests such names.
        LiteralArgumentBuilder<class_2168> cmd = class_2170.method_9247("mannequin")
                .requires((src) -> src.method_9259(2))
                .then(
                        class_2170.method_9247("spawn").then(
                                class_2170.method_9244("name", StringArgumentType.string())
                                        .suggests(new MannequinComplete())
                                        .executes(MannequinCommand::spawnMannequin)
                        )
                )
                .then(class_2170.method_9247("kill").then(
                        class_2170.method_9244("name", StringArgumentType.string())
                                .suggests(new MannequinComplete())
                                .executes(MannequinCommand::killMannequin))
                )
                .then(class_2170.method_9247("scan")
                        .executes(MannequinCommand::scanMannequin))
                .then(
                        class_2170.method_9247("hideDescription").then(
                                class_2170.method_9244("name", StringArgumentType.string())
                                        .suggests(new MannequinComplete())
                                        .then(
                                                class_2170.method_9244("hide", BoolArgumentType.bool()).executes(MannequinCommand::hideDescription)
                                        )
                        )
                )
                .then(
                        class_2170.method_9247("invulnerable").then(
                                class_2170.method_9244("name", StringArgumentType.string())
                                        .suggests(new MannequinComplete())
                                        .then(
                                                class_2170.method_9244("invulnerable", BoolArgumentType.bool()).executes(MannequinCommand::setInvulnerable)
                                        )
                        )
                )
                .then(
                        class_2170.method_9247("description").then(
                                class_2170.method_9244("name", StringArgumentType.string())
                                        .suggests(new MannequinComplete())
                                        .then(
                                                class_2170.method_9244("desc", StringArgumentType.string()).executes(MannequinCommand::setDescription)
                                        )
                        )
                );
        disp.register(cmd);
    }

    /**
     * Hide a mannequins description
     */
    public static int hideDescription(CommandContext<class_2168> ctx) {
        String mannequinName = StringArgumentType.getString(ctx, "name");
        boolean hideDesc = BoolArgumentType.getBool(ctx, "hide");
        // Returning 0 reports failure to the dispatcher; the same lookup runs again below to get
        // the entity.
        if (TickVars.getFromInput(mannequinName) == null) {
            return 0;
        }
        class_11891 m = TickVars.getFromInput(mannequinName);
        // spawnMannequin passes true here for every new mannequin, so running this with false is
        // what reverses that spawn default.
        m.method_74877(hideDesc);
        return 1;
    }

    /**
     * Set the description hex of a mannequin
     */
    public static int setDescription(CommandContext<class_2168> ctx) {
        String mannequinName = StringArgumentType.getString(ctx, "name");
        String desc = StringArgumentType.getString(ctx, "desc");
        if (TickVars.getFromInput(mannequinName) == null) {
            return 0;
        }
        class_11891 m = TickVars.getFromInput(mannequinName);
        // The description goes through the same colour parser as names, so &a style and &#RRGGBB
        // codes in it become styled text.
        m.method_74875(HexParser.parseColorCodes(desc));
        return 1;
    }

    /**
     * Set invulnerability on the mannequin
     */
    public static int setInvulnerable(CommandContext<class_2168> ctx) {
        String mannequinName = StringArgumentType.getString(ctx, "name");
        boolean invuln = BoolArgumentType.getBool(ctx, "invulnerable");
        if (TickVars.getFromInput(mannequinName) == null) {
            return 0;
        }
        class_11891 m = TickVars.getFromInput(mannequinName);
        m.method_5684(invuln);
        return 1;
    }

    /**
     * When invoking, set the scanning variable
     */
    public static int scanMannequin(CommandContext<class_2168> ctx) {
        // Only when method_3724 on the source's server returns true may scanning be toggled;
        // otherwise an error is sent and the flag stays unchanged.
        if (!ctx.getSource().method_9211().method_3724()) {
            ctx.getSource().method_9213(HexParser.parseColorCodes("&8[&c&lERROR&8]&r Cannot enable mannequin scanning if you are not in singleplayer."));
            return 0;
        }

        // The flag is global, and the client's join handler turns it back off whenever a world is
        // entered.
        TickVars.mannequinScanning = !TickVars.mannequinScanning;

        if (TickVars.mannequinScanning) {
            ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&a&lINFO&8]&r &a&lENABLED&r mannequin scanning"));
        } else {
            ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&a&lINFO&8]&r &c&lDISABLED&r mannequin scanning"));
        }

        return 1;
    }

    /**
     * Kill a mannequin.
     */
    public static int killMannequin(CommandContext<class_2168> ctx) {
        String mannequinName = StringArgumentType.getString(ctx, "name");

        if (TickVars.getFromInput(mannequinName) == null) {
            return 0;
        }

        class_11891 m = TickVars.getFromInput(mannequinName);
        System.out.println(m);
        System.out.println(m.method_73183());
        // The TickVars maps are not touched here; TickVars.tick drops the entry on a later tick,
        // once method_5805 on this entity returns false.
        m.method_5768((class_3218) m.method_73183());

        return 1;
    }

    /**
     * Spawn a mannequin at the users position
     */
    public static int spawnMannequin(CommandContext<class_2168> ctx) {
        class_243 pos = ctx.getSource().method_9222();
        class_241 rotate = ctx.getSource().method_9210();
        class_3218 world = ctx.getSource().method_9225();

        if (world == null) {
            return 0;
        }
        // method_5883 may return null, in which case nothing is spawned or registered.
        class_11891 mannequin = class_1299.field_62515.method_5883(world, class_3730.field_16462);

        if (mannequin == null) {
            return 0;
        }

        /**
         * The visible name keeps its colour codes; the skin is looked up by
         * the plain name, falling back to the default skin above 16 chars.
         */
        String mannequinName = StringArgumentType.getString(ctx, "name");
        mannequin.method_5665(HexParser.parseColorCodes(mannequinName));
        mannequin.method_5880(true);
        // getString yields only the text with the codes stripped, e.g. "&aBob" gives "Bob" with
        // its colour dropped; a result of 17 or more characters is replaced by an empty string
        // before the profile lookup.
        String rawName = HexParser.parseColorCodes(mannequinName).getString();
        if (rawName.length() > 16) {
            if (TickVars.verbose)
                ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&c&lWARNING&8]&r Raw name is more than 16 chars, using default skin!"));
            rawName = "";
        }
        mannequin.method_74098(class_9296.method_74889(rawName));
        mannequin.method_60949(pos, rotate.field_1342, rotate.field_1343);

        // The custom data stores the name exactly as typed, codes included, and the compound is
        // assigned back to field_58051 below so that a later scan can read "name" and "Inventory"
        // from the entity.
        class_2487 customData = mannequin.field_58051.method_57461();
        customData.method_10566("Inventory", new class_2499());
        customData.method_10582("name", mannequinName);

        mannequin.field_58051 = class_9279.method_57456(customData);


        mannequin.method_74877(true);

        // The entity is added to the world before the maps are updated, so the duplicate check
        // below sees only earlier mannequins.
        world.method_8649(mannequin);

        // On a duplicate name the older mannequin keeps the name key and the new one is reachable
        // only by UUID, though uuidToName still records its name. Example: spawning "Bob" as A and
        // then as B leaves Bob mapped to A; once A is pruned in TickVars.tick, its Bob key is
        // removed and reloadMannequinNameMapping maps Bob to B.
        if (TickVars.getFromInput(mannequinName) != null) {
            ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&c&lWARNING&8]&r A mannequin already has this name! You will have to use its UUID &8(&f" + mannequin.method_5845() + "&8)&r for running commands for this mannequin."));
        } else {
            TickVars.nameToMannequin.put(mannequinName, mannequin);
        }
        TickVars.uuidToMannequin.put(mannequin.method_5845(), mannequin);
        TickVars.uuidToName.put(mannequin.method_5845(), mannequinName);
        // This mannequin's name is already a key at this point, so the reload can only fill in
        // names still missing for other tracked mannequins.
        TickVars.reloadMannequinNameMapping();
        if (TickVars.verbose)
            ctx.getSource().method_45068(HexParser.parseColorCodes("&8[&a&lINFO&8]&r Spawned mannequin with UUID &f" + mannequin.method_5845() + "."));

        return 1;
    }

}
