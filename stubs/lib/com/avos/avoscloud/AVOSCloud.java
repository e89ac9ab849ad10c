// Stand-in for LeanCloud's AVOSCloud (com.avos.avoscloud), which Maven Central does not serve:
// the records live in this process (see AVObject), so there is no remote app to connect to.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    /** Nothing to set up: the app id and key name no remote app here. */
    public static void initialize(Context context, String applicationId, String clientKey) {
    }
}
