/*
 * Names restaurant features and packs any set of them into one int, where each feature owns the
 * bit 1 << index.
 */
package com.garrorix.app.data.api.model;

public enum RestaurantFeature {

    HOT("热门餐厅", 1),
    NEW("新开餐厅", 2),
    DIANPING_HOT("点评网热门餐厅", 3),
    WAIT("等位餐厅", 4),
    ENJOY("enjoy", 5);


    private final int mask;
    private String name;
    private int index;

    private RestaurantFeature(String name, int index) {
        this.name = name;
        this.index = index;
        // Fixed from the starting index: HOT at index 1 gives mask 2, and ENJOY at index 5 gives
        // 32. A later setIndex call does not change it.
        mask = 1 << this.index;
    }

    public final int getMask() {
        return mask;
    }

    public static int configFeaturans(RestaurantFeature... features) {
        int ret = 0;
        for (RestaurantFeature feature : features) {
            if (feature != null) {
                ret = RestaurantFeature.config(ret, feature, true);
            }
        }
        return ret;

    }

    /**
     * Tests bit index of config. For example, index 2 against HOT | NEW = 6 gives 4 & 6 = 4, so
     * true.
     */
    public static boolean isEnabled(int index, int config) {
        return (1 << index & config) != 0;
    }

    public static int config(int source, RestaurantFeature feature, boolean isAdd) {
        // Adding ORs the mask in, and removing clears it; for example, removing NEW (4) from 6
        // leaves 2.
        return isAdd ? feature.getMask() | source : ~feature.getMask() & source;
    }

    @Override
    public String toString() {
        return "name:" + name + "----" + "index: " + index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static String getName(int index) {
        for (RestaurantFeature feature : values()) {
            if (feature.getIndex() == index) {
                return feature.name;
            }
        }
        return null;
    }

    public static RestaurantFeature valueByIndex(int index) {
        // Looks up by position: 1 returns HOT, and 0 or anything above 5 returns null.
        return (index < 1 || index > values().length) ? null : values()[index - 1];
    }

}
