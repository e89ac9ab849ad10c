/*
 * Shows the result of an account check. The "status" extra decides which of two panels becomes
 * visible. The three buttons lead to the home screen, back, or to ActivityAboutCenter, and each
 * one closes this screen.
 */
package com.evdatix.shop.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;

public class ActivityCheckStatus extends BaseActivity {

	
	@BindView(R.id.lin_check_is)
	LinearLayout lin_check_is;//认证通过
	
	@BindView(R.id.lin_check_false)
	LinearLayout lin_check_false;//认证失败
	
	@OnClick({R.id.btn_goto_index,R.id.back_btn,R.id.right_btn})
	void onClick (View v)
	{
		switch (v.getId()) 
		{
		case R.id.btn_goto_index://首页
			// finish after forward so this screen does not stay on the back stack.
			forward(ActivityShopMain.class);
			finish();
			break;
		
		case R.id.back_btn:
			finish();
			break;
			
		case R.id.right_btn:
			forward(ActivityAboutCenter.class);
			finish();
			break;
		}
	}
	
	
	@Override
	protected void initView() 
	{
		setContentView(R.layout.activity_check_status);
	}
	
	@Override
	protected void initData() 
	{
		super.initData();
		
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null)
		{
			// getInt returns 0 when the key is missing, and 0 shows neither panel.
			int isCheck = bundle.getInt("status");
			
			// 1 shows the passed panel and 2 shows the failed panel; any other value leaves both
			// as the layout sets them.
			if(isCheck==1)
			{
				if(lin_check_is.getVisibility()==View.GONE)
					lin_check_is.setVisibility(View.VISIBLE);
				
			}
			if(isCheck==2)
			{
				if(lin_check_false.getVisibility()==View.GONE)
					lin_check_false.setVisibility(View.VISIBLE);
			}
		}
	}

	
}
