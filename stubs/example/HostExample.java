// Example that plays the host's part, since no Minecraft client runs here: it starts the mod as
// Fabric Loader does, joins a stand-in server, and prints what that server receives, the
// handshake's outcome and what the renderer is asked to redraw.
package example;

import fr.quariria.np.core.channel.CoreChannelType;
import fr.quariria.np.core.channel.customblock.CustomBlockChannelData;
import fr.quariria.np.core.channel.customblock.CustomBlockData;
import fr.quariria.np.core.channel.customblock.CustomBlockOperation;
import fr.quariria.np.core.channel.mod.ModChannelData;
import fr.quariria.np.core.mod.client.mod.ModHandshake;

import java.util.List;
import java.util.function.BiConsumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;

public class HostExample {

    /**
     * Calls onInitializeClient on the client entrypoints of the fabric.mod.json files.
     */
    public static void start() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    /**
     * Loads a player and a level, connects to the server, which is handed each channel and bytes
     * that the client sends, and fires JOIN.
     */
    public static Minecraft join(BiConsumer<Identifier, byte[]> server) {
        Minecraft client = Minecraft.getInstance();
        client.player = new LocalPlayer();
        client.level = new ClientLevel();
        client.connection = new ClientPacketListener(server);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.connection, client.connection, client);
        return client;
    }

    public static void main(String[] args) {
        start();
        Identifier modChannel = Identifier.parse(CoreChannelType.MOD.getPath());
        join((channel, bytes) -> {
            ModChannelData handshake = (ModChannelData) new ModChannelData().deserialize(bytes);
            System.out.println("server received on " + channel + ": modded=" + handshake.isModded()
                    + " version=" + handshake.getVersion());
            ClientPlayNetworking.receive(modChannel, new ModChannelData().setModded(true).serialize());
        });
        System.out.println("isOnQuariria=" + ModHandshake.isOnQuariria());

        Identifier blockChannel = Identifier.parse(CoreChannelType.CUSTOM_BLOCK.getPath());
        System.out.println("incremental packet:");
        ClientPlayNetworking.receive(blockChannel, new CustomBlockChannelData().setCustomBlockData(List.of(
                block(CustomBlockOperation.ADD, 1, 64, 1),
                block(CustomBlockOperation.ADD, 2, 64, 1),
                block(CustomBlockOperation.REMOVE, -20, 70, 5))).serialize());
        System.out.println("refresh packet:");
        ClientPlayNetworking.receive(blockChannel, new CustomBlockChannelData().setRefresh(true).setCustomBlockData(List.of(
                block(CustomBlockOperation.ADD, 1, 64, 1),
                block(CustomBlockOperation.ADD, 15, 64, 1),
                block(CustomBlockOperation.ADD, -20, 70, 5))).serialize());
    }

    private static CustomBlockData block(CustomBlockOperation operation, int x, int y, int z) {
        return new CustomBlockData().setOperation(operation).setX(x).setY(y).setZ(z);
    }
}
