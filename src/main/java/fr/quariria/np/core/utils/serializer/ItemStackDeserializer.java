package fr.quariria.np.core.utils.serializer;

import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.inventory.ItemStack;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonParser;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.ValueDeserializer;

/**
 * Reads the value as a generic map and hands it to Bukkit's ItemStack.deserialize. This mirrors
 * the map shape produced by ItemStackSerializer.
 */
public class ItemStackDeserializer extends ValueDeserializer<ItemStack> {
    @SuppressWarnings("unchecked")
    @Override
    public ItemStack deserialize(JsonParser p, DeserializationContext ctxt) throws JacksonException {
        // The cast is unchecked. Nested values stay as plain maps and lists, except the meta, which
        // ItemStack.deserialize reads only as an ItemMeta.
        Map<String, Object> map = p.readValueAs(Map.class);
        if (map.get("meta") instanceof Map<?, ?> meta) {
            map.put("meta", ConfigurationSerialization.deserializeObject((Map<String, ?>) meta, ConfigurationSerialization.getClassByAlias("ItemMeta")));
        }
        return ItemStack.deserialize(map);
    }
}
