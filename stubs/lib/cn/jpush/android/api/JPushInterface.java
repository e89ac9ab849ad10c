// Stand-in for JPush's JPushInterface (cn.jpush.android.api), which Maven Central does not serve:
// there is no push service here, so the device is never registered and setting an alias and tags
// answers the callback with a failure code.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    /** The answer code for "this device is not registered with the push service". */
    private static final int NOT_REGISTERED = -1;

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(NOT_REGISTERED, alias, tags);
            }
        });
    }
}
