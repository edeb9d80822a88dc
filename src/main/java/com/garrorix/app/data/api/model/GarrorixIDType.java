package com.garrorix.app.data.api.model;

/**
 * The kind of an id, told by its 4th digit from the end: 1 review, 4 user, 5 ranking list,
 * 6 sign-up; any other digit is UNKNOWN, never null.
 */
public enum GarrorixIDType {

    FEED, USER, RANKINGLIST, USER_ACTIVITY, UNKNOWN;

    public static GarrorixIDType getTypeById(Long id) {
        if (id == null)
            return UNKNOWN;
        switch ((int) (Math.abs(id) / 1000 % 10)) {
            case 1:
                return FEED;
            case 4:
                return USER;
            case 5:
                return RANKINGLIST;
            case 6:
                return USER_ACTIVITY;
            default:
                return UNKNOWN;
        }
    }
}
