/*
 * Enum of notification kinds, each with a lowercase name and an index, which Gson serializes as
 * the strings "1" to "9". getName(int) scans for a matching index and returns null when none fits.
 * valueByIndex maps by position instead, so declaration order must keep matching the index values.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

public enum NotificationType {

    @SerializedName("1")
    JOIN("join", 1),

    @SerializedName("2")
    FOLLOW("follow", 2),

    @SerializedName("3")
    COMMENT("comment", 3),

    @SerializedName("4")
    REPLY_COMMENT("reply_comment", 4),

    @SerializedName("5")
    FAV("fav", 5),

    @SerializedName("6")
    WITH("with", 6),

    @SerializedName("7")
    SYSTEM_NOTIFICATION("system_notification", 7),

    @SerializedName("8")
    LIKE("like", 8),

    @SerializedName("9")
    GARRORIX_ACTIVITY("garrorix_activity", 9);

    private String displayName;

    private int index;

    NotificationType(String displayName, int index) {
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
        for (NotificationType notificationType : NotificationType.values()) {
            if (notificationType.getIndex() == index) {
                return notificationType.displayName;
            }
        }
        return null;
    }

    public static NotificationType valueByIndex(int index) {
        // Example: valueByIndex(9) returns values()[8], which is GARRORIX_ACTIVITY, while 0 or 10
        // return null.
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
     * These setters mutate a shared enum constant. A changed index alters getName(int) lookups
     * everywhere but not valueByIndex, which goes by position only.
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
