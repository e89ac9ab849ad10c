package com.evdatix.shop.utils;

import java.util.regex.Pattern;

/**
 * Input checks used by the forms.
 */
public class ValidityUtil {
    // Mainland mobile numbers: 11 digits starting with 1
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
