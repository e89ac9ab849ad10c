/*
 * Screen shown after a successful provider registration, with back closing it and the right button
 * opening ActivityAboutCenter.
 */
package com.evdatix.shop.app.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.evdatix.shop.R;

public class ActivityAddProviderStatus extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_provider_status);
    }

    /**
     * Handles only back_btn and right_btn; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.back_btn, R.id.right_btn}) void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                forward(ActivityAboutCenter.class);
                break;
        }
    }
}
