package ca.valvirel.expandedmannequins.client;

import ca.valvirel.expandedmannequins.common.ExpandedMannequinsCommand;
import ca.valvirel.expandedmannequins.common.HexParser;
import ca.valvirel.expandedmannequins.common.MannequinCommand;
import ca.valvirel.expandedmannequins.common.TickVars;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

/**
 * Used for singleplayer and clients.
 */
public class ExpandedmannequinsClient implements ClientModInitializer {

	public static void sendRenderMessage(class_2561 msg) {
		// tick runs on the integrated server thread, so the message is handed to the client's
		// executor and the client-side call runs on the client thread.
		class_310.method_1551().execute(() -> {
			class_310.method_1551().field_1705.method_1743().method_1812(msg);
		});
	}

	@Override
	public void  onInitializeClient() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			MannequinCommand.register(dispatcher);
			ExpandedMannequinsCommand.register(dispatcher);
		});

		/**
		 * On joining a world, forget the mannequins known from
		 * the previous one and turn scanning off.
		 */
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			TickVars.uuidToMannequin.clear();
			TickVars.uuidToName.clear();
			TickVars.nameToMannequin.clear();
			// The notice is sent only when scanning was on. Scanning stays off until /mannequin
			// scan is run again.
			if (TickVars.mannequinScanning) {
				sendRenderMessage(HexParser.parseColorCodes("&8[&aExpandedMannequins&8]&r Auto-disabled mannequin scanning"));
				TickVars.mannequinScanning = false;
			}
		});
		/**
		 * Every client tick, if an integrated server is running,
		 * run the mannequin tick on the server thread.
		 */
		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			if (!client.method_1496()) {
				return;
			}
			MinecraftServer serv = client.method_1576();
			// Queued on the server's executor so the maps and the world scan are touched from the
			// server thread. One tick is queued per client tick.
			serv.execute(() -> {
				TickVars.tick(serv, ExpandedmannequinsClient::sendRenderMessage);
			});
		});
	}
}
