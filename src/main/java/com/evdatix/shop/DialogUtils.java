package com.evdatix.shop;

/**
 * Shared look of the app's custom dialogs.
 */
public class DialogUtils {

    /** A floating, untitled, dimmed dialog on a transparent window. */
    public static int getStyle() {
        return R.style.Theme_dialog;
    }
}
