package com.garrorix.app.utils;

/**
 * Labels for a review's kind (recommend or complain) and its level (1 to 3).
 */
public final class FeedTypeUtils {

    private static final String[] RECOMMEND_LEVELS = {"推荐", "很推荐", "强烈推荐"};
    private static final String[] COMPLAIN_LEVELS = {"吐槽", "很吐槽", "强烈吐槽"};

    private FeedTypeUtils() {
    }

    public static String getRatingText(boolean recommend, int rating) {
        String[] labels = recommend ? RECOMMEND_LEVELS : COMPLAIN_LEVELS;
        if (rating >= 1 && rating <= labels.length) {
            return labels[rating - 1];
        }
        return labels[0];
    }
}
