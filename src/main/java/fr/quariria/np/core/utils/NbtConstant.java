/*
 * Defines a closed set of typed keys: each public static constant pairs a string name with the
 * Class of the value stored under it, and the private constructor prevents any other instance from
 * being created. Every name shown equals its field name, so each name is unique within the class.
 * Callers read the name and the type through the Lombok getters to know both which key to use and
 * how to cast the value found under it. Since equals is not overridden, comparing two of these
 * constants by identity amounts to comparing them by name.
 */
package fr.quariria.np.core.utils;

import lombok.Getter;

public class NbtConstant<T> {

    public static final NbtConstant<String> MMOITEMS_ITEM_ID = new NbtConstant<>("MMOITEMS_ITEM_ID", String.class);
    public static final NbtConstant<String> MMOITEMS_TIER = new NbtConstant<>("MMOITEMS_TIER", String.class);

    /**
     * NP_CURRENT_PAGE and NP_PAGE hold Integer values while NP_STATIC_ITEM holds a Boolean, so a
     * group separated by blank lines does not share one value type; read the type from each
     * constant.
     */
    public static final NbtConstant<Integer> NP_CURRENT_PAGE = new NbtConstant<>("NP_CURRENT_PAGE", Integer.class);
    public static final NbtConstant<Boolean> NP_STATIC_ITEM = new NbtConstant<>("NP_STATIC_ITEM", Boolean.class);
    public static final NbtConstant<Integer> NP_PAGE = new NbtConstant<>("NP_PAGE", Integer.class);

    public static final NbtConstant<String> NP_BUILDING_ID = new NbtConstant<>("NP_BUILDING_ID", String.class);
    public static final NbtConstant<String> NP_PLAYER_ID = new NbtConstant<>("NP_PLAYER_ID", String.class);
    public static final NbtConstant<Boolean> NP_UPGRADE_BUILDING = new NbtConstant<>("NP_UPGRADE_BUILDING", Boolean.class);
    public static final NbtConstant<Boolean> NP_BUILDING_STATUS = new NbtConstant<>("NP_BUILDING_STATUS", Boolean.class);

    /**
     * This group mixes Double, Boolean, Integer and String values, and NP_ENDER_CHEST_UPGRADE_COST
     * is the only Double key in the class, the one numeric key not held as Integer.
     */
    public static final NbtConstant<Double> NP_ENDER_CHEST_UPGRADE_COST = new NbtConstant<>("NP_ENDER_CHEST_UPGRADE_COST", Double.class);
    public static final NbtConstant<Boolean> NP_ENDER_CHEST_UPGRADE = new NbtConstant<>("NP_ENDER_CHEST_UPGRADE", Boolean.class);
    public static final NbtConstant<Integer> NP_ENDER_CHEST_UPGRADE_LEVEL = new NbtConstant<>("NP_ENDER_CHEST_UPGRADE_LEVEL", Integer.class);
    public static final NbtConstant<Boolean> NP_ENDER_CHEST_UPGRADE_LEVEL_CONSUME = new NbtConstant<>("NP_ENDER_CHEST_UPGRADE_LEVEL_CONSUME", Boolean.class);
    public static final NbtConstant<Integer> NP_ENDER_CHEST_UPGRADE_MMO_LEVEL = new NbtConstant<>("NP_ENDER_CHEST_UPGRADE_MMO_LEVEL", Integer.class);
    public static final NbtConstant<String> NP_ENDER_CHEST_UPGRADE_PERMISSION = new NbtConstant<>("NP_ENDER_CHEST_UPGRADE_PERMISSION", String.class);
    public static final NbtConstant<String> NP_ENDER_CHEST_UPGRADE_ITEMS = new NbtConstant<>("NP_ENDER_CHEST_UPGRADE_ITEMS", String.class);

    public static final NbtConstant<Boolean> NP_MATERIALS_DROP = new NbtConstant<>("NP_MATERIALS_DROP", Boolean.class);
    public static final NbtConstant<Boolean> NP_MATERIALS_ITEM = new NbtConstant<>("NP_MATERIALS_ITEM", Boolean.class);
    public static final NbtConstant<Boolean> NP_MATERIALS_UNKNOW_ITEM = new NbtConstant<>("NP_MATERIALS_UNKNOW_ITEM", Boolean.class);
    public static final NbtConstant<String> NP_MATERIALS_CATEGORY = new NbtConstant<>("NP_MATERIALS_CATEGORY", String.class);

    public static final NbtConstant<Boolean> NP_BUILDING_FUEL = new NbtConstant<>("NP_BUILDING_FUEL", Boolean.class);
    public static final NbtConstant<Boolean> NP_BUILDING_ADD_RESOURCE = new NbtConstant<>("NP_BUILDING_ADD_RESOURCE", Boolean.class);
    public static final NbtConstant<Boolean> NP_BUILDING_REMOVE_RESOURCE = new NbtConstant<>("NP_BUILDING_REMOVE_RESOURCE", Boolean.class);
    public static final NbtConstant<String> NP_BUILDING_RESOURCE_TYPE = new NbtConstant<>("NP_BUILDING_RESOURCE_TYPE", String.class);

    public static final NbtConstant<Boolean> NP_CAN_IDENTIFY = new NbtConstant<>("NP_CAN_IDENTIFY", Boolean.class);
    public static final NbtConstant<String> NP_ITEM_TYPE = new NbtConstant<>("NP_ITEM_TYPE", String.class);
    public static final NbtConstant<Boolean> NP_UNIDENTIFIED_ITEM = new NbtConstant<>("NP_UNIDENTIFIED_ITEM", Boolean.class);

    public static final NbtConstant<Boolean> NP_PARTY_INVITE = new NbtConstant<>("NP_PARTY_INVITE", Boolean.class);
    public static final NbtConstant<Boolean> NP_PARTY_LIST = new NbtConstant<>("NP_PARTY_LIST", Boolean.class);
    public static final NbtConstant<Boolean> NP_PARTY_LEAVE = new NbtConstant<>("NP_PARTY_LEAVE", Boolean.class);
    public static final NbtConstant<Boolean> NP_PARTY_JOIN = new NbtConstant<>("NP_PARTY_JOIN", Boolean.class);
    public static final NbtConstant<String> NP_PARTY_ID = new NbtConstant<>("NP_PARTY_ID", String.class);
    public static final NbtConstant<Boolean> NP_PARTY_CREATE = new NbtConstant<>("NP_PARTY_CREATE", Boolean.class);
    public static final NbtConstant<Boolean> NP_PARTY_KICK = new NbtConstant<>("NP_PARTY_KICK", Boolean.class);

    public static final NbtConstant<String> NP_NAVIGATE = new NbtConstant<>("NP_NAVIGATE", String.class);

    //MinerCase
    public static final NbtConstant<Boolean> NP_MINER_CASE = new NbtConstant<>("NP_MINER_CASE", Boolean.class);
    /**
     * These two keys hold Integer values, while NP_MINER_CASE just above them holds a Boolean.
     */
    public static final NbtConstant<Integer> NP_MINER_CASE_X = new NbtConstant<>("NP_MINER_CASE_X", Integer.class);
    public static final NbtConstant<Integer> NP_MINER_CASE_Y = new NbtConstant<>("NP_MINER_CASE_Y", Integer.class);

    public static final NbtConstant<String> NP_MMOINVENTORY_TARGET_UUID = new NbtConstant<>("NP_MMOINVENTORY_TARGET_UUID", String.class);


    public static final NbtConstant<String> NP_CHISEL_TYPE = new NbtConstant<>("NP_CHISEL_TYPE", String.class);
    public static final NbtConstant<Boolean> NP_CHISEL_TOOL = new NbtConstant<>("NP_CHISEL_TOOL", Boolean.class);
    public static final NbtConstant<Boolean> NP_CHISEL_SELECT_ITEM = new NbtConstant<>("NP_CHISEL_SELECT_ITEM", Boolean.class);



    /**
     * The string identifier of this key, fixed at construction and never changed afterwards.
     */
    @Getter
    private final String name;
    /**
     * The Class token matching the generic parameter T, which lets callers check or cast a stored
     * value at runtime even though T itself is erased.
     */
    @Getter
    private final Class<T> type;

    /**
     * Private, so the static fields above are the only instances; adding a key means adding a
     * field here, with a name string identical to the field name as every existing constant has.
     */
    private NbtConstant(String name, Class<T> tClass) {
        this.name = name;
        this.type = tClass;
    }


}
