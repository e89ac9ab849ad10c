package com.evdatix.shop.utils;

/**
 * Guards buttons against repeated taps: a second tap on the same button within DIFF ms counts as
 * a fast double click and should be ignored by the caller.
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        if (lastButtonId == buttonId && time - lastClickTime >= 0 && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
