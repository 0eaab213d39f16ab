// Stand-in for Fabric API's client play networking, over the stand-in connection of
// ClientPacketListener.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {

    private ClientPlayNetworking() { }

    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();

    /**
     * Keeps the first receiver of a channel; false when the channel has one already.
     */
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /**
     * Encodes the payload with the serverbound codec of its type and hands its channel and bytes
     * to the connected server.
     */
    public static void send(CustomPacketPayload payload) {
        Identifier channel = payload.type().id();
        ByteBuf buffer = Unpooled.buffer();
        PayloadTypeRegistry.serverboundPlay().codec(channel).encode(new RegistryFriendlyByteBuf(buffer), payload);
        // With no connection this throws NullPointerException; Fabric API throws
        // IllegalStateException when not in game.
        Minecraft.getInstance().connection.send(channel, ByteBufUtil.getBytes(buffer));
    }

    /**
     * The host's part: bytes that the server sent on a channel, decoded with that channel's
     * clientbound codec and handed to its receiver.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(Identifier channel, byte[] bytes) {
        CustomPacketPayload payload = PayloadTypeRegistry.clientboundPlay().codec(channel)
                .decode(new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(bytes)));
        ((PlayPayloadHandler) RECEIVERS.get(channel)).receive(payload, new Context(Minecraft.getInstance()));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {
    }
}
