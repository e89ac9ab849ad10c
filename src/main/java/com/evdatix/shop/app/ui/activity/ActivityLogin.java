/*
 * Login screen that checks that both fields are filled, then sends the trimmed phone and the raw
 * password under TAG_DO_LOGIN. onStart shows a progress dialog, and onFinish, OnResponse and
 * onFailure dismiss it. A success stores the returned User, with the typed password, in Global,
 * sets the auto-login and logged-in flags, routes to /bxd/main and finishes. Each failure shows
 * the server's "Message" and is counted; from the third failure on, a dialog offers the
 * password-recovery screen.
 */
package com.evdatix.shop.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.DialogLoginError;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/bxd/login")
public class ActivityLogin extends BaseActivity {
	@BindView(R.id.text_account)
	EditText textAccount;
	@BindView(R.id.text_password)
	EditText textPassword;
	@BindView(R.id.aie)
	CheckBox showPasswordCheckBox;
	/**
	 * Failed login responses counted for this activity instance; the check in onFailure fires at 3
	 * and at every later failure.
	 */
	private int errorNumber = 0;
	private DialogLoginError errorDialog = null;

	private ProgressDialog dialog = null;
	protected static final int TAG_DO_LOGIN = 1;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_login);

		dialog = new ProgressDialog(this);
		dialog.setTitle(null);
		dialog.setMessage("正在登录，请稍候");
	}

	public boolean checkLoginData() {
		if (TextUtils.isEmpty(textAccount.getText().toString())
				|| TextUtils.isEmpty(textPassword.getText().toString())) {
			Toast.makeText(this, "账号或密码不可以为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;

	}

	@OnClick({ R.id.aie, R.id.helper, R.id.btn_login, R.id.btn_regist,
			R.id.goto_about, R.id.add_provider })
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.aie:
			// The click has already toggled the checkbox, so a checked box switches to
			// visible-password input and an unchecked one back to masked input.
			if (showPasswordCheckBox.isChecked()) {
				textPassword.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				textPassword.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}

			break;

		case R.id.btn_login:

			if (checkLoginData()) {
				RequestParams params = new RequestParams();
				params.put("phone", textAccount.getText().toString().trim());
				params.put("password", textPassword.getText().toString());
				getApiEngine().doLogin(params, TAG_DO_LOGIN);
			}
			break;
		case R.id.btn_regist:
			forward(ActivityRegistFirst.class);
			break;
		case R.id.goto_about:
			forward(ActivityAboutCenter.class);
			break;
		case R.id.helper:
			startChat();
			break;
		case R.id.add_provider:
			forward(ActivityAddProviderBefore.class);
			break;

		}
	}

	@Override
	public void OnResponse(JSONObject resp, int tag, Object obj)
			throws JSONException {
		super.OnResponse(resp, tag, obj);
		if (tag == TAG_DO_LOGIN) {
			if (dialog.isShowing()) {

				dialog.dismiss();
			}
			// The parsed User gets its password from the text field, so Global keeps the password
			// the user typed along with the server fields.
			User data = (User) JsonHelper.getObject(resp.getJSONObject("data"),
					User.class);
			data.setPassword(textPassword.getText().toString());
			Global.setUser(data);
			Global.setAutoLogin(true);
			Global.setIsLogin(true);
			// finish after routing takes the login screen out of the back stack, so Back from the
			// main screen does not return here.
			ARouter.getInstance().build("/bxd/main").navigation();
			finish();
		}
	}

	@Override
	public void onStart(int tag) {
		super.onStart(tag);
		if (tag == TAG_DO_LOGIN) {
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}

	@Override
	public void onFinish(int tag) {
		super.onFinish(tag);
		// Unlike onStart, this dismisses for any tag, which covers a request that ends without
		// reaching OnResponse or onFailure.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onFailure(JSONObject resp, int tag) throws JSONException {
		super.onFailure(resp, tag);
		if (tag == TAG_DO_LOGIN) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// resp may be null; the toast appears only when the body has a "Message" key.
			if (resp != null) {
				if (resp.has("Message")) {
					Toast.makeText(this, resp.optString("Message"),
							Toast.LENGTH_SHORT).show();
				}
			}
			errorNumber++;
			// For example, the first two failures only toast; the third, fourth and later ones
			// each also show the error dialog.
			if (errorNumber >= 3) {
				// The dialog is built once and reused, and both listeners are set again on each
				// show; the positive button opens ActivityFindPwd without dismissing the dialog.
				if (errorDialog == null) {
					errorDialog = new DialogLoginError(this,
							"您输入的密码和账号名不匹配，如果您最近修改过密码，请输入新密码");
				}
				errorDialog
						.setOnNegativeClickListener(new DialogLoginError.OnNegativeClickListener() {

							@Override
							public void onClick(View view) {
								if (errorDialog.isShowing()) {
									errorDialog.dismiss();
								}
							}
						});
				errorDialog
						.setOnPositiveClickListener(new DialogLoginError.OnPositiveClickListener() {

							@Override
							public void onClick(View view) {
								forward(ActivityFindPwd.class);
							}
						});
				errorDialog.show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back sends the user to the home screen instead of finishing this activity, so a user who
		// is not logged in cannot back out into earlier screens.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
	}
}
