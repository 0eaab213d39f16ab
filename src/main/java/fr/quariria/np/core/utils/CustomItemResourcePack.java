/*
 * Catalogues menu icon items, each pairing a resource-pack name with the glass-pane material it is
 * drawn on and a custom model data number. That number comes from declaration order, so the order
 * of the constants is itself part of the mapping to the resource pack.
 */
package fr.quariria.np.core.utils;

import lombok.Getter;

import org.bukkit.Material;

@Getter
public enum CustomItemResourcePack {
    MMOINVENTORY_HELMET("mmoinventory_helmet", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_CHESTPLATE("mmoinventory_chestplate", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_LEGGINGS("mmoinventory_leggings", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_BOOT("mmoinventory_boot", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_WEAPON("mmoinventory_weapon", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_GLOVES("mmoinventory_gloves", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_RING("mmoinventory_ring", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_AMULET("mmoinventory_amulet", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_ARTIFACT("mmoinventory_artifact", Material.GRAY_STAINED_GLASS_PANE),
    MMOINVENTORY_BRACELET("mmoinventory_bracelet", Material.GRAY_STAINED_GLASS_PANE),

    NP_ACTION_LOCK("np_action_lock", Material.RED_STAINED_GLASS_PANE),
    NP_ACTION_PLUS("np_action_plus", Material.LIME_STAINED_GLASS_PANE),
    NP_ACTION_MINUS("np_action_minus", Material.RED_STAINED_GLASS_PANE),

    /**
     * Each navigation button comes as an active variant and an _OFF variant on a gray pane.
     */
    NP_PREVIOUS_PAGE("np_previous", Material.LIGHT_BLUE_STAINED_GLASS_PANE),
    NP_PREVIOUS_PAGE_OFF("np_previous_off", Material.GRAY_STAINED_GLASS_PANE),
    NP_NEXT_PAGE("np_next", Material.LIGHT_BLUE_STAINED_GLASS_PANE),
    NP_NEXT_PAGE_OFF("np_next_off", Material.GRAY_STAINED_GLASS_PANE),
    NP_NAVIGATE_UP("np_up", Material.LIGHT_BLUE_STAINED_GLASS_PANE),
    NP_NAVIGATE_UP_OFF("np_up_off", Material.GRAY_STAINED_GLASS_PANE),
    NP_NAVIGATE_DOWN("np_down", Material.LIGHT_BLUE_STAINED_GLASS_PANE),
    NP_NAVIGATE_DOWN_OFF("np_down_off", Material.GRAY_STAINED_GLASS_PANE),
    NP_LEAVE("np_leave", Material.RED_STAINED_GLASS_PANE),
    NP_LIST("np_list", Material.ORANGE_STAINED_GLASS_PANE),

    NP_MATERIAL_DROP("np_material_drop", Material.LIME_STAINED_GLASS_PANE),
    NP_MATERIAL_UNKNOWN("np_material_unknown", Material.RED_STAINED_GLASS_PANE),

    NP_UPGRADE_BUILDING("np_upgrade_building", Material.LIME_STAINED_GLASS_PANE),
    NP_BUILDING_ON("np_building_on", Material.GREEN_STAINED_GLASS_PANE),
    NP_BUILDING_OFF("np_building_off", Material.RED_STAINED_GLASS_PANE),
    NP_BUILDING_ENERGY("np_building_energy", Material.YELLOW_STAINED_GLASS_PANE),
    NP_BUILDING_WATER("np_building_water", Material.CYAN_STAINED_GLASS_PANE),
    NP_BUILDING_FUEL("np_building_fuel", Material.ORANGE_STAINED_GLASS_PANE),

    NP_PARTY_INVITE("np_party_invite", Material.CYAN_STAINED_GLASS_PANE),

    /**
     * The 32 constants get custom model data 101 through 132; adding a constant anywhere but after
     * the last one shifts every number that follows it.
     */
    ;

    /**
     * Resource-pack name, returned by getName; it differs from the constant's own name(), e.g.
     * NP_PREVIOUS_PAGE maps to np_previous.
     */
    private final String name;
    private final Material material;
    private final double customModelData;

    CustomItemResourcePack(String name, Material material) {
        this.name = name;
        this.material = material;
        // Ordinal plus 101: MMOINVENTORY_HELMET (ordinal 0) gets 101, NP_ACTION_LOCK (ordinal 10)
        // gets 111 and NP_PARTY_INVITE (ordinal 31) gets 132.
        this.customModelData = this.ordinal() + 101;
    }
}
