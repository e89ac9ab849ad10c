/*
 * Screen that only sets the add-address layout and handles no input or data.
 */
package com.evdatix.shop.app.ui.activity;

import com.evdatix.shop.R;

public class ActivityUserAddressAdd extends BaseActivity {


	@Override
	protected void initView() {
		setContentView(R.layout.activity_user_address_add);
	}

}
