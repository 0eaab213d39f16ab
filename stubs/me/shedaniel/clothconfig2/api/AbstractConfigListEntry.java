// Stand-in for Cloth Config's config screen entry: its field name, its value and its default.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public record AbstractConfigListEntry(Component fieldName, Object value, Object defaultValue) {
}
