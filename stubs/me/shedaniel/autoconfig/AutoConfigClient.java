// Stand-in for AutoConfig's client side: one GUI registry for each config class.
package me.shedaniel.autoconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.shedaniel.autoconfig.gui.registry.GuiRegistry;

public final class AutoConfigClient {

    private AutoConfigClient() { }

    private static final Map<Class<?>, GuiRegistry> REGISTRIES = new ConcurrentHashMap<>();

    public static GuiRegistry getGuiRegistry(Class<? extends ConfigData> configClass) {
        return REGISTRIES.computeIfAbsent(configClass, c -> new GuiRegistry());
    }
}
