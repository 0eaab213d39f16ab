/*
 * Checks the Jackson ItemStackSerializer and ItemStackDeserializer, registered on a JsonMapper
 * through a module: an item with meta survives a round trip unchanged, and the map from
 * ItemStack.serialize is rewritten before it is written.
 */
package fr.quariria.np.core.utils.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import tools.jackson.databind.ObjectMapper;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.module.SimpleModule;

class ItemStackSerializerTest {

    private static final ObjectMapper MAPPER = JsonMapper.builder().addModule(new SimpleModule()
            .addSerializer(ItemStack.class, new ItemStackSerializer())
            .addDeserializer(ItemStack.class, new ItemStackDeserializer())).build();

    @Test
    void itemToJsonAndBack() {
        ItemStack item = new ItemStack(Material.LIME_STAINED_GLASS_PANE, 12);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("Pane");
        meta.setLore(List.of("green", "glass"));
        item.setItemMeta(meta);
        String json = MAPPER.writeValueAsString(item);
        // Meta appears as a nested object with display-name and lore after type and amount.
        assertEquals("{\"type\":\"LIME_STAINED_GLASS_PANE\",\"amount\":12,\"meta\":{\"display-name\":\"Pane\",\"lore\":[\"green\",\"glass\"]}}", json);
        // Reading the JSON and writing the item again gives the same text.
        assertEquals(json, MAPPER.writeValueAsString(MAPPER.readValue(json, ItemStack.class)));
    }

    @Test
    void rewriteLeavesOutNullsAndEmptyListsAndWritesNestedObjectsAsMaps() {
        ItemStack inner = new ItemStack(Material.RED_STAINED_GLASS_PANE, 1);
        // Overrides serialize to add the awkward values the writer must handle.
        ItemStack item = new ItemStack(Material.CYAN_STAINED_GLASS_PANE, 2) {
            @Override
            public Map<String, Object> serialize() {
                // Adds a null, an empty list, and an ItemStack on its own, in a list and in a map;
                // the expected JSON drops the first two.
                Map<String, Object> map = super.serialize();
                map.put("none", null);
                map.put("lore", List.of());
                map.put("meta", inner);
                map.put("enchants", List.of(inner));
                map.put("nested", new HashMap<>(Map.of("inner", inner)));
                return map;
            }
        };
        String red = "{\"type\":\"RED_STAINED_GLASS_PANE\",\"amount\":1}";
        // Each nested ItemStack is written as its own type and amount object, whether a direct
        // value, a list element or a map value.
        assertEquals("{\"type\":\"CYAN_STAINED_GLASS_PANE\",\"amount\":2,\"meta\":" + red + ",\"enchants\":[" + red + "],\"nested\":{\"inner\":" + red + "}}",
                MAPPER.writeValueAsString(item));
    }
}
