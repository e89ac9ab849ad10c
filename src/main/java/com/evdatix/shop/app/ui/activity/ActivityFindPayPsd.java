/*
 * Screen for resetting the payment password. The user asks for a verification code for a phone
 * number, then submits that code with a new six-character payment password. onClick checks the
 * input and sends each request through getApiEngine() with a tag, TAG_GET_CODE or
 * TAG_FORGET_PAY_PASSWORD. The overridden onStart, OnResponse and onFailure then pick what to do
 * by that tag. The code button and mVcTimer work together: the button is disabled while a code
 * request runs and during the 60-second countdown after it succeeds, and is enabled again by a
 * failure or by the timer's end.
 */
package com.evdatix.shop.app.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ValidityUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记支付密码
 */
public class ActivityFindPayPsd extends BaseActivity {
	
	
	@BindView(R.id.text_phone)
	EditText text_phone;
	@BindView(R.id.text_verify)
	EditText text_verify;
	@BindView(R.id.text_password)
	EditText text_password;
	@BindView(R.id.text_password_confirm)
	EditText text_password_confirm;
	@BindView(R.id.btn_code)
	Button btn_code;
	
	
	/**
	 * Request tags passed to the API engine and switched on in the callbacks below, so each value
	 * must stay distinct.
	 */
	private static final int TAG_GET_CODE = 1;
	private static final int TAG_FORGET_PAY_PASSWORD = 2;
	
	/**
	 * Counts down for 60000 ms and ticks every 1000 ms, so the button label drops by about one
	 * second per tick.
	 */
	private MyCountDownTimer mVcTimer = new MyCountDownTimer(60000, 1000);
	
	/**
	 * Both buttons share this handler, and it branches on the clicked view's id.
	 */
	@OnClick({R.id.btn_code, R.id.btn_find_password})
	void onClick(View view){
		switch (view.getId()) {
		case R.id.btn_code:
			// The code request only checks that the raw text is non-empty and has exactly 11
			// characters. Unlike checkData, it does not call ValidityUtil.isMobile.
			if(TextUtils.isEmpty(text_phone.getText().toString())){
				Toast.makeText(this, "请输入联系人电话号码", Toast.LENGTH_SHORT).show();
				return;
			}else if(text_phone.getText().toString().length()!=11){
				Toast.makeText(this, "请输入11有效手机号码", Toast.LENGTH_SHORT).show();
				return;
			}
			RequestParams params = new RequestParams();
			params.put("strAccount", text_phone.getText().toString().trim());
			// nType is sent as "3" on this screen. ActivityFindPwd sends "2" for the same request.
			params.put("nType", "3");
			getApiEngine().getCode(params, TAG_GET_CODE);
			break;
		case R.id.btn_find_password:
			// checkData shows its own toast on failure, so this just stops here.
			if(!checkData()){
				return;
			}
			// Only text_password is sent as the new payment password. The confirm field is used
			// only by checkData.
			RequestParams params2 = new RequestParams();
			params2.put("strAccount", text_phone.getText().toString().trim());
			params2.put("strCheckValue", text_verify.getText().toString().trim());
			params2.put("strNewPayPwd", text_password.getText().toString().trim());
			getApiEngine().forgetPayPassWord(params2, TAG_FORGET_PAY_PASSWORD);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 验证数据合法性
	 */
	public boolean checkData(){
		// Checks run in a fixed order and stop at the first failure, so the user sees one toast at
		// a time. The order is phone, code, password and then confirmation.
		if (TextUtils.isEmpty(text_phone.getText().toString())) {
			Toast.makeText(this, "手机号码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (!ValidityUtil.isMobile(text_phone.getText().toString().trim())) {
			Toast.makeText(this, "请输入11有效手机号码", Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(text_verify.getText().toString())) {
			Toast.makeText(this, "验证码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		} 
		//验证是否为空
		else if (TextUtils.isEmpty(text_password.getText().toString())) {
			Toast.makeText(this, "密码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		}else if (text_password.getText().toString().trim().length()!=6) {
			Toast.makeText(this, "请输入6位数字支付密码", Toast.LENGTH_SHORT).show();
			return false;
		}
		//支付密码
		else if (TextUtils.isEmpty(text_password_confirm.getText().toString())) {
			Toast.makeText(this, "新密码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		}else if (text_password_confirm.getText().toString().trim().length()!=6) {
			Toast.makeText(this, "请输入6位数字支付密码", Toast.LENGTH_SHORT).show();
			return false;
		}else if (!text_password_confirm.getText().toString().trim().equals(text_password.getText().toString().trim())) {
			Toast.makeText(this, "两次密码输入不相同，请重新输入", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	};
	
	
	/**
	 * initView is the place that sets the content view, so the bound views can only be used after
	 * it runs.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_forget_pay_password);
	}
	
	@Override
	protected void initData() {
		super.initData();
		// Fills in the phone field from the current user's account when there is one, so the user
		// does not have to type it.
		if(Global.getUser().getStrAccount() != null){
			text_phone.setText(Global.getUser().getStrAccount());
		}
	}

	@Override
	public void OnResponse(JSONObject response, int TAG, Object obj) throws JSONException {
		super.OnResponse(response, TAG, obj);
		switch (TAG) {
		// After a code is sent, the button stays disabled and the countdown starts. The timer's
		// onFinish is the normal way it becomes enabled again.
		case TAG_GET_CODE:
			Toast.makeText(this, "验证码下发成功，请注意查收", Toast.LENGTH_SHORT).show();
			btn_code.setEnabled(false);
			mVcTimer.start();
			break;
		case TAG_FORGET_PAY_PASSWORD:
			Toast.makeText(this, "您的支付密码找回成功", Toast.LENGTH_SHORT).show();
			// A successful reset closes this screen.
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onFailure(JSONObject response, int TAG) throws JSONException {
		super.onFailure(response, TAG);
		switch (TAG) {
		case TAG_GET_CODE:
			// optString returns an empty string for a missing key, so a response without a Message
			// shows an empty toast.
			if(response != null){
				String msg = response.optString("Message");
				if(msg != null){
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				}
			}
			// onStart disabled the button when the request began, so a failed request must enable
			// it again or the user could not retry.
			btn_code.setEnabled(true);
			break;
		case TAG_FORGET_PAY_PASSWORD:
			
			if(response != null){
				String msg = response.optString("Message");
				if(msg != null){
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				}
			}
				
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onStart(int TAG) {
		super.onStart(TAG);
		switch (TAG) {
		case TAG_GET_CODE:
			// Disables the code button as soon as the request starts, so repeated taps cannot send
			// it again while it is in flight.
			btn_code.setEnabled(false);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Stops the countdown and calls onFinish straight away, which resets the label and enables the
	 * button.
	 */
	private void cancelTimer(){
		mVcTimer.cancel();
		mVcTimer.onFinish();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling here stops later ticks from updating the button after the activity is
		// destroyed.
		mVcTimer.cancel();
		super.onDestroy();
	}

	/**
	 * 发送验证码倒计时60s
	 */
	class MyCountDownTimer extends CountDownTimer{

		/**
		 * Inner class so the callbacks can reach btn_code on the enclosing activity.
		 */
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds left using integer division. For example, 42300 ms left shows
			// 42.
			btn_code.setText("已发送(" + (millisUntilFinished / 1000) + "秒)");
		}

		@Override
		public void onFinish() {
			btn_code.setText("获取验证码");
			btn_code.setEnabled(true);
		}
		
	}
	

	

}
