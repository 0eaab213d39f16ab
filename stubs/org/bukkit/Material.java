// Stand-in for Bukkit's item materials: the ones this project names.
package org.bukkit;

public enum Material {
    CYAN_STAINED_GLASS_PANE,
    GRAY_STAINED_GLASS_PANE,
    GREEN_STAINED_GLASS_PANE,
    LIGHT_BLUE_STAINED_GLASS_PANE,
    LIME_STAINED_GLASS_PANE,
    ORANGE_STAINED_GLASS_PANE,
    RED_STAINED_GLASS_PANE,
    YELLOW_STAINED_GLASS_PANE
}
