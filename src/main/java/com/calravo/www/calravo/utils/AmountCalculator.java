package com.calravo.www.calravo.utils;

import java.math.BigDecimal;

/**
 * Money sums in decimal, so 100.10 + 20.20 gives 120.30 and not 120.30000000000001.
 */
public class AmountCalculator {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }
}
