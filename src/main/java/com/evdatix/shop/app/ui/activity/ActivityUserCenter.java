/*
 * User center screen that shows the signed-in account name and opens the contact and password
 * screens from its two rows.
 */
package com.evdatix.shop.app.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.global.Global;

public class ActivityUserCenter extends BaseActivity {

	@BindView(R.id.text_uname) TextView text_uname;
	@OnClick(R.id.lin_user_address)
	void gotoUserAddress() {
		forward(ActivityUserAddress.class);
	}
	@OnClick(R.id.lin_password)
	void gotoEditPassword() {
		forward(ActivityEditPassword.class);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_user_center);
	}

	@Override
	protected void initData() {
		super.initData();
		User user = Global.getUser();
		if (user != null) {
			// With no stored user or a null account, the name view keeps the layout's text.
			if (user.getStrAccount() != null) {
				text_uname.setText(user.getStrAccount());//自己的账号
			}
		}
	}

}
