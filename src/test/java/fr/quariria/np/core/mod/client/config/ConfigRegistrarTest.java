/*
 * Checks that ConfigRegistrar.register loads an AutoConfig class from config/<name>.json5 under
 * the Fabric game directory, writing defaults when the file is missing and reading an edited file
 * on a later call. It also checks that a @GuiMap field gives one GUI group per map entry.
 */
package fr.quariria.np.core.mod.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.shedaniel.autoconfig.AutoConfigClient;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigRegistrarTest {

    @Config(name = "caller")
    public static class CallerConfig implements ConfigData {
        public boolean enabled = true;
        public int radius = 8;
        /**
         * Two default zones in a HashMap, whose order is not fixed, so entries are compared as a
         * set.
         */
        @GuiMap
        public Map<String, Zone> zones = new HashMap<>(Map.of("Spawn", new Zone("spawn", 10), "Mine", new Zone("mine", 5)));
    }

    public static class Zone {
        public String name;
        public int size;

        public Zone() { }

        Zone(String name, int size) {
            this.name = name;
            this.size = size;
        }
    }

    @Test
    void registerLoadsConfigAndGivesMapEntries(@TempDir Path gameDir) throws Exception {
        // Points the game directory at the temporary folder; the file name comes from @Config(name
        // = "caller").
        System.setProperty("fabric.gameDir", gameDir.toString());
        Path file = gameDir.resolve("config/caller.json5");
        assertEquals(8, ConfigRegistrar.register(CallerConfig.class).radius);
        assertTrue(Files.readString(file).contains("\"radius\": 8"));

        Files.writeString(file, "{\"enabled\": false, \"radius\": 3, \"zones\": {"
                + "\"Spawn\": {\"name\": \"spawn\", \"size\": 40}, \"Mine\": {\"name\": \"deep\", \"size\": 5}}}");
        // The second call reads the edited file: enabled false and radius 3 replace the defaults.
        CallerConfig config = ConfigRegistrar.register(CallerConfig.class);
        assertEquals(List.of(false, 3), List.of(config.enabled, config.radius));

        GuiRegistry registry = AutoConfigClient.getGuiRegistry(CallerConfig.class);
        List<AbstractConfigListEntry> entries = registry.getAndTransform("text.caller.zones",
                CallerConfig.class.getField("zones"), config, new CallerConfig(), registry);
        // Each group is keyed by the lowercased map key, not the zone name: "Mine" gives key
        // "mine" with current name "deep" against default "mine", and "Spawn" gives size 40
        // against default 10.
        assertEquals(Set.of(zone("spawn", "spawn", "spawn", 40, 10), zone("mine", "deep", "mine", 5, 5)), Set.copyOf(entries));
    }

    /**
     * Builds the expected group: a translatable title per map key, and one child per Zone field
     * pairing current and default values.
     */
    private static AbstractConfigListEntry zone(String key, String name, String defaultName, int size, int defaultSize) {
        return new AbstractConfigListEntry(Component.translatable("text.caller.zones." + key), List.of(
                new AbstractConfigListEntry(Component.translatable("text.caller.zones.name"), name, defaultName),
                new AbstractConfigListEntry(Component.translatable("text.caller.zones.size"), size, defaultSize)), null);
    }
}
