// Stand-in for AutoConfig's GUI registry: picks the provider that builds a field's config screen
// entries.
package me.shedaniel.autoconfig.gui.registry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import me.shedaniel.autoconfig.gui.registry.api.GuiProvider;
import me.shedaniel.autoconfig.gui.registry.api.GuiRegistryAccess;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class GuiRegistry implements GuiRegistryAccess {

    private final Map<Class<? extends Annotation>, GuiProvider> annotationProviders = new LinkedHashMap<>();

    private final Map<Predicate<Field>, GuiProvider> predicateProviders = new LinkedHashMap<>();

    public void registerAnnotationProvider(GuiProvider provider, Class<? extends Annotation> annotation) {
        annotationProviders.put(annotation, provider);
    }

    public void registerPredicateProvider(GuiProvider provider, Predicate<Field> predicate) {
        predicateProviders.put(predicate, provider);
    }

    /**
     * Asks the provider of an annotation that the field carries, else the first provider whose
     * predicate accepts the field, else gives one plain entry for the field.
     */
    @Override
    public List<AbstractConfigListEntry> getAndTransform(String i18n, Field field, Object config, Object defaults, GuiRegistryAccess registry) {
        for (var provider : annotationProviders.entrySet()) {
            if (field.isAnnotationPresent(provider.getKey())) {
                return provider.getValue().get(i18n, field, config, defaults, registry);
            }
        }
        for (var provider : predicateProviders.entrySet()) {
            if (provider.getKey().test(field)) {
                return provider.getValue().get(i18n, field, config, defaults, registry);
            }
        }
        try {
            field.setAccessible(true);
            return List.of(new AbstractConfigListEntry(Component.translatable(i18n), field.get(config),
                    defaults == null ? null : field.get(defaults)));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
