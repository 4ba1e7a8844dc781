// Stands in for the game's MinecraftServer and its start: typed lines are the operator's (or singleplayer's)
// commands, `rejoin` reopens a singleplayer world, and the game ticks after each line.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_3730;

public class MinecraftServer {

    private final boolean singleplayer;
    private final class_3218 world = new class_3218(this);
    private final class_3324 players = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(boolean singleplayer) {
        this.singleplayer = singleplayer;
        // Passes null for the registry access and environment, which the game supplies to every
        // registration.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public static void main(String[] args) throws IOException {
        boolean singleplayer = args[0].equals("client");
        MinecraftServer server = new MinecraftServer(singleplayer);
        class_310 client = singleplayer ? new class_310(server) : null;
        class_3222 player = server.join(singleplayer ? "Player" : "Operator", 4);
        if (singleplayer) {
            ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
        } else {
            server.join("Guest", 0);
        }
        Runnable tick = singleplayer ? () -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client)
                : () -> ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (singleplayer && line.equals("rejoin")) {
                ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
            } else {
                server.command(player, line);
            }
            tick.run();
        }
    }

    /**
     * Only one world is returned, while a default game server holds the overworld, the nether and
     * the end.
     */
    public Iterable<class_3218> method_3738() { return List.of(world); }
    public class_3324 method_3760() { return players; }
    public boolean method_3724() { return singleplayer; }
    /**
     * Runs the task at once on the caller's thread, while the game queues it for the server
     * thread.
     */
    public void execute(Runnable task) { task.run(); }

    private class_3222 join(String name, int permissionLevel) {
        class_3222 player = new class_3222(world, name, permissionLevel);
        player.method_60949(new class_243(0.5, 64, 0.5), 90, 0);
        players.method_14571().add(player);
        return player;
    }

    private void command(class_3222 player, String line) {
        class_2168 source = new class_2168(player);
        String input = line.startsWith("/") ? line.substring(1) : line;
        try {
            if (input.endsWith("\t")) {
                System.out.println(dispatcher.getCompletionSuggestions(input.substring(0, input.length() - 1), source).join().list());
            } else if (input.equals("summon minecraft:mannequin")) {
                class_1297 mannequin = class_1299.field_62515.method_5883(world, class_3730.field_16462);
                mannequin.method_60949(source.method_9222(), source.method_9210().field_1342, source.method_9210().field_1343);
                world.method_8649(mannequin);
                source.method_45068(class_2561.method_43470("Summoned new Mannequin"));
            } else {
                dispatcher.execute(input, source);
            }
        } catch (CommandSyntaxException e) { source.method_9213(class_2561.method_43470(e.getMessage())); }
    }
}
