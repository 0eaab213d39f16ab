// Stand-in for Bukkit's item stack: a material, an amount and its meta, written to a map and read
// back.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements ConfigurationSerializable {

    private final Material type;

    private final int amount;

    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // This gives the stored meta itself; Bukkit gives a copy, so edits there need setItemMeta.
        return meta == null ? new ItemMeta() : meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    /**
     * A new mutable map on each call.
     */
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        if (meta != null) map.put("meta", meta);
        return map;
    }

    /**
     * Meta is read only when it is an ItemMeta; any other value is ignored.
     */
    public static ItemStack deserialize(Map<String, Object> map) {
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue());
        if (map.get("meta") instanceof ItemMeta meta) item.meta = meta;
        return item;
    }
}
