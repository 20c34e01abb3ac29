/*
 * Formats a size with binary steps of 1024 per unit and at most two decimals.
 */
package com.calravo.www.calravo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Byte counts as text. ArbitraryTrim picks the largest unit that leaves at least 1 and trims
 * trailing zeros: 5452595 bytes give "5.2MB".
 */
public enum SizeConverter {
    ArbitraryTrim;

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * @param unit     index in B, KB, MB, GB, TB of the unit size is counted in
     * @param size     the amount
     * @param withUnit whether the unit is appended
     */
    public String convert(int unit, long size, boolean withUnit) {
        double value = size;
        // Stops at TB, so larger values stay at or above 1024: 2048 TB reads "2048TB". Starting at
        // unit 1 counts size in KB, so 2048 gives "2MB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half up to two places, then drops trailing zeros: 1536 B gives "1.5KB" and 1024 B
        // gives "1KB".
        String text = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        // With withUnit set, a starting unit past 4 throws ArrayIndexOutOfBoundsException here,
        // because the loop never lowers it.
        return withUnit ? text + UNITS[unit] : text;
    }
}
