/*
 * Registers a config class with AutoConfig and returns its loaded instance.
 */
package fr.quariria.np.core.mod.client.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.AutoConfigClient;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.gui.registry.GuiRegistry;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

public class ConfigRegistrar {

    public static <T extends ConfigData> T register(Class<T> configClass) {
        GuiRegistry registry = AutoConfigClient.getGuiRegistry(configClass);
        // Adds the GUI providers before AutoConfig.register: fields marked GuiMap get one
        // subcategory per map entry, and any field declared as Object is expanded into its own
        // fields.
        registry.registerAnnotationProvider(new GuiMapProvider(), GuiMap.class);
        registry.registerPredicateProvider(new GuiObjectProvider(), field -> field.getType().equals(Object.class));
        AutoConfig.register(configClass, JanksonConfigSerializer::new);
        return AutoConfig.getConfigHolder(configClass).getConfig();
    }

}
