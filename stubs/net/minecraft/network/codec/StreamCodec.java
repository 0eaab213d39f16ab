// Stand-in for Minecraft's stream codec, which turns a value into a buffer's bytes and back.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {

    V decode(B buffer);

    void encode(B buffer, V value);
}
