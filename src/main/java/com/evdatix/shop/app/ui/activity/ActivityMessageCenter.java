/*
 * Shows the message center layout and opens the message list screen when either of its two rows is
 * clicked; the clicks reach onClick through the generated binding.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evdatix.shop.R;

public class ActivityMessageCenter extends BaseActivity {

    public static final int TAG_GET_MESSAGE_LIST_DATA=1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_center);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rel_1, R.id.rel_2})
    void onClick(View view) {

        // Both row ids start the same ActivityMessageList with no extras, so the list screen
        // receives nothing that tells it which row opened it.
        switch (view.getId()) {
            case R.id.rel_1: {
                Intent mIntent = new Intent(this, ActivityMessageList.class);
                startActivity(mIntent);
                break;
            }
            case R.id.rel_2:{
                Intent mIntent = new Intent(this, ActivityMessageList.class);
                startActivity(mIntent);
            }
            default:
                break;
        }
    }
}
