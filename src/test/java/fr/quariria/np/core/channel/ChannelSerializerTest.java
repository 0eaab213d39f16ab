/*
 * Checks the reflective channel codec behind AbstractChannelData. The nested classes declare
 * fields of each supported kind with their size annotations. Each test serializes one instance,
 * reads the bytes into a fresh or pre-filled instance and compares fields. Limits are checked on
 * both write and read, so to reach the read-side check the tests write with WideWords and read
 * with the narrower Words. Failures surface wrapped in other runtime exceptions, which assertCause
 * unwraps by walking the cause chain.
 */
package fr.quariria.np.core.channel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.quariria.np.core.channel.customblock.CustomBlockChannelData;
import fr.quariria.np.core.channel.customblock.CustomBlockData;
import fr.quariria.np.core.channel.customblock.CustomBlockOperation;
import fr.quariria.np.core.utils.PointData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ChannelSerializerTest {

    enum Color { RED, GREEN }

    public static class Sample extends AbstractChannelData {
        /**
         * Four characters but five UTF-8 bytes, since é takes two, so the value sits exactly at
         * its limit of 5.
         */
        @ByteSizeLimit(5) String text = "héll";
        @ByteSizeLimit(5) String empty = "";
        /**
         * Left null so the round trip shows a null string read back as null, even over the
         * reader's prior "x"; the same holds for noColor and noUuid.
         */
        @ByteSizeLimit(5) String none;
        Color color = Color.GREEN;
        Color noColor;
        UUID uuid = UUID.randomUUID();
        UUID noUuid;
        double number = 2.5;
        /**
         * Unlike the string, enum and UUID fields, a null boxed Integer is refused on write with
         * "Field: boxed is null".
         */
        Integer boxed = 7;
        PointData point = new PointData(1, -2, 3);
        @ListSizeLimit(sizeLimit = 3) List<PointData> points = List.of(new PointData(4, 5, 6));
    }

    public static class Words extends AbstractChannelData {
        @ByteSizeLimit(3) String text = "";
        /**
         * Limits of 2 elements and 3 bytes per string, small enough that WideWords payloads can
         * exceed them on read.
         */
        @ListSizeLimit(sizeLimit = 2, byteElementLimit = 3) List<String> words = new ArrayList<>();
    }

    /**
     * Same field names and order as Words but with limits of 9, so it can write what Words must
     * refuse when reading.
     */
    public static class WideWords extends AbstractChannelData {
        @ByteSizeLimit(9) String text = "";
        @ListSizeLimit(sizeLimit = 9, byteElementLimit = 9) List<String> words = new ArrayList<>();
    }

    static class NoLimit extends AbstractChannelData {
        String text = "";
    }

    /**
     * A primitive long is not among the handled types, so serialize fails with "Unsupported type:
     * long".
     */
    static class Unsupported extends AbstractChannelData {
        long value;
    }

    @Test
    void customBlockPacketRoundTrip() {
        CustomBlockChannelData sent = new CustomBlockChannelData().setRefresh(true).setCustomBlockData(List.of(
                new CustomBlockData().setOperation(CustomBlockOperation.ADD).setX(1).setY(64).setZ(-3),
                new CustomBlockData().setOperation(CustomBlockOperation.REMOVE).setX(-40).setY(0).setZ(7),
                new CustomBlockData().setOperation(CustomBlockOperation.ADD).setX(5).setY(-60).setZ(1000)));

        // deserialize fills the receiver and is cast back, since its declared result is the base
        // type.
        CustomBlockChannelData read = (CustomBlockChannelData) new CustomBlockChannelData().deserialize(sent.serialize());

        assertTrue(read.isRefresh());
        assertEquals(3, read.getCustomBlockData().size());
        for (int i = 0; i < 3; i++) {
            CustomBlockData expected = sent.getCustomBlockData().get(i);
            CustomBlockData actual = read.getCustomBlockData().get(i);
            assertEquals(List.of(expected.getOperation(), expected.getX(), expected.getY(), expected.getZ()),
                    List.of(actual.getOperation(), actual.getX(), actual.getY(), actual.getZ()));
            // CustomBlockType adds no bytes on the wire, yet each read entry still gets a non-null
            // instance.
            assertNotNull(actual.getType());
        }
    }

    @Test
    void everyTypeRoundTripsAndComputeSizeCountsTheBytesWritten() {
        Sample sent = new Sample();
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        ChannelSerializer.serialize(sent, buffer);
        // getByteBuffer gives the computed size, which must equal the bytes serialize actually
        // wrote into the 1024-byte buffer.
        assertEquals(sent.getByteBuffer(), buffer.position());

        // Pre-filled with values that differ from the sender's, so each assertion proves the field
        // was overwritten, including null written over non-null.
        Sample read = new Sample();
        read.text = read.empty = null;
        read.none = "x";
        read.noColor = Color.RED;
        read.point = null;
        read.deserialize(sent.serialize());
        assertEquals(List.of("héll", "", Color.GREEN, sent.uuid, 2.5, 7, sent.point, sent.points),
                List.of(read.text, read.empty, read.color, read.uuid, read.number, read.boxed, read.point, read.points));
        assertNull(read.none);
        assertNull(read.noColor);
        assertNull(read.noUuid);
    }

    @Test
    void stringLimitCountsUtf8BytesOnWriteAndOnRead() {
        Words words = new Words();
        words.text = "abc";
        words.serialize();
        words.text = "é";
        words.serialize();
        words.text = "éé";
        // "é" is 2 bytes and passes; "éé" is 4 bytes against a limit of 3 and fails, though only 2
        // characters.
        assertCause(ByteSizeLimitException.class, "text exceeds limit 3 bytes (4)", words::serialize);

        WideWords wide = new WideWords();
        wide.text = "abcd";
        // WideWords writes "abcd" under its 9-byte limit; reading into Words hits the 3-byte
        // check.
        assertCause(ByteSizeLimitException.class, "text exceeds limit 3 bytes (4)", () -> new Words().deserialize(wide.serialize()));
    }

    @Test
    void listLimitsOnWriteAndOnRead() {
        Words words = new Words();
        words.words = List.of("a", "b", "c");
        assertCause(ListSizeLimitException.class, "words exceeds limit 2 size (3)", words::serialize);
        words.words = List.of("abcd");
        // A per-element overrun is reported with the "Element in" prefix, distinct from the
        // list-size message.
        assertCause(ByteSizeLimitException.class, "Element in words exceeds limit 3 bytes (4)", words::serialize);

        WideWords wide = new WideWords();
        wide.words = List.of("a", "b", "c");
        assertCause(ListSizeLimitException.class, "words exceeds limit 2 size (3)", () -> new Words().deserialize(wide.serialize()));
        wide.words = List.of("abcd");
        assertCause(ByteSizeLimitException.class, "Element in words exceeds limit 3 bytes (4)", () -> new Words().deserialize(wide.serialize()));
    }

    @Test
    void missingLimitUnsupportedTypeAndNullFieldFail() {
        // The message names the class's simple name, the field and the full annotation class name.
        assertCause(IllegalStateException.class, "Field NoLimit.text requires @" + ByteSizeLimit.class.getName(), new NoLimit()::serialize);
        assertCause(IllegalStateException.class, "Unsupported type: long", new Unsupported()::serialize);
        Sample sample = new Sample();
        sample.boxed = null;
        assertCause(IllegalStateException.class, "Field: boxed is null", sample::serialize);
    }

    /**
     * Passes only if some exception in the cause chain has both the given type and the exact
     * message; reaching null means none matched.
     */
    private static void assertCause(Class<? extends Throwable> type, String message, Executable executable) {
        Throwable cause = assertThrows(RuntimeException.class, executable);
        while (cause != null && !(type.isInstance(cause) && message.equals(cause.getMessage()))) {
            cause = cause.getCause();
        }
        assertNotNull(cause, "no " + type.getSimpleName() + ": " + message);
    }
}
