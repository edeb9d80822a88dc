package com.garrorix.app.utils;

/**
 * Distances come in metres: under a kilometre they show as metres, beyond as kilometres.
 */
public final class DistanceUtils {

    private DistanceUtils() {
    }

    public static boolean isInvalid(double metres) {
        return metres <= 0;
    }

    public static String formatDistance(double metres) {
        if (metres <= 0) {
            return null;
        }
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return String.format("%.1fkm", metres / 1000);
    }
}
