/*
 * Registers one networking channel per data class and keeps the resulting managers in a static map
 * keyed by that class. addChannel builds a manager and wraps it in a codec. It registers that
 * codec for both clientbound and serverbound play payloads under the manager's id. It then
 * installs a global receiver that hands incoming payloads to the manager.
 */
package fr.quariria.np.core.mod.client.channel;

import fr.quariria.np.core.channel.AbstractChannelData;
import fr.quariria.np.core.channel.ChannelType;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class ChannelManager {

    private static final Map<Class<? extends AbstractChannelData>, CustomPayloadManager<? extends AbstractChannelData>> CHANNEL_MANAGERS = new HashMap<>();

    public static <T extends AbstractChannelData> CustomPayloadManager<T> addChannel(ChannelType channelType, BiConsumer<T, ClientPlayNetworking.Context> onReceive, Class<T> dataClass) {
        CustomPayloadManager<T> manager = new CustomPayloadManager<>(channelType, onReceive, dataClass);
        StreamCodec<RegistryFriendlyByteBuf, CustomPayloadImpl> codec = new CustomPayloadPacketCodec(manager);
        PayloadTypeRegistry.clientboundPlay().register(manager.getId(), codec);
        PayloadTypeRegistry.serverboundPlay().register(manager.getId(), codec);
        ClientPlayNetworking.registerGlobalReceiver(manager.getId(), new CustomPayloadHandler(manager));
        CHANNEL_MANAGERS.put(manager.getDataClass(), manager);
        return manager;
    }

    @SuppressWarnings("unchecked")
    public static <R extends AbstractChannelData> CustomPayloadManager<R> getChannel(ChannelType channelType) {
        // Looks up by the class that ChannelType reports, so it returns null unless addChannel was
        // called earlier with that same class; the cast is unchecked.
        return (CustomPayloadManager<R>) CHANNEL_MANAGERS.get(channelType.getaClass());
    }

}
