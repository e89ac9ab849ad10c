/*
 * Screen registered with ARouter at /bxd/fee whose only setup is showing the activity_fee layout.
 */
package com.evdatix.shop.app.ui.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdatix.shop.R;
import com.evdatix.shop.app.ui.activity.BaseActivity;

@Route(path = "/bxd/fee")
public class ActivityFeeCommon extends BaseActivity {


    @Override
    protected void initView() {
        setContentView(R.layout.activity_fee);
    }
}
