/*
 * Covers FileHelper's creation of nested directories and of files, and the numbering and fields of
 * CustomItemResourcePack.
 */
package fr.quariria.np.core.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilsTest {

    @Test
    void fileHelperCreatesFilesAndDirectories(@TempDir Path dir) throws IOException {
        Path nested = dir.resolve("a/b");
        // Creates both missing levels and returns the absolute path as a string.
        assertEquals(nested.toAbsolutePath().toString(), FileHelper.createDirectory(nested));
        assertTrue(Files.isDirectory(nested));

        Path file = nested.resolve("image.png");
        assertTrue(FileHelper.createFile(new byte[] {1, 2, 3}, file.toString()));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file));
        // When the parent folder is missing, createFile returns false instead of creating it or
        // throwing.
        assertFalse(FileHelper.createFile(new byte[] {1}, dir.resolve("missing/image.png").toString()));
    }

    @Test
    void resourcePackItemsNumberFrom101() {
        CustomItemResourcePack[] items = CustomItemResourcePack.values();
        assertEquals(101, items[0].getCustomModelData());
        // Custom model data starts at 101 for the first constant, and the last is 100 plus the
        // number of constants.
        assertEquals(100 + items.length, items[items.length - 1].getCustomModelData());
        assertEquals("np_party_invite", CustomItemResourcePack.NP_PARTY_INVITE.getName());
        assertEquals(Material.CYAN_STAINED_GLASS_PANE, CustomItemResourcePack.NP_PARTY_INVITE.getMaterial());
    }
}
