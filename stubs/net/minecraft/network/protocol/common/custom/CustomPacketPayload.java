// Stand-in for Minecraft's custom payload, a packet body sent on a named channel.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {

    Type<? extends CustomPacketPayload> type();

    /**
     * Names the channel that a payload travels on.
     */
    record Type<T extends CustomPacketPayload>(Identifier id) {
    }
}
