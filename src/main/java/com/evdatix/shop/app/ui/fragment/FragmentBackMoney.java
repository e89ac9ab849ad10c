/*
 * Lists the user's refund records of one type in a multi-state list that can show rows, an empty
 * layout or an error layout. initView builds the list and its row adapter, initData sends the
 * refund list request with the account and strtype, and OnResponse replaces the adapter's rows
 * with the parsed records. strtype must be set through getInstance before initData runs, because
 * it is sent as strType.
 */
package com.evdatix.shop.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.BackMoney;
import com.evdatix.shop.global.DeviceUtil;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBackMoney extends BaseFragment{
	
	public  String strtype;

	public static final int TAG_GET_BACK_MONEY=1;
	private QuickAdapter<BackMoney> mAdapter; 
	private MultiStateListView mListView;

	public static FragmentBackMoney getInstance(String type) {
		FragmentBackMoney sf = new FragmentBackMoney();
		 sf.strtype=type;
		return sf;
	}
	@Override
	protected View initView(Bundle savedInstanceState) {
		View view =getInflater().inflate(R.layout.fragment_back_money, null);
		mListView = (MultiStateListView)view.findViewById(R.id.listView);
		mListView.setEmptyView(R.layout.custom_empty_back_money);
	    mListView.setErrorView(R.layout.custom_error_view);
		mAdapter=new QuickAdapter<BackMoney>(getActivity(), R.layout.item_back_money) {
			
			@Override
			protected void convert(BaseAdapterHelper helper, BackMoney item) {
				helper.setText(R.id.text_order_number, "交易号："+item.getStrTicketNum());
				// Both time fields show the first ten characters of dtAddTime. A string shorter
				// than ten characters would throw StringIndexOutOfBoundsException.
				helper.setText(R.id.text_time_1, item.getDtAddTime().substring(0, 10));
				helper.setText(R.id.text_time_2, item.getDtAddTime().substring(0, 10));
				// The refund amount goes through MoneyFormate.mSave2 and then mFormate before the
				// refund prefix is added.
				helper.setText(R.id.text_money, "退款金额￥"+MoneyFormate.mFormate(MoneyFormate.mSave2(item.getfBackMoney())));
				if (item.getStrState()!=null) {
					LinearLayout lin1=(LinearLayout) helper.getView(R.id.lin_start);
					LinearLayout lin2= (LinearLayout) helper.getView(R.id.lin_state);
					LinearLayout lin3= (LinearLayout) helper.getView(R.id.lin_back);
					helper.setText(R.id.text_state,item.getStrState());
					// Only a completed refund shows the refund-method row. The
					// pending-confirmation and failed states hide it, and any other state leaves
					// it as the recycled row had it.
					if(item.getStrState().equals("退款完成")){
						helper.setText(R.id.text_back,item.getStrBackFun());
						lin3.setVisibility(View.VISIBLE);
					}
					if (item.getStrState().equals("待客服确认")) {
						if (lin3.getVisibility()==View.VISIBLE) {
							lin3.setVisibility(View.GONE);
						}
					}
					if (item.getStrState().equals("退款失败")) {
						if (lin3.getVisibility()==View.VISIBLE) {
							lin3.setVisibility(View.GONE);
						}
					}
				} 
			}
		};
		mListView.setAdapter(mAdapter);
		return view;
	}

	@Override
	protected void initData() {
		super.initData();
		// Without a network connection the request is not sent and the error view is shown
		// instead.
		if(!DeviceUtil.isNetworkAvailable()){
			Toast.makeText(getActivity(), "您的网络连接不畅，请检查设置", Toast.LENGTH_SHORT).show();
			mListView.showErrorView();
			return;
		}
		RequestParams params=new RequestParams();
		params.put("strAccount", Global.getUser().getStrAccount());
		params.put("strType", strtype);
		getApiEngine().getCommonListData("api/Orders/GetRefundList", params, TAG_GET_BACK_MONEY);
	}

	@Override
	protected void lazyLoad() {

	}
	@Override
	public void OnResponse(JSONObject json, int tag, Object extra) throws JSONException {
		super.OnResponse(json, tag, extra);
		switch (tag) {
		case TAG_GET_BACK_MONEY:
			List<BackMoney>data=JsonHelper.getList(json.getJSONArray("Data"), BackMoney.class);
			if(data!=null){
				// An empty result switches to the empty view but still clears the adapter below,
				// so old rows do not remain.
				if (data.size()==0) {
					mListView.showEmptyView();
				}
				mAdapter.clear();
				mAdapter.addAll(data);
			}
			break;

		}
	}
	
}
