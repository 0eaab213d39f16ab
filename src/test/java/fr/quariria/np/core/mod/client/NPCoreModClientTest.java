/*
 * Runs the client mod through HostExample: start calls the client entrypoints once, and each join
 * installs a server whose outgoing packets are recorded in sent, while
 * ClientPlayNetworking.receive feeds packets in. It covers the handshake on quariria:mod,
 * custom-block packets reaching handlers and the renderer, and channels added through
 * ChannelManager.
 */
package fr.quariria.np.core.mod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HostExample;

import fr.quariria.np.core.channel.AbstractChannelData;
import fr.quariria.np.core.channel.ChannelType;
import fr.quariria.np.core.channel.customblock.CustomBlockChannelData;
import fr.quariria.np.core.channel.customblock.CustomBlockData;
import fr.quariria.np.core.channel.customblock.CustomBlockOperation;
import fr.quariria.np.core.channel.mod.ModChannelData;
import fr.quariria.np.core.mod.client.channel.ChannelManager;
import fr.quariria.np.core.mod.client.customblock.CustomBlockDispatch;
import fr.quariria.np.core.mod.client.mod.ModHandshake;
import fr.quariria.np.core.utils.PointData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NPCoreModClientTest {

    private static final Identifier MOD = Identifier.parse("quariria:mod");
    private static final Identifier BLOCKS = Identifier.parse("quariria:customblock");

    public static class Silent extends AbstractChannelData {
        int value;
    }

    /**
     * Component names getPath and getaClass make the record's accessors the methods ChannelType
     * requires.
     */
    record CallerChannel(String getPath, Class<? extends AbstractChannelData> getaClass) implements ChannelType {
    }

    private static final CallerChannel POINT = new CallerChannel("caller:point", PointData.class);
    private static final CallerChannel SILENT = new CallerChannel("caller:silent", Silent.class);
    /**
     * A path with a space and capitals is not a valid Identifier, so addChannel refuses it with
     * IllegalArgumentException.
     */
    private static final CallerChannel INVALID = new CallerChannel("Caller Point", PointData.class);

    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty list.
     */
    private final List<Map.Entry<Identifier, byte[]>> sent = new ArrayList<>();

    @BeforeAll
    static void start() {
        HostExample.start();
    }

    private Minecraft join() {
        // Each join replaces the player, level and connection, so later packets go to this
        // instance's list.
        return HostExample.join((channel, bytes) -> sent.add(Map.entry(channel, bytes)));
    }

    @Test
    void handshakeOnJoinAndServerAnswer() {
        Minecraft client = join();
        // Joining sends exactly one packet, the handshake, on the mod channel.
        assertEquals(1, sent.size());
        assertEquals(MOD, sent.getFirst().getKey());
        ModChannelData handshake = (ModChannelData) new ModChannelData().deserialize(sent.getFirst().getValue());
        assertTrue(handshake.isModded());
        // The handshake reports modded and carries the value of the project.version system
        // property.
        assertEquals(System.getProperty("project.version"), handshake.getVersion());

        // The flag stays false until the server answers on the mod channel with modded set, and a
        // new join clears it again.
        assertFalse(ModHandshake.isOnQuariria());
        ClientPlayNetworking.receive(MOD, new ModChannelData().setModded(true).setVersion("server").serialize());
        assertTrue(ModHandshake.isOnQuariria());
        join();
        assertFalse(ModHandshake.isOnQuariria());

        // With no player, firing JOIN sends no handshake: the count stays at 2, one from each
        // earlier join.
        client.player = null;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.connection, client.connection, client);
        assertEquals(2, sent.size());
    }

    @Test
    void customBlocksReachHandlersThenRedraw() {
        List<String> events = new ArrayList<>();
        // Records each callback as text so order and arguments can be compared.
        CustomBlockDispatch.registerHandler(new CustomBlockDispatch.Handler() {
            public void onAdd(BlockPos pos, CustomBlockData data) {
                events.add("add " + pos.getX() + " " + data.getOperation() + " " + data.getY());
            }

            public void onRemove(BlockPos pos) {
                events.add("remove " + pos.getX());
            }

            public void onReset() {
                events.add("reset");
            }
        });
        Minecraft client = join();
        List<String> redraws = client.levelRenderer.redraws;
        // Drops whatever the join itself asked to redraw.
        redraws.clear();

        ClientPlayNetworking.receive(BLOCKS, blocks(false).serialize());
        assertEquals(List.of("reset", "add 1 ADD 64", "add 15 ADD 64", "remove -20"), events);
        // A non-refresh packet redraws each entry's block on its own, in packet order.
        assertEquals(List.of("block 1 64 1", "block 15 64 1", "block -20 70 5"), redraws);

        redraws.clear();
        ClientPlayNetworking.receive(BLOCKS, blocks(true).serialize());
        assertEquals(7, events.size());
        // A refresh packet redraws chunk sections, coordinates shifted right by 4: (1,64,1) and
        // (15,64,1) both fall in section 0 4 0, and (-20,70,5) in -2 4 0, so two distinct redraws.
        // It also adds one event per entry, 4 + 3 = 7.
        assertEquals(Set.of("section 0 4 0", "section -2 4 0"), Set.copyOf(redraws));
        assertEquals(2, redraws.size());

        redraws.clear();
        // With no level loaded the packet reaches neither the handlers nor the renderer.
        client.level = null;
        ClientPlayNetworking.receive(BLOCKS, blocks(true).serialize());
        assertEquals(7, events.size());
        assertTrue(redraws.isEmpty());
    }

    private static CustomBlockChannelData blocks(boolean refresh) {
        return new CustomBlockChannelData().setRefresh(refresh).setCustomBlockData(List.of(
                new CustomBlockData().setOperation(CustomBlockOperation.ADD).setX(1).setY(64).setZ(1),
                new CustomBlockData().setOperation(CustomBlockOperation.ADD).setX(15).setY(64).setZ(1),
                new CustomBlockData().setOperation(CustomBlockOperation.REMOVE).setX(-20).setY(70).setZ(5)));
    }

    @Test
    void channelsOfOtherMods() {
        List<PointData> received = new ArrayList<>();
        ChannelManager.addChannel(POINT, (data, context) -> received.add(data), PointData.class);
        // A null handler still registers the channel; packets on it are accepted and dropped.
        ChannelManager.addChannel(SILENT, null, Silent.class);
        assertThrows(IllegalArgumentException.class, () -> ChannelManager.addChannel(INVALID, null, PointData.class));
        join();
        // Discards the handshake so only the channel's own packet remains.
        sent.clear();

        // send encodes the PointData and sends it on an Identifier parsed from the channel path.
        ChannelManager.<PointData>getChannel(POINT).send(new PointData(1, -2, 3));
        assertEquals(Identifier.parse("caller:point"), sent.getFirst().getKey());
        assertEquals(new PointData(1, -2, 3), new PointData().deserialize(sent.getFirst().getValue()));

        ClientPlayNetworking.receive(Identifier.parse("caller:point"), new PointData(4, 5, -6).serialize());
        ClientPlayNetworking.receive(Identifier.parse("caller:silent"), new Silent().serialize());
        // Only the point channel's handler received anything; the silent packet went nowhere.
        assertEquals(List.of(new PointData(4, 5, -6)), received);
    }
}
