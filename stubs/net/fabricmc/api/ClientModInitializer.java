// Stand-in for Fabric Loader's client entrypoint, called once when the client starts.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
