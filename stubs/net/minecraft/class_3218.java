// Stands in for the game's ServerWorld: the entities of one world on a server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 {

    private final MinecraftServer server;
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(MinecraftServer server) { this.server = server; }
    /**
     * Adds even duplicates; the game refuses them.
     */
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public Iterable<class_1297> method_27909() { return entities; }
    public boolean method_8608() { return false; }
    public MinecraftServer method_8503() { return server; }
}
