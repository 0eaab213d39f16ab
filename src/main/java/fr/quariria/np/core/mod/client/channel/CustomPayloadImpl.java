/*
 * Carries a payload as a raw byte array with the manager's payload type, which type() returns so
 * the networking layer can route it.
 */
package fr.quariria.np.core.mod.client.channel;

import lombok.Getter;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

@Getter
public class CustomPayloadImpl implements CustomPacketPayload {

    private final byte[] buf;

    private final Type<CustomPayloadImpl> id;

    public CustomPayloadImpl(byte[] buf, CustomPayloadManager<?> manager) {
        this.buf = buf;
        this.id = manager.getId();
    }

    @Override
    public Type<CustomPayloadImpl> type() {
        return this.id;
    }
}
