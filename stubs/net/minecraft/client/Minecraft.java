// Stand-in for the Minecraft client, a whole game that can't be had here: it holds what the mod
// reads, and the host (the example, a test) sets player, level and connection on joining a server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;

    public ClientLevel level;

    public ClientPacketListener connection;

    public final LevelRenderer levelRenderer = new LevelRenderer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in host runs on one thread, the client thread, so the task runs at once.
     */
    public void execute(Runnable task) {
        task.run();
    }
}
