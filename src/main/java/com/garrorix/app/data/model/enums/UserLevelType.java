/*
 * Ranks members into ten levels, each with a level number, a point ceiling and a title. getByPoint
 * and getNextLevelNeedPoint both scan constants in declaration order for the first ceiling at or
 * above the given points, so ceilings must rise in that order. LEVEL_10's ceiling of -1 marks the
 * top level and is the fallback when points exceed every ceiling.
 */
package com.garrorix.app.data.model.enums;

/**
 * 会员等级
 * 
 */
public enum UserLevelType {

    LEVEL_1(1, 9, "吃货学徒"), LEVEL_2(2, 29, "初级吃货"), LEVEL_3(3, 99, "标准吃货"), LEVEL_4(4, 299,
            "资深吃货"), LEVEL_5(5, 499, "高级吃货"), LEVEL_6(6, 999, "超级吃货"), LEVEL_7(7, 1999, "骨灰级吃货"), LEVEL_8(
            8, 2999, "世界级吃货"), LEVEL_9(9, 4999, "传奇级吃货"), LEVEL_10(10, -1, "吃货名人堂");

    int point;
    private int level;
    private String title;

    UserLevelType(int level, int point, String title) {
        this.level = level;
        this.point = point;
        this.title = title;
    }

    /**
     * Example: 30 points passes the ceilings 9 and 29 and stops at LEVEL_3 (99); 0 points gives
     * LEVEL_1; 5000 points matches nothing and falls through to LEVEL_10.
     */
    public static UserLevelType getByPoint(long point) {
        int size = values().length;
        for (int i = 0; i < size; i++) {
            if (values()[i].getPoint() >= point) {
                return values()[i];
            }
        }
        return values()[size - 1];
    }

    /**
     * 返回距下个等级所需积分 ,-1表示已经最高等级
     * 
     * @param point
     * @return
     */
    public static int getNextLevelNeedPoint(long point) {
        int size = values().length;
        UserLevelType result = values()[size - 1];
        for (int i = 0; i < size; i++) {
            if (values()[i].getPoint() >= point) {
                result = values()[i];
                break;
            }
        }
        // Returns the points needed to pass the current ceiling: 30 points lands on LEVEL_3,
        // giving 99 - 30 + 1 = 70. At 5000 or more the result is LEVEL_10, whose ceiling of -1
        // yields -1.
        return result.getPoint() == -1 ? -1 : (int) (result.getPoint() - point + 1);
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
