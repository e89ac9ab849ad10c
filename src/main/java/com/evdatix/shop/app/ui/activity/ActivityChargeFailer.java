/*
 * Shows a failure screen that closes itself after five seconds. It counts down in a text view, and
 * tapping that view also closes the screen. A CountDownTimer updates the text each second, while a
 * separate Handler post finishes the activity at the same 5000 ms mark. onDestroy cancels both, so
 * neither touches the finished activity.
 */
package com.evdatix.shop.app.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.evdatix.shop.R;

public class ActivityChargeFailer extends BaseActivity {

    private TextView timeText;
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_charge_failer);
        timeText = (TextView) findViewById(R.id.text_time);
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 5000 ms in total with a tick every 1000 ms, matching the delay of the finish post below.
        mc = new MyCountDownTimer(5000, 1000);
        mc.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 5000);
    }

    private MyCountDownTimer mc;

    @Override
    protected void onDestroy() {
        mc.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            timeText.setText("正在跳转");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining milliseconds, so 3999 shows as 3.
            timeText.setText((millisUntilFinished / 1000) + "秒后跳转，如未自动跳转请点击这里");
        }
    }
}
