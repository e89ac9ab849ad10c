/*
 * Screen that only shows its layout; initView sets the content view and nothing else.
 */
package com.evdatix.shop.app.ui.activity;

import com.evdatix.shop.R;

public class ActivityAboutCenter extends BaseActivity{



    @Override
    protected void initView() {
        setContentView(R.layout.activity_about_center);
    }
}
