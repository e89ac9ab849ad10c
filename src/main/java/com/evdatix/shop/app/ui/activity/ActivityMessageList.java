/*
 * Shows the message list layout and loads no data into it.
 */
package com.evdatix.shop.app.ui.activity;

import com.evdatix.shop.R;

public class ActivityMessageList extends  BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_list);
    }

    @Override
    protected void initData() {

    }
}
