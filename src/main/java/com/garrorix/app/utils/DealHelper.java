package com.garrorix.app.utils;

import java.text.DecimalFormat;

/**
 * Formats deal prices: at most two decimals, no trailing zeros (12.0 -> "12", 12.5 -> "12.5").
 */
public final class DealHelper {

    private DealHelper() {
    }

    public static String formatAmount(float amount) {
        return new DecimalFormat("0.##").format(amount);
    }
}
