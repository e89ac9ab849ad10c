package com.evdatix.shop.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Money helpers: mSave2 rounds an amount to two decimal places (half up), mFormate renders it
 * with exactly two decimals, e.g. mFormate(mSave2(15.5)) gives "15.50".
 */
public class MoneyFormate {

    public static double mSave2(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static String mFormate(double money) {
        return String.format(Locale.US, "%.2f", money);
    }
}
