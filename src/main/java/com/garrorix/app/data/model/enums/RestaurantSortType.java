/*
 * Lists restaurant sort orders with a display name and an index from 1 to 3 that matches
 * declaration position. Because of this, valueByIndex's 1-based position lookup and getName's
 * search by index field give the same constant.
 */
package com.garrorix.app.data.model.enums;

/**
 * 餐馆的排序方式
 * 
 */
public enum RestaurantSortType {
    
    SORT_BY_DEFAULT("默认排序", 1), SORT_BY_DISTANCE("距离排序", 2), SORT_BY_TOTAL_AVG("总体好评度", 3);
    
    @Override
    public String toString() {
        return "RestaurantSortType{" +
                "name='" + name + '\'' +
                ", index=" + index +
                '}';
    }

    private String name;
    private int index;
    
    RestaurantSortType(String name, int index) {
        this.name = name;
        this.index = index;
    }
    
    public static String getName(int index) {
        for (RestaurantSortType tagType : RestaurantSortType.values()) {
            if (tagType.getIndex() == index) {
                return tagType.name;
            }
        }
        return null;
    }
    
    /**
     * valueByIndex(2) returns values()[1], SORT_BY_DISTANCE; any value above 3 returns null.
     */
    public static RestaurantSortType valueByIndex(int index) {
        return index < 1 || index > values().length ? null : values()[index - 1];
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

    /**
     * Setters change the shared constant, and altering index would break the match with
     * declaration order that valueByIndex relies on.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
