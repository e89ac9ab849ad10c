package com.evdatix.shop.app.ui.activity;

import android.view.View;

import com.evdatix.shop.R;
import com.evdatix.shop.global.Global;

/**
 * 欢迎页, shown on the first launch without a stored user. Its button marks the first launch as
 * done and opens the login screen.
 */
public class ActivityWelcome extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.setFirstLoad(false);
                forward(ActivityLogin.class);
                finish();
            }
        });
    }
}
