package com.evdatix.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Told when a package is installed, replaced or removed (as the splash's filter allows).
 */
public class MyInstalledReceiver extends BroadcastReceiver {

    private static final String TAG = "MyInstalledReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        Log.i(TAG, intent.getAction() + ": " + packageName);
    }
}
