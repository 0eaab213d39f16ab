/*
 * Ties one channel's payload type to its data class and receive callback. send serializes data
 * into bytes and sends them as a payload. receive rebuilds a data object from incoming bytes and
 * passes it to the callback.
 */
package fr.quariria.np.core.mod.client.channel;

import fr.quariria.np.core.channel.AbstractChannelData;
import fr.quariria.np.core.channel.ChannelType;

import java.lang.reflect.InvocationTargetException;
import java.util.function.BiConsumer;

import lombok.Getter;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

@Getter
public class CustomPayloadManager<T extends AbstractChannelData> {

    private final CustomPacketPayload.Type<CustomPayloadImpl> id;

    private final BiConsumer<T, ClientPlayNetworking.Context> onReceive;

    private final Class<T> dataClass;

    public CustomPayloadManager(ChannelType channelType, BiConsumer<T, ClientPlayNetworking.Context> onReceive, Class<T> dataClass) {
        // The channel path must be a valid resource identifier, or parsing throws.
        this.id = new CustomPacketPayload.Type<>(Identifier.parse(channelType.getPath()));
        this.onReceive = onReceive;
        this.dataClass = dataClass;
    }

    public void encode(RegistryFriendlyByteBuf buf, CustomPayloadImpl customPayload) {
        // Writes the raw bytes with no length prefix, since decoding takes every remaining
        // readable byte of the buffer as the payload.
        buf.writeBytes(customPayload.getBuf());
    }

    public void send(T abstractChannelData) {
        ClientPlayNetworking.send(new CustomPayloadImpl(abstractChannelData.serialize(), this));
    }

    public void receive(CustomPayloadImpl customPayload, ClientPlayNetworking.Context context) {
        if (onReceive == null)
            return;
        try {
            // Needs an accessible no-argument constructor on the data class; reflection failures
            // are rethrown as unchecked exceptions.
            T data = dataClass.getDeclaredConstructor().newInstance();
            data.deserialize(customPayload.getBuf());
            onReceive.accept(data, context);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

}
