/*
 * Writes an ItemStack as the map returned by its own serialize(), first rewritten in place so
 * nested ConfigurationSerializable values become plain maps that the serialization context can
 * write like any other Map. Null values and empty lists are dropped from the output along the way.
 */
package fr.quariria.np.core.utils.serializer;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.ItemStack;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.ValueSerializer;

public class ItemStackSerializer extends ValueSerializer<ItemStack> {
    @Override
    public void serialize(ItemStack value, JsonGenerator gen, SerializationContext ctxt) throws JacksonException {

        Map<String, Object> serialize = value.serialize();
        rewriteMap(serialize);
        ctxt.writeValue(gen, serialize);
    }

    @SuppressWarnings("unchecked")
    private void rewriteMap(Map<String, Object> serialized) {
        // Iterates a copy of the keys because the loop removes and replaces entries; changing the
        // map while walking its live key set could throw ConcurrentModificationException.
        Set<String> keySet = Set.copyOf(serialized.keySet());
        keySet.forEach(k -> {
            if (Objects.isNull(serialized.get(k))) {
                serialized.remove(k);
            } else if (serialized.get(k) instanceof ConfigurationSerializable cs) {
                Map<String, Object> serialize = cs.serialize();
                serialized.put(k, serialize);
                rewriteMap(serialize);
            } else {
                Object rawValue = serialized.get(k);
                if (rawValue instanceof List<?> list) {
                    if (list.isEmpty()) {
                        serialized.remove(k);
                    } else if (list.getFirst() instanceof ConfigurationSerializable) {
                        List<Map<String, Object>> newList = list.stream()
                                .map(l -> ((ConfigurationSerializable) l).serialize())
                                .toList();
                        serialized.put(k, newList);
                    }
                } else if (serialized.get(k) instanceof Map<?,?>) {
                    Map<String, Object> map = (Map<String, Object>) serialized.get(k);
                    rewriteMap(map);
                }
            }
        });
    }
}
