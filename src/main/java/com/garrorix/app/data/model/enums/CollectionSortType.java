/*
 * Lists the sort orders for the collection list, each with a display name and a numeric index.
 * getName searches by the index field and returns null when nothing matches; valueByIndex maps the
 * same index, 0 or 1, to its constant.
 */
package com.garrorix.app.data.model.enums;

/**
 * 收藏的排序方式
 * 
 */
public enum CollectionSortType {
    
    SORT_BY_DEFAULT("距离排序", 0), SORT_BY_DISTANCE("时间排序", 1);
    
    @Override
    public String toString() {
        return "RestaurantSortType{" +
                "name='" + name + '\'' +
                ", index=" + index +
                '}';
    }

    private String name;
    private int index;
    
    CollectionSortType(String name, int index) {
        this.name = name;
        this.index = index;
    }
    
    /**
     * Linear scan over all constants: getName(1) returns SORT_BY_DISTANCE's name, and getName(5)
     * returns null.
     */
    public static String getName(int index) {
        for (CollectionSortType tagType : CollectionSortType.values()) {
            if (tagType.getIndex() == index) {
                return tagType.name;
            }
        }
        return null;
    }
    
    public static CollectionSortType valueByIndex(int index) {
        // valueByIndex(1) returns SORT_BY_DISTANCE; any argument above 1 returns null.
        return index < 0 || index >= values().length ? null : values()[index];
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
