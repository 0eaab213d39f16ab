/*
 * Expands an Object-typed config field into GUI entries, one registry lookup for each field
 * declared on the value's runtime class. Each lookup uses the i18n key extended by that field's
 * name.
 */
package fr.quariria.np.core.mod.client.config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.gui.registry.api.GuiProvider;
import me.shedaniel.autoconfig.gui.registry.api.GuiRegistryAccess;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

public class GuiObjectProvider  implements GuiProvider {

    @Override
    public List<AbstractConfigListEntry> get(String i18n, Field field, Object config, Object defaults, GuiRegistryAccess registry) {
        List<AbstractConfigListEntry> entries = new ArrayList<>();
        // Inherited fields are left out, and a null config throws here.
        for (Field classField : getClassFields(config.getClass())) {
            List<AbstractConfigListEntry> listEntries = registry.getAndTransform(i18n + "." + classField.getName(), classField, config, defaults, registry);
            entries.addAll(listEntries);
        }
        return entries;
    }

    private static List<Field> getClassFields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            // Made accessible so private fields of the value can be read.
            f.setAccessible(true);
            result.add(f);
        }
        return result;
    }

}
