package com.elvitor.baselibrary.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formats for display.
 */
public class NumberUtil {

    /** An amount with two decimals, rounded half up: 12.5 gives "12.50". */
    public static String getAmountValue(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
