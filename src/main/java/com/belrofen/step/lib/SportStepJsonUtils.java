/*
 * Converts a step count into kilometres walked and kilocalories burned, each returned as a plain
 * string with two decimals, rounded half up.
 */
package com.belrofen.step.lib;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 步数换算，保留两位小数
 */
public class SportStepJsonUtils {
    /** 步长0.7米，按公里计 */
    private static final BigDecimal KM_PER_STEP = new BigDecimal("0.0007");
    /** 每步0.04千卡 */
    private static final BigDecimal KCAL_PER_STEP = new BigDecimal("0.04");

    public static String getDistanceByStep(long steps) {
        // Example: 1234 steps × 0.0007 = 0.8638, returned as "0.86".
        return BigDecimal.valueOf(steps).multiply(KM_PER_STEP).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getCalorieByStep(long steps) {
        // Example: 1234 steps × 0.04 = 49.36, returned as "49.36".
        return BigDecimal.valueOf(steps).multiply(KCAL_PER_STEP).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
