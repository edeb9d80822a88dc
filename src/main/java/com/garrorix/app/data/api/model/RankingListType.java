/*
 * Lists the ranking list types, which Gson maps from the JSON strings "1" to "3"; each constant's
 * index and value are equal.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public enum RankingListType {
    //    推荐榜单类型: type = 1
    @SerializedName("1")
    Recommend(1, 1),
    //    警告榜单类型: type = 2
    @SerializedName("2")
    Warning(2, 2),
    //    全部榜单类型: type = 3
    @SerializedName("3")
    All(3, 3);

    public static final int Recommend_VALUE = 1;
    public static final int Warning_VALUE = 2;
    public static final int All_VALUE = 3;

    private final int value;
    private final int index;

    private RankingListType(int index, int value) {
        this.index = index;
        this.value = value;
    }

    /**
     * Overloads Enum.valueOf by taking an int: 1 gives Recommend, 2 gives Warning, and any other
     * index returns null, so callers must check the result.
     */
    public static RankingListType valueOf(int index) {
        switch (index) {
            case 1:
                return Recommend;
            case 2:
                return Warning;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }
}
