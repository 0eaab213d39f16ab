// Stand-in for Bukkit's registry of serializable classes: the classes that the server registers
// under an alias (here only the item meta), each built from a map by its static deserialize(Map).
package org.bukkit.configuration.serialization;

import java.util.Map;

import org.bukkit.inventory.meta.ItemMeta;

public class ConfigurationSerialization {

    private static final Map<String, Class<? extends ConfigurationSerializable>> ALIASES = Map.of("ItemMeta", ItemMeta.class);

    public static Class<? extends ConfigurationSerializable> getClassByAlias(String alias) {
        return ALIASES.get(alias);
    }

    public static ConfigurationSerializable deserializeObject(Map<String, ?> args, Class<? extends ConfigurationSerializable> clazz) {
        try {
            return (ConfigurationSerializable) clazz.getMethod("deserialize", Map.class).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot deserialize " + clazz.getName(), e);
        }
    }
}
