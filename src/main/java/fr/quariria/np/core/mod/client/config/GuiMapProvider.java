/*
 * Builds config GUI entries for a map field, one subcategory per entry, titled by the i18n key
 * plus the lowercased map key. Each value reaches the registry through a MapEntryWrapper's value
 * field, whose erased declared type is Object, which is what ConfigRegistrar's predicate for
 * GuiObjectProvider tests. The default for each entry is the same key's value in the defaults map.
 */
package fr.quariria.np.core.mod.client.config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.gui.registry.api.GuiProvider;
import me.shedaniel.autoconfig.gui.registry.api.GuiRegistryAccess;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.network.chat.Component;

public class GuiMapProvider implements GuiProvider {

    @Override
    @SuppressWarnings("unchecked")
    public List<AbstractConfigListEntry> get(String i18n, Field field, Object config, Object defaults, GuiRegistryAccess registry) {
        try {
            field.setAccessible(true);
            Object raw = field.get(config);
            Object rawDefault = field.get(defaults);
            // If either the live value or the default is not a Map, no entries are produced.
            if (!(raw instanceof Map<?, ?> map) || !(rawDefault instanceof Map<?, ?> mapDefault)) {
                return List.of();
            }
            List<AbstractConfigListEntry> entries = new ArrayList<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // For example, i18n "config.x" and key FOO give the title key "config.x.foo".
                SubCategoryBuilder subCategory = new SubCategoryBuilder(Component.translatable("text.cloth-config.reset_value"), Component.translatable(i18n + "." + entry.getKey().toString().toLowerCase()));
                // The wrapper's "value" field gives the registry a field to build the entry's GUI from
                MapEntryWrapper<?, ?> mapEntryWrapper = new MapEntryWrapper<>(entry.getKey(), entry.getValue());
                List<AbstractConfigListEntry> listEntries = registry.getAndTransform(i18n, mapEntryWrapper.getClass().getField("value"), mapEntryWrapper.value, mapDefault.get(entry.getKey()), registry);
                subCategory.addAll(listEntries);
                entries.add(subCategory.build());
            }
            return entries;
        } catch (Exception e) {
            // Reflection and lookup errors are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
