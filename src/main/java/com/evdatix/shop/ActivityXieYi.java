package com.evdatix.shop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evdatix.shop.widget.TitleBar;

/**
 * Shows one agreement: the "title" extra names it ("用户协议" or "隐私政策") and is shown as the
 * title. The title bar's back button closes the page.
 */
public class ActivityXieYi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        String title = getIntent().getStringExtra("title");
        TitleBar titleBar = (TitleBar) findViewById(R.id.title);
        if (title != null) {
            titleBar.setTitle(title);
        }
        TextView content = (TextView) findViewById(R.id.content);
        content.setText("隐私政策".equals(title) ? R.string.agreement_privacy : R.string.agreement_user);
    }
}
