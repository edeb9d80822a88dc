/*
 * Builds share page links whose id parameter is the number written in base 62, and converts such
 * ids back to numbers. Digits map to 0–9, lowercase letters to 10–35 and uppercase letters to
 * 36–61, with the most significant digit first.
 */
package com.garrorix.app.utils;

public class ShareUrlHelper {

    private static final int BASE = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length();

    private static final char[] ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        .toCharArray();

    /**
     * Sized 123 so every char up to 'z' (122) is a valid index; decodeChar rejects anything above
     * 'z' before indexing.
     */
    private static final int[] DECODE_TABLE = new int[123];

    static {
        for (int i = 0; i < 122; i++) {
            DECODE_TABLE[i] = -1;
        }

        for (int i = 0; i < BASE; i++) {
            DECODE_TABLE[ALPHABET[i]] = i;
        }
    }

    public static String feedUrl(long id) {
        return "http://www.foodshare.example/share/feed.html?id=" + encode(id);
    }

    public static String rankingListUrl(long id) {
        return "http://www.foodshare.example/share/rankinglist.html?id=" + encode(id);
    }

    public static String restaurantUrl(long id) {
        return "http://www.foodshare.example/share/restaurant.html?id=" + encode(id);
    }

    /**
     * Example: "21" gives 1×1 + 2×62 = 125. An empty string gives 0, and any character outside the
     * alphabet throws IllegalArgumentException.
     */
    public static long decode(final String shareId) {
        long num = 0;
        long unit = 1;
        for (int i = shareId.length() - 1; i >= 0; i--) {
            num = num + decodeChar(shareId, i) * unit;
            unit *= BASE;
        }
        return num;
    }

    /**
     * Example: 125 gives remainders 1 then 2, appended as "12" and reversed to "21". Zero returns
     * "0" directly because the loop would produce an empty string, and negatives throw.
     */
    public static String encode(final long num) {
        if (num < 0) {
            throw new IllegalArgumentException("Number(Base62) must be positive: " + num);
        }

        if (num == 0) {
            return "0";
        }

        StringBuilder sb = new StringBuilder();
        long tempNum = num;
        while (tempNum != 0) {
            sb.append(ALPHABET[(int) (tempNum % BASE)]);
            tempNum /= BASE;
        }
        return sb.reverse().toString();
    }

    private static int decodeChar(final String shareId, final int index) {
        char c = shareId.charAt(index);
        if (c > 'z') {
            throw new IllegalArgumentException("Unknow character for Base62: " + shareId);
        }

        int i = DECODE_TABLE[c];
        if (i == -1) {
            throw new IllegalArgumentException("Unknow character for Base62: " + shareId);
        }
        return i;
    }
}
