// Stand-in for the client's connection to the game's server. The server is a plain stand-in:
// whoever plays it (the example, a test) is handed each channel and the bytes the client sends on
// it, and answers through ClientPlayNetworking.receive.
package net.minecraft.client.multiplayer;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.resources.Identifier;

public class ClientPacketListener implements PacketSender {

    private final BiConsumer<Identifier, byte[]> server;

    public ClientPacketListener(BiConsumer<Identifier, byte[]> server) {
        this.server = server;
    }

    public void send(Identifier channel, byte[] bytes) {
        server.accept(channel, bytes);
    }
}
