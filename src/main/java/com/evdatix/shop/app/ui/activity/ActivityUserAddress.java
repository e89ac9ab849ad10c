/*
 * Profile contact screen. initData fills the name, phone and address from Global.getUser, and the
 * call button opens the dialer for the number in text_call_phone. The edit button shows a popup
 * whose confirm sends the account, new phone and urgent phone to the server. The reply returns
 * through OnResponse or onFailure under TAG_UPDATE_USER_INFO; on success the shown phone and the
 * cached user are updated from the popup.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.widget.PopupEditAddress;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserAddress extends BaseActivity {

	public static final int TAG_UPDATE_USER_INFO = 1;

	@BindView(R.id.main_layout)LinearLayout main_layout;

	@BindView(R.id.text_uname)TextView text_uname;
	@BindView(R.id.text_phone)TextView text_phone;
	@BindView(R.id.text_address)TextView text_address;
	@BindView(R.id.text_call_phone)TextView text_call_phone;

	private PopupEditAddress mPopupEditAddress;
	@OnClick(R.id.btn_call)
	void gotoCall(){ //打电话
		try{
			// Hyphens are stripped, so "010-1234" becomes tel:0101234; ACTION_DIAL only opens the
			// dialer with the number filled in and places no call.
			String phone = text_call_phone.getText().toString().replace("-","");
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
			startActivity(intent);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@OnClick(R.id.btn_edit)
	void gotoEditPassWord() {
		// The popup is reused; its listener is set again on each open, replacing the previous one.
		if (mPopupEditAddress == null) {
			mPopupEditAddress = new PopupEditAddress(this);
		}
		mPopupEditAddress.setOnPositiveClickListener(new PopupEditAddress.OnPositiveClickListener() {
			@Override
			public void onClick(View v) {
				RequestParams params = new RequestParams();
				// Requires a signed-in user, because Global.getUser() is dereferenced without a
				// null check here.
				params.put("strAccount", Global.getUser().getStrAccount());
				params.put("strPhone", mPopupEditAddress.getPhoneText());
				params.put("strUrgentPhone",mPopupEditAddress.getPhoneMore());
				getApiEngine().getEditUserPreparePhone(params, TAG_UPDATE_USER_INFO);
			}
		});
		mPopupEditAddress.show();
	}


	@Override
	protected void initView() {
		setContentView(R.layout.activity_user_address);
	}

	@Override
	public void OnResponse(JSONObject response, int tag, Object params) throws JSONException {
		super.OnResponse(response, tag, params);
		if (tag == TAG_UPDATE_USER_INFO){
			if (mPopupEditAddress.isShowing()) {
				mPopupEditAddress.dismissAnim();
			}
			Toast.makeText(ActivityUserAddress.this, "资料修改成功", Toast.LENGTH_SHORT).show();
			// The phone is read back from the popup when the reply arrives, not from what was
			// sent; the urgent phone is not reflected locally.
			text_phone.setText(mPopupEditAddress.getPhoneText());
			Global.getUser().setStrPhone(mPopupEditAddress.getPhoneText());
		}
	}

	@Override
	public void onFailure(JSONObject response, int tag) throws JSONException {
		super.onFailure(response, tag);
		if (tag == TAG_UPDATE_USER_INFO){
			Toast.makeText(ActivityUserAddress.this, "资料修改失败,请稍后尝试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void initData() {
		super.initData();
		User user = Global.getUser();
		if (user != null) {
			if (user.getStrName() != null) {//姓名
				text_uname.setText(user.getStrName());
			}
			if (user.getStrPhone() != null) {
				text_phone.setText(user.getStrPhone());
			}
			if (user.getStrAddress() != null) {
				text_address.setText(user.getStrAddress());
			}
		}

	}

}
