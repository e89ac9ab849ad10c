/*
 * Shows the signed-in user's charge events in a list that does not scroll by itself. initView
 * builds an adapter that turns each ChargeEventModel into one row. initData asks the API engine
 * for the events of the current account. OnResponse refills the adapter when the reply tagged
 * TAG_GET_CHARGE_EVENT arrives.
 */
package com.evdatix.shop.app.ui.activity;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ChargeEventModel;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.NoScrollListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityChargeIntro extends BaseActivity{

	private QuickAdapter<ChargeEventModel> mAdapter;
	/**
	 * Request tag that OnResponse uses to recognise the charge-event reply.
	 */
	protected static final int TAG_GET_CHARGE_EVENT = 8;
	@BindView(R.id.listView)
	NoScrollListView mListView;
	
	@Override
	protected void initView() {

		setContentView(R.layout.activity_charge_info);
		mAdapter = new QuickAdapter<ChargeEventModel>(this, R.layout.item_charge_event_info) {

			@Override
			protected void convert(BaseAdapterHelper helper, ChargeEventModel item) {
				// The row label is "0" followed by the 1-based position, so position 0 gives "01"
				// and position 9 gives "010".
				helper.setText(R.id.text_order_number, "0"+(helper.getPosition()+1));
				helper.setText(R.id.text_info, item.getT1());
				helper.setText(R.id.text_remark, item.getT2());
				// T3 is shown as a count of days from the recharge time.
				helper.setText(R.id.text_time_from, "分期时间："+"自充值时间起"+item.getT3()+"天");
				helper.setText(R.id.text_time, "活动时间:"+item.getT4());
			}
		};
		mListView.setAdapter(mAdapter);
		
	}

	@Override
	protected void initData() {
		super.initData();
		RequestParams params=new RequestParams();
		// Global.getUser() must return a signed-in user here, or this call throws before any
		// request is sent.
		params.put("strAccount", Global.getUser().getStrAccount());
		getApiEngine().getUserChargeEvent(params, TAG_GET_CHARGE_EVENT);
	}
	
	@Override
	public void OnResponse(JSONObject response,int id,Object tag) throws JSONException {
		super.OnResponse(response, id,tag);
		switch (id) {
		case TAG_GET_CHARGE_EVENT:
			ArrayList<ChargeEventModel> models=JsonHelper.getList(response.getJSONArray("Data"), ChargeEventModel.class);
			// A null list keeps the previous rows, while a non-null list replaces all of them.
			if(models!=null){
				mAdapter.clear();
				mAdapter.addAll(models);
				mAdapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}


}
