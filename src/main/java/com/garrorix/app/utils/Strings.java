/*
 * Static string helpers: blank checks, truncation, concatenation, comma-joined ids and a
 * display-width count.
 */
package com.garrorix.app.utils;

import java.util.List;

public class Strings {

    private Strings() {
    }

    /**
     * Null and whitespace-only text both count as empty.
     */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.toString().trim().length() == 0;
    }

    public static String defaultIfEmpty(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /**
     * string must not be null.
     */
    public static String truncate(String string, int truncatedLength) {
        return string.length() > truncatedLength ? string.substring(0, truncatedLength) : string;
    }

    public static String concat(String... strings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : strings) {
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * Example: [1, 2, 3] gives "1,2,3". deleteCharAt drops the trailing comma, which relies on the
     * empty case having returned earlier. A null element appends "null".
     */
    public static String joinIds(List<Long> ids) {
        if ((ids == null) || (ids.size() == 0)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (Long id: ids) {
                sb.append(id).append(",");
            }

            return sb.deleteCharAt(sb.length() - 1).toString();
        }
    }


    /**
     * Width rounds up: "ab中" sums to 2.0 and gives 2, while "a中" sums to 1.5 and also gives 2.
     */
    public static int countWidth(String text) {
        int length = text.length();
        float width = 0;
        for (int i = 0; i < length; i++) {
            width += charWidth(text.charAt(i));
        }

        int weight = (int) width;
        if (width - weight > 0.001) {
            weight += 1;
        }

        return weight;
    }

    private static float charWidth(char ch) {
        return (ch >= ' ' && ch <= '\u0080') ? 0.5f : 1;
    }
}
