// Stand-in for Minecraft's section (16x16x16 blocks) coordinates, packed into one long.
package net.minecraft.core;

public final class SectionPos {

    private SectionPos() { }

    public static int blockToSectionCoord(int blockCoord) {
        return blockCoord >> 4;
    }

    /**
     * x in the top 22 bits, y in the next 20, z in the low 22, each in two's complement.
     */
    public static long asLong(int x, int y, int z) {
        return ((long) x << 42) | ((long) (y & 0xFFFFF) << 22) | (z & 0x3FFFFF);
    }

    public static int x(long packed) {
        return (int) (packed >> 42);
    }

    public static int y(long packed) {
        return (int) (packed << 22 >> 44);
    }

    public static int z(long packed) {
        return (int) (packed << 42 >> 42);
    }
}
