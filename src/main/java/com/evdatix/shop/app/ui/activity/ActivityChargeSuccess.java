/*
 * Shows a confirmation screen that closes itself after five seconds and counts down in its label
 * once a second. Tapping the label closes it at once. A Handler performs the timed close and a
 * CountDownTimer updates the text; onDestroy stops both.
 */
package com.evdatix.shop.app.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.evdatix.shop.R;

public class ActivityChargeSuccess extends BaseActivity {
	
	private Handler handler= new Handler();
	private TextView timeText;
	private MyCountDownTimer mc;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_charge_success);
		timeText=(TextView) findViewById(R.id.text_time);
		timeText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 5000 ms in total with a tick every 1000 ms, the same as the postDelayed delay below.
		mc=new MyCountDownTimer(5000, 1000);
		mc.start();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				finish();
			}
		}, 5000);
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback, so the delayed finish cannot run after the
		// screen is destroyed.
		handler.removeCallbacksAndMessages(null);
		if (mc != null) {
			mc.cancel();
		}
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
			// Integer division drops the fraction, so 4300 ms left shows 4.
			timeText.setText((millisUntilFinished / 1000) + "秒后跳转，如未自动跳转请点击这里");
		}
	}

}
