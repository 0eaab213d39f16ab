// Stand-in for AutoConfig's GUI registry as its providers see it.
package me.shedaniel.autoconfig.gui.registry.api;

import java.lang.reflect.Field;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

public interface GuiRegistryAccess {
    List<AbstractConfigListEntry> getAndTransform(String i18n, Field field, Object config, Object defaults, GuiRegistryAccess registry);
}
