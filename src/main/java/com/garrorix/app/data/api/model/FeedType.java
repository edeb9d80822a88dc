/*
 * Enum of feed kinds, each holding a display name and a numeric index; through @SerializedName,
 * Gson reads and writes each constant as its index string, "1" to "8". getName(int) finds a
 * display name by scanning the index values, while valueByIndex picks a constant by declaration
 * position. The two agree only while the constants stay declared in index order starting at 1.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public enum FeedType {


    @SerializedName("1")
    RECOMMEND("称赞", 1),

    @SerializedName("2")
    DEBUNK("吐槽", 2),

    @SerializedName("3")
    RANKING_LIST("创建榜单", 3),

    @SerializedName("4")
    RESTAURANT_FAV("收藏餐厅", 4),

    @SerializedName("5")
    RANKING_LIST_FAV("收藏榜单", 5),

    @SerializedName("6")
    SHARE("分享", 6),

    @SerializedName("7")
    ADV("广告", 7),

    @SerializedName("8")
    EDITOR_CHOICE("编辑推荐", 8);

    private String displayName;

    private int index;

    FeedType(String displayName, int index) {
        this.displayName = displayName;
        this.index = index;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("name: ").append(displayName);
        stringBuilder.append(" index: ").append(index);
        return stringBuilder.toString();
    }

    public static String getName(int index) {
        for (FeedType feedType : FeedType.values()) {
            if (feedType.getIndex() == index) {
                return feedType.displayName;
            }
        }
        return null;
    }

    public static FeedType valueByIndex(int index) {
        // Worked case: valueByIndex(3) returns values()[2], which is RANKING_LIST, while 0 or 9
        // return null instead of throwing.
        if (index < 1 || index > values().length) {
            return null;
        } else {
            return values()[index - 1];
        }
    }

    public String getName() {
        return displayName;
    }

    /**
     * Enum constants are shared singletons, so these setters change the name or index for every
     * holder of that constant.
     */
    public void setName(String displayName) {
        this.displayName = displayName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
