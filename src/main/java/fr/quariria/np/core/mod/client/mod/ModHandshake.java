package fr.quariria.np.core.mod.client.mod;

import fr.quariria.np.core.channel.CoreChannelType;
import fr.quariria.np.core.channel.mod.ModChannelData;
import fr.quariria.np.core.mod.client.channel.ChannelManager;
import fr.quariria.np.core.mod.client.channel.CustomPayloadManager;

import lombok.Getter;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;

public class ModHandshake {

    /**
     * Set false on each join and then only by the server's reply, so it stays false on servers that
     * never answer on this channel.
     */
    @Getter
    private static boolean onQuariria = false;

    public static void init() {
        CustomPayloadManager<ModChannelData> manager =
                ChannelManager.addChannel(CoreChannelType.MOD, ModHandshake::onReceive, ModChannelData.class);

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            onQuariria = false;
            if (client.player == null) return;

            // orElseThrow fails the join handler if this mod's container id is not loaded.
            String version = FabricLoader.getInstance()
                    .getModContainer("norrionprojectcoremod")
                    .orElseThrow()
                    .getMetadata()
                    .getVersion()
                    .getFriendlyString();

            // Sent on every join so the server learns the client is modded and its version.
            manager.send(new ModChannelData().setModded(true).setVersion(version));
        });
    }

    private static void onReceive(ModChannelData modChannelData, ClientPlayNetworking.Context context) {
        // Overwritten by each reply; each join resets it first.
        onQuariria = modChannelData.isModded();
    }
}
