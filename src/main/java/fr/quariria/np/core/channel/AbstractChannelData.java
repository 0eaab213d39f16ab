/*
 * Base class for channel payloads that converts its own fields to and from bytes. serialize first
 * asks computeSize for the exact length, allocates a buffer of that size and fills it, while
 * deserialize fills this instance in place and returns it.
 */
package fr.quariria.np.core.channel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.nio.ByteBuffer;

public abstract class AbstractChannelData {

    public byte[] serialize() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(getByteBuffer());
        ChannelSerializer.serialize(this, byteBuffer);
        return byteBuffer.array();
    }

    public AbstractChannelData deserialize(byte[] data) {
        ChannelSerializer.deserialize(this, ByteBuffer.wrap(data));
        return this;
    }

    @JsonIgnore
    public int getByteBuffer() {
        return ChannelSerializer.computeSize(this);
    }

}
