/*
 * Hooks the mod into a dedicated server: it keeps the running server in SERVER once started,
 * registers the /mannequin and /expandedmannequins command trees whenever commands are registered,
 * and runs TickVars.tick after every server tick with sendMessageFilter as the message sink.
 * sendMessageFilter reads SERVER, which holds null until the started callback has run.
 */
package ca.valvirel.expandedmannequins;

import ca.valvirel.expandedmannequins.common.ExpandedMannequinsCommand;
import ca.valvirel.expandedmannequins.common.MannequinCommand;
import ca.valvirel.expandedmannequins.common.TickVars;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Used for hosting servers.
 */
public class ExpandedmannequinsServer implements DedicatedServerModInitializer {

	/**
	 * Sends a message to every online player with permission level 2 or higher.
	 */
	public static void sendMessageFilter(class_2561 msg) {
		for (class_3222 player : SERVER.method_3760().method_14571()) {
			// Players whose method_5691 value is below 2 are skipped, so a low-level player gets
			// none of the tick's scan notices.
			if (player.method_5691() >= 2) {
				player.method_7353(msg, false);
			}
		}
	}

	public static MinecraftServer SERVER = null;

	@Override
	public void onInitializeServer() {
		ServerLifecycleEvents.SERVER_STARTED.register((serv) -> {
			SERVER = serv;
		});

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			MannequinCommand.register(dispatcher);
			ExpandedMannequinsCommand.register(dispatcher);
		});

		ServerTickEvents.END_SERVER_TICK.register((server) -> {
			TickVars.tick(server, ExpandedmannequinsServer::sendMessageFilter);
		});
	}
}
