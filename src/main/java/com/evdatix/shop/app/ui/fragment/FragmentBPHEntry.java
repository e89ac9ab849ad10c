/*
 * Shows one tab of flash-sale products as a list with a countdown header and a tap-to-load-more
 * footer, paging ten items per server page. bindData makes this fragment the ApiImpl response
 * listener, sends the first page request, and builds the adapter, header, empty view and footer.
 * OnResponse then fills the shared data list and the adapter, using the tag to tell a fresh first
 * page from an appended page. The status value picks which row variant convert fills in, and it is
 * also sent as strStatus with every request. The footer click handler, OnResponse and the failure
 * callbacks all share pageIndex and TotalPage.
 */
package com.evdatix.shop.app.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.api.ApiImpl;
import com.evdatix.shop.app.domain.BPHItem;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfoBph;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.OnResponseListener;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.widget.MyTimeView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderListFragment;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBPHEntry extends StickHeaderListFragment implements OnResponseListener{

	private QuickAdapter<BPHItem> mAdapter;
	private ProgressDialog mDialog;
	private ApiImpl mApiImpl=new ApiImpl(getContext());
	/**
	 * Zero-based index of the last page requested. getInitData resets it, the footer click
	 * advances it before a load-more, and onFailure rolls it back.
	 */
	private int pageIndex=0;
	private  MyTimeView mCounter;
	private TextView textMore;
	private String strType="2";
	/**
	 * Set by newInstance and read again from the arguments in bindData. convert compares it with
	 * "1" and "2", so it must be non-null once rows are bound.
	 */
	private String status;
	private int count=0;
    private String strGuid="";
	private List<BPHItem>data=new ArrayList<BPHItem>();
	protected static final int TAG_REFRESH=1;
	protected static final int TAG_LOAD_MORE=2;
	View emptyView;
	View headerView;
	 private View footerView;
	 /**
	  * Page count derived from the Count of the last refresh response. It stays 0 until one
	  * arrives, and the footer handler treats 0 as more pages possibly being available.
	  */
	 private int TotalPage=0;

	public static FragmentBPHEntry newInstance() {
		FragmentBPHEntry temp=new FragmentBPHEntry();
		return temp;
	}
	
	/**
	 * Stores status both in the field and in the arguments bundle, so bindData can restore it when
	 * the fragment is recreated from its arguments.
	 */
	public static FragmentBPHEntry newInstance(String title,String status) {
		FragmentBPHEntry temp=new FragmentBPHEntry();
		temp.status=status;
		Bundle args = new Bundle();
		args.putString("status", status);
		temp.setArguments(args);
		temp.setTitle(title);
		return temp;
	}

	public void getInitData() {
		pageIndex=0;
		RequestParams params =new RequestParams();
		params.put("strAreaCode", Global.getUser().getStrAreaCode());  //区域编码
		params.put("strStatus",status);  //1-正在秒杀 2-即将秒杀 strStatus
		params.put("nPageIndex",pageIndex); 
		mApiImpl.getBPHProductList(params, TAG_REFRESH);
	}
	/**
	 * Requests the page at the current pageIndex, which the footer handler has already
	 * incremented. The response is appended under TAG_LOAD_MORE.
	 */
	public void loadMoreData() {
		RequestParams params =new RequestParams();
		params.put("strAreaCode", Global.getUser().getStrAreaCode());  //区域编码
		params.put("strStatus",status);  //1-正在秒杀 2-即将秒杀 strStatus
		params.put("nPageIndex",pageIndex); 
		mApiImpl.getBPHProductList(params, TAG_LOAD_MORE);
	}
	public void initDialog(){
		mDialog =new ProgressDialog(getActivity());
		mDialog.setTitle(null);
		mDialog.setMessage("加载中...");
		mDialog.setCancelable(false);
	}	

	@Override
	public void OnResponse(JSONObject json, int tag, Object extra) throws JSONException{
		switch(tag){
		 case TAG_REFRESH:
			 count = json.optInt("Count");
			  // Ceiling division by the page size of 10. A Count of 25 gives 25 % 10 = 5, so 25 /
			  // 10 + 1 = 3 pages; a Count of 30 gives exactly 3, and a Count of 0 gives 0.
			  TotalPage = (count % 10==0)?(count/10):(count/10+1);
			  // pageIndex is zero-based, so with 3 pages the footer switches to the all-loaded
			  // text once pageIndex is 2. With a single page this happens on the first refresh.
			  if (pageIndex+1==TotalPage) {
				  textMore.setText("全部数据加载完毕");
			  }
			 List<BPHItem> p=JsonHelper.getList(json.getJSONArray("Data"), BPHItem.class);
			  if(p!=null){
				  // The refresh replaces what the shared list held before: it is emptied here and
				  // refilled from p below.
				  data.clear();
				  if(p.size()==0){
					  emptyView.setVisibility(View.VISIBLE);
				  }else 
				  {
					  footerView.setVisibility(View.VISIBLE);
					  headerView.setVisibility(View.VISIBLE);
					  emptyView.setVisibility(View.GONE);
                     // Once there are products, the empty view is removed from the list's headers
                     // rather than just hidden, so it takes up no row above the items.
                     getScrollView().removeHeaderView(emptyView);
				  }
				  data.addAll(p);
				  mAdapter.addAll(data);
				  mAdapter.notifyDataSetChanged();
				 
			  }
			  int timer =json.optInt("nTime");
				if(timer!=0){
					// nTime is a number of seconds split into hours, minutes and seconds: 3725
					// gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 125 % 60 = 5 seconds. A
					// missing or zero nTime leaves the countdown untouched.
					int hours=timer/(60*60);
					int min=(timer%(60*60))/60;
					int seconds=(timer%(60*60))%60;
					mCounter.setTime(hours, min, seconds);
					mCounter.start();
				} 
			break;
			case TAG_LOAD_MORE:
				  ArrayList<BPHItem> more=JsonHelper.getList(json.getJSONArray("Data"), BPHItem.class);
				  if (more!=null) {
					  // TotalPage here is the value from the last refresh; no count is read from
					  // load-more responses.
					  if (pageIndex+1==TotalPage) {
						  textMore.setText("全部数据加载完毕");
					  }
					  data.addAll(more);
					  mAdapter.addAll(more);
					  mAdapter.notifyDataSetChanged();
				}
				break;
		}
	}

	
	
	@Override
	public void bindData() {
		// Arguments take precedence over the field, so a recreated fragment whose status field
		// starts out null still gets its status.
		if (getArguments() != null) status = getArguments().getString("status", status);
		mApiImpl.setOnResponseListener(this);
		initDialog();
		// The first request goes out before the adapter and the header, footer and empty views
		// exist. OnResponse touches all of them, so its callback must come after bindData returns.
		getInitData();
		mAdapter=new QuickAdapter<BPHItem>(getContext(),R.layout.item_event_bph,data) {
			
			@Override
			protected void convert(BaseAdapterHelper helper, final BPHItem item) {
				Picasso.with(getContext())
				.load(item.getStrPhotoUrl())
				.config(Bitmap.Config.RGB_565)
				.transform(new CropSquareTransformation())
				.placeholder(R.drawable.icon_product_default)
				.error(R.drawable.icon_product_default)
				.into((ImageView) helper.getView(R.id.goods_img));		
				TextView t1= (TextView) helper.getView(R.id.text_price_old);
				// Strike-through is ORed into the existing paint flags, so binding the same
				// recycled row again keeps it set only once.
				t1.getPaint().setFlags(t1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		if(status.equals("1")){

			helper.setText(R.id.goods_name, item.getStrName());
			helper.setText(R.id.goods_item_standard,item.getStrGG());
			helper.setText(R.id.text_total_sell, "限量"+item.getnSepllCount()+"件");
			helper.setText(R.id.text_has_sell, "已售出"+item.getnSaleCount()+"件");

			helper.setText(R.id.text_price_now, "￥"+item.getfMoney());
			helper.setText(R.id.text_price_old, "￥"+item.getfMoney_ck());
			helper.setText(R.id.text_end_time, item.getStrTimeDescribe()); //剩余时间
			if(!TextUtils.isEmpty(item.getStrQD())){
				helper.setText(R.id.text_str_qd, item.getStrQD());
				helper.getView(R.id.text_str_qd).setVisibility(View.VISIBLE);
			}
			else{
				helper.getView(R.id.text_str_qd).setVisibility(View.GONE);
			}
			try {
				// Progress is sold divided by limit, passed through MoneyFormate.mSave2 and scaled
				// to a whole percentage. If that gives 0.25 (30 sold of 120), the bar is set to
				// 25.
				double d=MoneyFormate.mSave2(Double.valueOf(item.getnSaleCount())/Double.valueOf(item.getnSepllCount()));
				float p=(float)(d*100);
				helper.setProgress(R.id.progressbar, (int)p);
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		else if(status.equals("2")){
			helper.setText(R.id.goods_name, item.getStrName());
			helper.setText(R.id.goods_item_standard,item.getStrGG());
			helper.setText(R.id.text_total_sell, "限量"+item.getnNum());
			helper.setText(R.id.text_has_sell, "敬请期待");

			helper.setText(R.id.text_price_now, "￥"+item.getfMoney());
			helper.setText(R.id.text_price_old, "￥"+item.getfMoney_ck());
			// Upcoming items show a full bar and the wait label on a grey background instead of a
			// sales ratio.
			helper.setProgress(R.id.progressbar, 100);
			helper.setText(R.id.text_go, "等开抢");
			helper.getView(R.id.text_go).setBackground(getContext().getResources().getDrawable(R.drawable.corner_radius_gray_bg));
			if(!TextUtils.isEmpty(item.getStrQD())){
				helper.setText(R.id.text_str_qd, item.getStrQD());
				helper.getView(R.id.text_str_qd).setVisibility(View.VISIBLE);
			}
			else{
				helper.getView(R.id.text_str_qd).setVisibility(View.GONE);
			}
		}
				// Every row, whatever its status, opens the product detail screen with the item's
				// guid under the key "guid".
				helper.setOnClickListener(R.id.container, new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						 Bundle b=new Bundle();	
						    b.putString("guid", item.getStrGuid());
						    Intent intent=new Intent(getActivity(),ActivityShopGoodsInfoBph.class);
							intent.putExtras(b);
							startActivity(intent);
					}
				});
			   
			}
			
		
		};
		headerView=LayoutInflater.from(getContext()).inflate(R.layout.header_bph_common, null);
		headerView=LayoutInflater.from(getContext()).inflate(R.layout.header_bph_common, null);
		mCounter = (MyTimeView) headerView.findViewById(R.id.counter);
		footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_click_load_more, null);
		textMore = (TextView)footerView.findViewById(R.id.text_more);
		emptyView=LayoutInflater.from(getContext()).inflate(R.layout.custom_bhs_empty_view, null);
		getScrollView().addHeaderView(headerView);
		// Header order sets row order: the countdown header comes first, then the empty view, then
		// the product rows, then the footer.
		getScrollView().addHeaderView(emptyView);
		getScrollView().addFooterView(footerView);
		getScrollView().setHeaderDividersEnabled(false);
		getScrollView().setFooterDividersEnabled(false);
		getScrollView().setAdapter(mAdapter);
		footerView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Before any refresh has arrived TotalPage is 0, so a click still advances the
				// page and requests more.
				if (TotalPage!=0&&pageIndex+1==TotalPage) {
					MyToast.showShort("数据加载完毕");
				} 
				else {
					pageIndex++;
					loadMoreData();
				}
				
			}
		});
	}

	@Override
	public void onStart(int tag) {
		
	}

	@Override
	public void onFinish(int tag) {
		
	}

	@Override
	public void onError(int tag) {
		// An error response is treated as a lost login. Stored login info is cleared first, and
		// the login screen is started only if the fragment is still attached to an activity.
		Global.clearLoginInfo();
		if (getActivity() == null) return;
		startActivity(new Intent(getContext(),ActivityLogin.class));
		getActivity().finish();
	}

	@Override
	public void onFailure(int tag) {
		// Undoing the increment made by the footer click means the next click asks for the same
		// page again. A failed refresh leaves pageIndex at 0.
		if (tag == TAG_LOAD_MORE && pageIndex > 0) pageIndex--;
	}

	@Override
	public void onFailure(JSONObject json, int tag) throws JSONException {
		if (tag == TAG_LOAD_MORE && pageIndex > 0) pageIndex--;
	}
}
