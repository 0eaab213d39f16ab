// Stand-in for AutoConfig's GUI provider, which builds the config screen entries of a field.
package me.shedaniel.autoconfig.gui.registry.api;

import java.lang.reflect.Field;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

public interface GuiProvider {
    List<AbstractConfigListEntry> get(String i18n, Field field, Object config, Object defaults, GuiRegistryAccess registry);
}
