/*
 * Lists recommendation tag kinds, each with a display name and a numeric index that getName uses
 * as its key. Indexes 1 to 9 follow declaration order, but the later groups jump to the 1000 to
 * 1003 range and to 2000.
 */
package com.garrorix.app.data.model.enums;

/**
 * 推荐种类
 * 
 */
public enum TagType {

    MEDIA("媒体推荐", 1), CELEBRITY("名人推荐", 2), CREDIT_CARD("信用卡优惠", 3), GROUP("团购", 4), TOMATOES(
            "番茄快点", 5), HOT("热门餐厅", 6), NEW("新开餐厅", 7), WAIT("等位餐厅", 8), DIANPING_HOT("点评热门餐厅", 9), FOODFAMOUS(
            "美食达人", 1000), FOODCOMMENTATOR("美食评论人", 1001), FOODCHEF("餐馆老板大厨", 1002), FOODMEDIA(
            "美食媒体", 1003), RANK_LIST("编辑推荐榜单的tag", 2000);

    private String name;
    private int index;

    TagType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Scans by the index field, so getName(1002) finds FOODCHEF's name; it returns null when
     * nothing matches.
     */
    public static String getName(int index) {
        for (TagType tagType : TagType.values()) {
            if (tagType.getIndex() == index) {
                return tagType.name;
            }
        }
        return null;
    }

    /**
     * Position lookup: valueByIndex(4) returns values()[3], GROUP. With 14 constants, any argument
     * of 1000 or more returns null, so tags in the 1000 and 2000 ranges are reached by code only
     * through getName.
     */
    public static TagType valueByIndex(int index) {
        return index < 1 || index > values().length ? null : values()[index - 1];
    }

    @Override
    public String toString() {
        return "TagType{" + "name='" + name + '\'' + ", index=" + index + '}';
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
}
