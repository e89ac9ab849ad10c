/*
 * Shows one supplier's store. A header with logo, name, shipping and contact details sits above a
 * sticky tab pager with three fragments: supplier goods, recommended goods and the store notice.
 * The supplier code arrives in the "sGuid" extra; initData requests the supplier's details, and
 * OnResponse fills the header and passes the notice text to the third fragment. A search is posted
 * on EventBus with the current tab index, and the cart button opens the cart tab of one of two
 * main screens, chosen by the user's run version.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.Provider;
import com.evdatix.shop.app.event.common.HomeCartNumberEvent;
import com.evdatix.shop.app.event.jp.JpHomeFragEvent;
import com.evdatix.shop.app.event.shop.HomeFragEvent;
import com.evdatix.shop.app.event.shop.SearchInProviderEvent;
import com.evdatix.shop.app.ui.fragment.FragmentComProviderInfoNew;
import com.evdatix.shop.app.ui.fragment.FragmentProviderGoodsEntry;
import com.evdatix.shop.app.ui.fragment.FragmentProviderTJGoodsEntry;
import com.evdatix.shop.app.ui.jp.ActivityJpMain;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderViewPager;
import com.evdatix.shop.widget.sticky.viewpager.tab.SlidingTabLayout;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:供应商商品详情
 */

public class ActivityComProvider extends BaseActivity  {
	/**
	 * Found with findViewById in initView rather than bound, and must be set before setData uses
	 * it.
	 */
	StickHeaderViewPager shvp_content;
	
	SlidingTabLayout stl_stick;
	
	@BindView(R.id.text_name)
	TextView text_name;
	
	@BindView(R.id.text_send_area)
	TextView text_send_area;
	
	@BindView(R.id.text_fright_info)
	TextView text_fright_info;
	
	@BindView(R.id.text_fee)
	TextView text_fee;
	
	@BindView(R.id.text_count)
	TextView text_count;

	@BindView(R.id.text_search)
	EditText text_search;
	
	
	
	@BindView(R.id.img_logo)
	ImageView img_logo;


	/**
	 * Request tag matched in OnResponse.
	 */
	public static final int TAG_GET_PROVIDER_INFO = 1;

	private String sGuid = "";

	/**
	 * Index of the selected tab, kept current by the page-change listener in setData; 0 and 1 are
	 * the goods tabs and 2 is the notice tab.
	 */
	private int mPagerPosition = 0;
	private String keyword = "";

	private String strCouponCanTake = "";// 优惠券
	/**
	 * An empty string means there is no coupon link; only a provider response sets it.
	 */
	private String strCouponCanTakeUrl = "";// 优惠券

	/**
	 * An empty string means no number, and the dial action checks for that before dialing.
	 */
	private String strTel = "";//联系电话
	
	@OnClick({R.id.btn_back,R.id.btn_search,R.id.goto_car,R.id.lin_to_contact,R.id.lin_to_info,R.id.text_fee,R.id.lin_type})
	void onClick (View v)
	{
		switch (v.getId()) 
		{
		case R.id.btn_back://返回
			finish();
			break;
		case R.id.btn_search:
			// Empty input shows a prompt and returns, so no search event is posted.
			if (TextUtils.isEmpty(text_search.getText().toString())) {
				Toast.makeText(ActivityComProvider.this, "请输入商品关键字", Toast.LENGTH_SHORT).show();
				return;
			}
			// On tab 0 or 1 the search stays on the current tab; from the notice tab the pager
			// moves to the first goods tab.
			if (mPagerPosition == 0 || mPagerPosition == 1)

			{
			} else {
				shvp_content.getViewPager().setCurrentItem(0);
			}
			
			keyword = text_search.getText().toString();
			// The event carries both the tab index and the keyword for its subscribers.
			EventBus.getDefault().post(new SearchInProviderEvent(mPagerPosition, keyword));
			break;

		case R.id.goto_car:
			// 根据身份判断不同的逻辑

			if (Global.getUser().getRunVersion() == 40)// 跳转到购物车
			{
				// Run version 40 posts cart tab index 2 and opens the Jp main screen; every other
				// version, 10 included, does the same with the shop main screen.
				EventBus.getDefault().post(new JpHomeFragEvent(2));
				Intent intent = new Intent(ActivityComProvider.this, ActivityJpMain.class);
				// CLEAR_TOP together with SINGLE_TOP brings an existing main screen to the front
				// and hands it the intent, closing the screens above it instead of creating a new
				// instance.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else if (Global.getUser().getRunVersion() == 10)// 跳转到购物车
			{

				EventBus.getDefault().post(new HomeFragEvent(2));
				Intent intent = new Intent(ActivityComProvider.this, ActivityShopMain.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else {// 跳转到购物车
				EventBus.getDefault().post(new HomeFragEvent(2));
				Intent intent = new Intent(ActivityComProvider.this, ActivityShopMain.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}

			break;

		case R.id.lin_to_contact:
			startChat();
			break;

		case R.id.lin_to_info://联系电话
			if(strTel.equals(""))
			{
				MyToast.showShort("该供应商尚未留下联系电话");
				return;
			}
			try {
				// ACTION_DIAL opens the dialer with the number already filled in; if starting it
				// fails, the error is caught and logged.
				Intent intentF = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strTel));
				startActivity(intentF);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			
		case R.id.text_fee:
			
			// With no coupon URL, tapping the coupon label does nothing.
			if(strCouponCanTakeUrl.equals("")){
				return;
			}
			Bundle bundle =new Bundle();
			bundle.putString("url", strCouponCanTakeUrl);
			
			break;
		case R.id.lin_type://选择分类
			Toast.makeText(ActivityComProvider.this, "暂未开放", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	
	@Override
	public void OnResponse(JSONObject response, int id, Object tag) throws JSONException
	 
	{
		super.OnResponse(response, id, tag);

		switch (id) 
		{
		case TAG_GET_PROVIDER_INFO:
			// Only the first entry of Data is used; an empty list leaves the header unchanged.
			List<Provider> subs = JsonHelper.getList(response.getJSONArray("Data"), Provider.class);
			if (subs != null) {
				if (subs.size() == 0)
					return;

				Provider sp=subs.get(0);
				// RGB_565 uses half the memory per pixel of ARGB_8888; the default avatar is shown
				// while loading and if loading fails.
				Picasso.with(this).load(sp.getStrStoreLogo()).config(Bitmap.Config.RGB_565).placeholder(R.drawable.default_male_avatar).error(R.drawable.default_male_avatar).into(img_logo);

				// Each field is applied only when it is non-null, so missing values keep what the
				// layout or an earlier reply set.
				if (sp.getStrRemark() != null)
					mFragmentB.setTextInfo(sp.getStrRemark());
				
				if (sp.getStrSupplierName() != null)
					text_name.setText(sp.getStrSupplierName());
				
				if (sp.getFreightRemark() != null)
					text_fright_info.setText(sp.getFreightRemark());
				
				if (sp.getStrDeliverName() != null)
					text_send_area.setText(sp.getStrDeliverName());
				
				if (sp.getStrSupplierTel() != null)
					strTel=sp.getStrSupplierTel();
				
				// The coupon label is shown only when the URL is non-empty; an empty URL hides
				// text_fee and keeps the stored URL as it was.
				if (sp.getStrCouponCanTake() != null){
					if(sp.getStrCouponCanTakeUrl().equals("")){
						text_fee.setVisibility(View.GONE);
					}else{
						text_fee.setVisibility(View.VISIBLE);
						text_fee.setText(sp.getStrCouponCanTake()+">>");
						strCouponCanTakeUrl=sp.getStrCouponCanTakeUrl();
					}
				}

			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void initData() 
	{
		super.initData();
		
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null)
		{
			// Without sGuid no request is sent and the header keeps its layout defaults.
			if(bundle.getString("sGuid") != null)
				sGuid = bundle.getString("sGuid");
			else
			{
				return;
			}
		
			RequestParams params=new RequestParams();
			params.put("supplierCode", sGuid);
			getApiEngine().getProviderInfo(params, TAG_GET_PROVIDER_INFO);
		}
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Matches the register in onCreate, so the activity stops receiving events once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Registering is needed for the @Subscribe method below to receive HomeCartNumberEvent.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void initView() 
	{
		setContentView(R.layout.activity_com_provider);
		shvp_content = (StickHeaderViewPager) findViewById(R.id.shvp_content);
		stl_stick = (SlidingTabLayout) findViewById(R.id.stl_stick);


		setData();
		getLocalData();
	}
	
	
	private void setData() {
		// A limit of 2 keeps all three tab fragments alive, so switching tabs does not recreate
		// them.
		shvp_content.getViewPager().setOffscreenPageLimit(2);
		// Kept in a field so OnResponse can pass the store notice to it.
		mFragmentB = FragmentComProviderInfoNew.newInstance("店铺公告");

		// The order of the fragments gives them tab indices 0, 1 and 2, which the search and page
		// tracking depend on.
		StickHeaderViewPager.StickHeaderViewPagerBuilder.stickTo(shvp_content).setFragmentManager(getSupportFragmentManager()).addScrollFragments(FragmentProviderGoodsEntry.newInstance("供应商商品"),
				FragmentProviderTJGoodsEntry.newInstance("推荐商品"), mFragmentB)
				.notifyData();
		stl_stick.setViewPager(shvp_content.getViewPager());

		shvp_content.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Only the selected page is recorded; scroll callbacks are not needed.
				mPagerPosition = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});


	}

	

	public void getLocalData() {

	}

	/**
	 * 刷新购物车
	 */
	@Subscribe(threadMode=ThreadMode.MAIN)
	public void RegetData(final HomeCartNumberEvent event) 
	{
		// Calls getLocalData 500 ms after a cart-number event, on the main thread, because the
		// Handler is created there.
		new Handler().postDelayed(new Runnable() 
		{
			public void run() 
			{
				if (event != null)
					getLocalData();
			}
		}, 500);
	}
	
	/**
	 * Third tab fragment, null until setData runs.
	 */
	FragmentComProviderInfoNew mFragmentB = null;

	
}
