/*
 * Routes custom-block updates from the server to registered handlers and then makes the client
 * re-render what changed. init registers the receiver on the custom-block channel and a join
 * listener that resets every handler. Handlers added through registerHandler get one add or remove
 * call per entry of each packet, in packet order, before the renderer is told about the affected
 * blocks.
 */
package fr.quariria.np.core.mod.client.customblock;

import fr.quariria.np.core.channel.CoreChannelType;
import fr.quariria.np.core.channel.customblock.CustomBlockChannelData;
import fr.quariria.np.core.channel.customblock.CustomBlockData;
import fr.quariria.np.core.channel.customblock.CustomBlockOperation;
import fr.quariria.np.core.mod.client.channel.ChannelManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.block.state.BlockState;

public class CustomBlockDispatch {

    /**
     * Copy-on-write, so a handler registered while a packet or join is being dispatched does not
     * disturb the loop in progress; it only sees later events.
     */
    private static final List<Handler> HANDLERS = new CopyOnWriteArrayList<>();

    public interface Handler {
        void onAdd(BlockPos pos, CustomBlockData data);
        void onRemove(BlockPos pos);
        void onReset();
    }

    public static void registerHandler(Handler handler) {
        HANDLERS.add(handler);
    }

    public static void init() {
        ChannelManager.addChannel(CoreChannelType.CUSTOM_BLOCK, CustomBlockDispatch::onReceive, CustomBlockChannelData.class);

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            if (client.player == null) return;

            // Clears handler state at each join where a player exists, so data from a previous
            // server or world does not carry over.
            for (var h : HANDLERS) h.onReset();
        });
    }

    /**
     * Runs on the network thread; the level check here is only a quick exit, and all world and
     * renderer work is deferred to the client thread below, which checks the level again.
     */
    private static void onReceive(CustomBlockChannelData data, ClientPlayNetworking.Context context) {
        Minecraft client = context.client();
        if (client.level == null) return;

        client.execute(() -> {
            if (client.level == null) return;
            Set<Long> dirtySections = new HashSet<>();

            for (var customBlockData : data.getCustomBlockData()) {
                BlockPos pos = new BlockPos(
                        customBlockData.getX(),
                        customBlockData.getY(),
                        customBlockData.getZ()
                );

                if (customBlockData.getOperation() == CustomBlockOperation.ADD) {
                    for (var h : HANDLERS) h.onAdd(pos, customBlockData);
                } else {
                    for (var h : HANDLERS) h.onRemove(pos);
                }

                if (!data.isRefresh()) {
                    // mode incrémental : update simple du bloc
                    BlockState state = client.level.getBlockState(pos);
                    client.levelRenderer.blockChanged(client.level, pos, state, state, 8);
                } else {
                    // Refresh mode collects section keys instead of re-rendering each block; block
                    // coordinates are shifted right by four, so x=37 falls in section 2 and x=-1
                    // in section -1.
                    dirtySections.add(SectionPos.asLong(
                            SectionPos.blockToSectionCoord(pos.getX()),
                            SectionPos.blockToSectionCoord(pos.getY()),
                            SectionPos.blockToSectionCoord(pos.getZ())
                    ));
                }
            }

            // The set removes duplicates, so a section holding many refreshed blocks is marked
            // dirty once, with its neighbours, after all handlers have run.
            for (long l : dirtySections) {
                client.levelRenderer.setSectionDirtyWithNeighbors(SectionPos.x(l), SectionPos.y(l), SectionPos.z(l));
            }
        });
    }
}
