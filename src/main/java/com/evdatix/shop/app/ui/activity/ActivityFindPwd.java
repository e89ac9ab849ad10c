/*
 * Screen for resetting the login password. The user asks for a verification code for a phone
 * number and then submits it with a new password typed twice. onClick checks the input and sends
 * requests through getApiEngine() tagged with these constants. onStart, OnResponse and onFailure
 * pick their action by tag. The code button is disabled while the request runs and through the
 * 60-second mVcTimer countdown. It is enabled again on failure or when the timer finishes.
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
import com.evdatix.shop.utils.ValidityUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 */
public class ActivityFindPwd extends BaseActivity {
	
	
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
	 * Request tags are matched in the callbacks below. TAG_CHECK_VERIFY_CODE is handled only in
	 * onFailure.
	 */
	protected static final int TAG_GET_CODE = 1;
	protected static final int TAG_FORGET_PASSWORD = 2;
	protected static final int TAG_CHECK_VERIFY_CODE = 3;
	
	/**
	 * The countdown runs for 60000 ms and ticks once per 1000 ms.
	 */
	private MyCountDownTimer mVcTimer = new MyCountDownTimer(60000, 1000);
	
	@OnClick({R.id.btn_code, R.id.btn_find_password})
	void onClick(View view){
		switch (view.getId()) {
		case R.id.btn_code:
			// Before asking for a code, the phone must be non-empty and pass ValidityUtil.isMobile
			// on its trimmed text.
			if(TextUtils.isEmpty(text_phone.getText().toString())){
				Toast.makeText(this, "请输入联系人电话号码", Toast.LENGTH_SHORT).show();
				return;
			}else if(!ValidityUtil.isMobile(text_phone.getText().toString().trim())){
				Toast.makeText(this, "请输入有效手机号码", Toast.LENGTH_SHORT).show();
				return;
			}
			RequestParams params = new RequestParams();
			params.put("strAccount", text_phone.getText().toString().trim());
			// For this screen the code request is sent with nType "2".
			params.put("nType", "2");
			getApiEngine().getCode(params, TAG_GET_CODE);
			break;
		case R.id.btn_find_password:
			if(!checkData()){
				return;
			}
			RequestParams params2 = new RequestParams();
			params2.put("strAccount", text_phone.getText().toString().trim());
			params2.put("strCheckValue", text_verify.getText().toString().trim());
			// The trimmed new password goes in strNewPwd. The confirmation is only compared in
			// checkData.
			params2.put("strNewPwd", text_password.getText().toString().trim());
			getApiEngine().forgetPassWord(params2, TAG_FORGET_PASSWORD);
			break;
		default:
			break;
		}
	}
	public boolean checkData(){
		// Checks run in a fixed order and stop at the first failure with one toast. Unlike the
		// payment-password screen, there is no length rule for the password.
		if (TextUtils.isEmpty(text_phone.getText().toString().trim())) {
			Toast.makeText(this, "手机号码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (!ValidityUtil.isMobile(text_phone.getText().toString().trim())) {
			Toast.makeText(this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
			return false;
		}
		else if (TextUtils.isEmpty(text_verify.getText().toString())) {
			Toast.makeText(this, "验证码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(text_password.getText().toString())) {
			Toast.makeText(this, "密码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		}  else if (TextUtils.isEmpty(text_password_confirm.getText().toString())) {
			Toast.makeText(this, "新密码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		}else if (!text_password_confirm.getText().toString().trim().equals(text_password.getText().toString().trim())) {
			Toast.makeText(this, "两次密码输入不相同，请重新输入", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	};
	
	
	/**
	 * Sets the layout that the bound views come from.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_forget_password);
	}

	@Override
	public void OnResponse(JSONObject response, int TAG, Object obj) throws JSONException {
		super.OnResponse(response, TAG, obj);
		switch (TAG) {
		case TAG_GET_CODE:
			Toast.makeText(this, "验证码下发成功，请注意查收", Toast.LENGTH_SHORT).show();
			// Keeps the button disabled and starts the countdown, which enables it again when it
			// finishes.
			btn_code.setEnabled(false);
			mVcTimer.start();
			break;
		case TAG_FORGET_PASSWORD:
			Toast.makeText(this, "您的密码找回成功", Toast.LENGTH_SHORT).show();
			// A successful reset closes the screen.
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
			if(response != null){
				// optString gives an empty string when Message is absent, so the toast can be
				// empty.
				String msg = response.optString("Message");
				if(msg != null){
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				}
			}
			// The button was disabled in onStart and is enabled again here so the user can retry.
			btn_code.setEnabled(true);
			break;
		case TAG_FORGET_PASSWORD:
			
			if(response != null){
				String msg = response.optString("Message");
				if(msg != null){
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				}
			}
				
			break;
		case TAG_CHECK_VERIFY_CODE:
			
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
			// Disables the button when the code request starts, which blocks duplicate sends.
			btn_code.setEnabled(false);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Ends the countdown early and runs onFinish right away to restore the button.
	 */
	private void cancelTimer(){
		mVcTimer.cancel();
		mVcTimer.onFinish();
	}
	
	@Override
	protected void onDestroy() {
		// Cancels the timer so it stops calling back into the button after the screen is
		// destroyed.
		mVcTimer.cancel();
		super.onDestroy();
	}

	/**
	 * 发送验证码倒计时60s
	 */
	class MyCountDownTimer extends CountDownTimer{

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The label shows seconds left by integer division. For example, 9800 ms shows 9.
			btn_code.setText("已发送(" + (millisUntilFinished / 1000) + "秒)");
		}

		@Override
		public void onFinish() {
			btn_code.setText("获取验证码");
			btn_code.setEnabled(true);
		}
		
	}
	

	

}
