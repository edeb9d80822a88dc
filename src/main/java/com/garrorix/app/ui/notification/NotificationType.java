/*
 * Enumerates the notification categories, each pairing a display name with a numeric index from 1
 * to 5. Lookups by index go either through a scan of every constant or through direct array access
 * by declaration order.
 */
package com.garrorix.app.ui.notification;

public enum NotificationType {
    NEW_FANS("新增粉丝", 1),
    ACTION("收藏or评论", 2),
    AT("提到了我", 3),
    NEW_FEED("发布了新点评", 4),
    LIKE("赞", 5);

    private String name;
    private int index;

    private NotificationType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Compares each constant's index in turn and returns the first match's name, or null when no
     * constant carries that index.
     */
    public static String getName(int index) {
        for (NotificationType c : NotificationType.values()) {
            if (c.getIndex() == index) {
                return c.name;
            }
        }
        return null;
    }

    /**
     * Assumes the indexes follow declaration order, so 3 maps to values()[2], which is AT, while 0
     * or 6 yields null.
     */
    public static NotificationType valueByIndex(int index) {
        return index < 1 || index > NotificationType.values().length ? null : NotificationType.values()[index - 1];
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
