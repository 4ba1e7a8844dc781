// Stands in for Fabric's DedicatedServerModInitializer: a mod's "server" entrypoint.
package net.fabricmc.api;

public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
