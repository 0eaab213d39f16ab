/*
 * Converts between the network buffer and payloads for one manager. decode copies every remaining
 * readable byte into a new payload, and encode defers to the manager, which writes those bytes
 * back unchanged.
 */
package fr.quariria.np.core.mod.client.channel;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class CustomPayloadPacketCodec implements StreamCodec<RegistryFriendlyByteBuf, CustomPayloadImpl> {

    private final CustomPayloadManager<?> manager;

    public CustomPayloadPacketCodec(CustomPayloadManager<?> manager) {
        this.manager = manager;
    }

    @Override
    public CustomPayloadImpl decode(RegistryFriendlyByteBuf input) {
        byte[] bytes = new byte[input.readableBytes()];
        input.readBytes(bytes);
        return new CustomPayloadImpl(bytes, manager);
    }

    @Override
    public void encode(RegistryFriendlyByteBuf output, CustomPayloadImpl value) {
        this.manager.encode(output, value);
    }

}
