package com.evdatix.shop.widget;

import android.widget.Toast;

import com.evdatix.shop.global.MyApplication;

/**
 * Toasts shown on the application context, so they can be called from anywhere.
 */
public class MyToast {

    public static void showShort(CharSequence text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
