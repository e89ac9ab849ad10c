// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which Maven Central does not
// serve: no payment can be made here, so every payment comes back unpaid (resultStatus 6001, cancelled
// by the user), in the SDK's result form resultStatus={...};memo={...};result={...}.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={cancelled: payment is not available};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
