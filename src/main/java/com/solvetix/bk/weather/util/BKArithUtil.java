package com.solvetix.bk.weather.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on doubles, free of binary rounding errors.
 */
public final class BKArithUtil {
    private static final int DEF_DIV_SCALE = 10;

    /**
     * v1 / v2, rounded half up to ten decimal places.
     */
    public static double div(double v1, double v2) {
        // valueOf goes through the double's shortest decimal text, so 0.1 stays 0.1. For example,
        // div(1, 3) = 0.3333333333; v2 == 0 throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
