/*
 * Names each image size the app uses, pairing a width-by-height string such as 60x60 with an
 * index. Indexes run from 1 to 11 in declaration order, so valueByIndex's position lookup and
 * getName's search by index field land on the same constant.
 */
package com.garrorix.app.data.model.enums;

/**
 * 图片大小类型
 * 
 */
public enum ImageSizeType {
    
    IMAGE_SIZE_60("60x60", 1),
    IMAGE_SIZE_100("100x100", 2),
    IMAGE_SIZE_140("140x140", 3),
    IMAGE_SIZE_400("400x400", 4),
    IMAGE_SIZE_600_160("600x160", 5),
    IMAGE_SIZE_620_620("620x620", 6),
    IMAGE_SIZE_768_300("768x300", 7),
    IMAGE_SIZE_600_250("600x250", 8),
    IMAGE_SIZE_720_396("720x396", 9),
    IMAGE_SIZE_80("80x80", 10),
    IMAGE_SIZE_210_140("210x140", 11);
    
    private String name;
    private int index;
    
    ImageSizeType(String name, int index) {
        this.name = name;
        this.index = index;
    }
    
    /**
     * Returns null for an index that matches no constant, so callers building a size string from
     * it must handle null.
     */
    public static String getName(int index) {
        for (ImageSizeType tagType : ImageSizeType.values()) {
            if (tagType.getIndex() == index) {
                return tagType.name;
            }
        }
        return null;
    }
    
    /**
     * Converts the 1-based index to a 0-based slot: valueByIndex(10) returns values()[9],
     * IMAGE_SIZE_80; 12 or more returns null.
     */
    public static ImageSizeType valueByIndex(int index) {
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

    public void setIndex(int index) {
        this.index = index;
    }
}
