/*
 * Static helper that parses a decimal long, falling back to a default.
 */
package com.garrorix.app.utils;

public class ParseUtils {
    private ParseUtils() {
    }

    /**
     * Null or unparsable input returns defValue: "42" gives 42, but " 42" or "4.2" gives defValue.
     */
    public static long parseLongOrDefault(String value, long defValue) {
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defValue;
    }
}
