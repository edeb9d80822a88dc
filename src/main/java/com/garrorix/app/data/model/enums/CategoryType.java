/*
 * Lists the food categories, each pairing two drawable resource ids for the normal and clicked
 * icon with a position index. valueByIndex maps a number back to a constant by array position, not
 * by the index field. The index values must therefore stay equal to declaration order, 0 to 10.
 */
package com.garrorix.app.data.model.enums;

public enum  CategoryType {

    // drawable resource ids: normal icon, clicked icon
    CATE_BBQ(2130838143, 2130838142, 0 ),
    CATE_BOWL(2130838145, 2130838144, 1 ),
    CATE_CAKE(2130838147, 2130838146, 2 ),
    CATE_COFFEE(2130838149, 2130838148, 3 ),
    CATE_DRINK(2130838151, 2130838150, 4 ),
    CATE_HOTPOT(2130838153, 2130838152, 5 ),
    CATE_KOREA(2130838155, 2130838154, 6 ),
    CATE_NIPPON(2130838157, 2130838156, 7),
    CATE_SEAFOOD(2130838159, 2130838158, 8 ),
    CATE_SPICE(2130838161, 2130838160, 9),
    CATE_WEST(2130838163, 2130838162, 10);
  

    /**
     * The setters change fields on the shared enum constant, so any change is seen by every user
     * of that category.
     */
    private int norId;
    private int clickId;
    private int index;
    
    CategoryType(int norId, int clickId, int index) {
        this.norId = norId;
        this.clickId = clickId;
        this.index = index;
    }
    
    /**
     * Looks up by ordinal: valueByIndex(3) returns CATE_COFFEE, and any index of 11 or more
     * returns null.
     */
    public static CategoryType valueByIndex(int index) {
        return index < 0 || index >= values().length? null : values()[index];
    }

    public int getNorId() {
        return norId;
    }

    public void setNorId(int norId) {
        this.norId = norId;
    }

    public int getClickId() {
        return clickId;
    }

    public void setClickId(int clickId) {
        this.clickId = clickId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
