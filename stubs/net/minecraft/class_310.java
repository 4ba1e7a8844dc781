// Stands in for the game's MinecraftClient: the running client, its HUD and its integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {

    private static class_310 instance;
    public final class_329 field_1705 = new class_329();
    private final MinecraftServer server;

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }
    public void execute(Runnable task) { task.run(); }
    public boolean method_1496() { return server != null; }
    public MinecraftServer method_1576() { return server; }
}
