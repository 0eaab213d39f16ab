// Stand-in for Minecraft's packet buffer: the calls the mod makes, handed on to a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf {

    private final ByteBuf source;

    public RegistryFriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeBytes(byte[] bytes) {
        source.writeBytes(bytes);
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public void readBytes(byte[] bytes) {
        source.readBytes(bytes);
    }
}
