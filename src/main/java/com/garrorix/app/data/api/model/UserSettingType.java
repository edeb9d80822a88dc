/*
 * Lists push-notification categories and packs any chosen set into one int, with bit index for
 * each category. configFeaturans builds a value, config turns one bit on or off, and isEnabled
 * tests one bit.
 */
package com.garrorix.app.data.api.model;

public enum UserSettingType {

    NEW_FANS("新增粉丝", 1), ACTION("收藏or评论", 2), AT("提到了我", 3), NEW_FEED("发布了新点评", 4), LIKE("赞", 5);

    //显示名称
    private String label;
    //选项的bit索引
    private int index;
    //选项的位掩码,值为1 << index
    private final int mask;

    private UserSettingType(String label, int index) {
        this.label = label;
        this.index = index;
        // With indexes 1 to 5, bit 0 stays unused: NEW_FANS gives mask 2 and LIKE gives 32.
        this.mask = 1 << this.index;
    }

    public final int getMask() {
        return mask;
    }

    /**
     * 设置启用的功能
     **/
    public static int configFeaturans(UserSettingType... userSettings) {
        // Starts from 0 and ORs in each non-null item, so configFeaturans(NEW_FANS, LIKE) returns
        // 2 | 32 = 34. Duplicates add nothing, and no arguments return 0.
        int pushFeatures = 0;
        for (UserSettingType item : userSettings) {
            if (item == null) {
                continue;
            }
            pushFeatures = config(pushFeatures, item, true);
        }
        return pushFeatures;
    }

    /**
     * 指定的功能是否启用
     **/
    public static boolean isEnabled(int position, UserSettingType item) {
        // For example, isEnabled(34, LIKE) is true because 34 & 32 = 32.
        int mask = item.getMask();
        return (position & mask) != 0;
    }

    /**
     * 启用或禁用指定的功能
     **/
    public static int config(int position, UserSettingType item, boolean enable) {
        // Returns a new value and leaves the argument unchanged. Disabling NEW_FANS in 34 gives 34
        // & ~2 = 32, and enabling a bit that is already set changes nothing.
        int mask = item.getMask();
        if (enable) {
            position = position | mask;
        } else {
            position = position & (~mask);
        }
        return position;
    }

    @Override
    public String toString() {
        return "name:" + label + "----index: " + index;
    }

    /**
     * Linear search by index; null when no constant matches.
     */
    public static String getName(int index) {
        for (UserSettingType type : values()) {
            if (type.getIndex() == index) {
                return type.getName();
            }
        }
        return null;
    }

    /**
     * Relies on the constants being declared in index order, so index 3 maps to values()[2], AT;
     * an index below 1 or above the count returns null.
     */
    public static UserSettingType valueByIndex(int index) {
        if (index < 1 || index > values().length) {
            return null;
        }
        return values()[index - 1];
    }

    public String getName() {
        return this.label;
    }

    public void setName(String name) {
        this.label = name;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
