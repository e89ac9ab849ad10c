/*
 * Shows a paged, sortable and filterable product list for one column, keyword, type, brand or
 * supplier taken from the launching intent's extras, with a column banner above it. initData reads
 * those extras, asks for the column's banner info and loads page 0. initLoadData and the list's
 * bottom-scroll handler build the same request and differ only in the page index and the response
 * tag, and OnResponse uses that tag to replace or append rows. The sort buttons change the shared
 * sort code and reload. The right-hand drawer records one chosen option per condition group in
 * selectMap and selectCode, and these are encoded as otherArgs on the next load. A transparent
 * overlay on the window, with a counter and a handler, runs a fly-to-cart image animation and
 * clears it afterwards.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ColumnItem;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.domain.SearchCondition;
import com.evdatix.shop.app.domain.SearchConditionItem;
import com.evdatix.shop.app.domain.SearchModel;
import com.evdatix.shop.app.event.jp.JpHomeFragEvent;
import com.evdatix.shop.app.event.shop.HomeFragEvent;
import com.evdatix.shop.app.ui.jp.ActivityJpMain;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.global.DeviceUtil;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.StringUtil;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.CustomInfoPopup;
import com.evdatix.shop.widget.NoScrollGridView;
import com.evdatix.shop.widget.TitleBar;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener for the sort, filter and banner views wired in initEvent; the
 * butterknife onClick() with no arguments is a separate handler for the cart button.
 */
public class ActivityCommonEvent extends BaseActivity implements OnClickListener {

	/*********************  view ***********************/
	@BindView(R.id.title)
	TitleBar mTitleBar;

	@BindView(R.id.listView)
	MultiStateListView mListView ;

	@BindView(R.id.text_count)
	TextView text_count;//搜索商品件数

	@BindView(R.id.goto_car)
	ImageButton goto_car;

	@BindView(R.id.grid_select)
	NoScrollGridView grid_select;//已选条件

	@BindView(R.id.list_condition)
	ListView list_condition;//筛选条件列表
	
	@BindView(R.id.invis)
	LinearLayout invis;//列表滚动后显示

	/**
	 * Banner image inside the stick_header list header; it shows the column picture and opens the
	 * remark popup when tapped, since its id is R.id.tv.
	 */
	private ImageView mHeaderImage;

	/**页面头部的排序与筛选按钮*/
	private RadioButton all, number, price, filter, 
	all_normal, number_normal, price_normal, filter_normal;

	private View footer;//加载更多
	private TextView loadingText;//加载更多的文本
	private CharSequence loadingDefaultText;//加载更多的初始文本


	private DrawerLayout mDrawerLayout;//筛选case 的 DrawerLayout

	/**
	 * Filter drawer adapter with one row per condition group, each row holding its own nested
	 * option list.
	 */
	private QuickAdapter<SearchConditionItem> conditionAdapter;
	/**
	 * Chips for the currently chosen options, rebuilt from selectMap on every pick.
	 */
	private QuickAdapter<SearchModel> selectAdapter;
	/**
	 * Product rows; a refresh replaces its contents and a load-more appends to them.
	 */
	private QuickAdapter<ProductModel> mAdapter;
	/*********************  view ***********************/

	/*********************  data ***********************/
	private List<ProductModel> data = new ArrayList<ProductModel>();
	
	public int sort = 1 ;//1 默认、2销量升序、3销量倒序、4价格升序、5价格倒序

	private int Count = 0;//产品数量
	private int TotalPage = 0;//总页数

	private String strColumnCode = "" ;//栏目id n
	private String strColumnName = "" ;//栏目名称
	private String strTypeCode = "" ;//类别id
	private String strPPCode = "" ;//品牌id
	private String strKeyWord ;//搜索关键字 n
	
	private int nPageIndex = 0 ;//页码
	private int nPageSize = 10 ;//每页条数
	
	private String strSupplierCode = "";//供应商id
	
	/**
	 * Column details filled by the TAG_COLUMN_IFNO response; strRemark feeds the banner popup and
	 * stays empty until that response arrives.
	 */
	private String columnImage = "";
	private String strName = "";
	private String strRemark = "";
	private String strCode = "";
	/**
	 * Created on the first banner tap and reused for later taps.
	 */
	private CustomInfoPopup mCustomInfoPopup = null;
	/**
	 * Tags passed with each request and handed back to OnResponse and onFailure, so refresh,
	 * load-more and column-info replies can be told apart.
	 */
	protected static final int TAG_GET_REFRESH_DATA = 1;
	protected static final int TAG_LOAD_MORE_DATA = 2;
	protected static final int TAG_COLUMN_IFNO = 3;


	/**
	 * Both maps are keyed by the condition group's adapter position: selectMap holds the chosen
	 * SearchModel and selectCode holds the group's type code. Because the key is the group,
	 * picking a second option in the same group replaces the first.
	 */
	HashMap<Integer,Object> selectMap = new HashMap<Integer, Object>();
	HashMap<Integer,Object> selectCode = new HashMap<Integer, Object>();

	/**
	 * Scratch list rebuilt into typeCode:optionCode pairs on every request; it is cleared before
	 * each build so pairs from an earlier request don't carry over.
	 */
	List<String> arg =  new ArrayList<String>();
	/*********************  data ***********************/

	@OnClick(R.id.filter_done)//筛选完成
	void goFilterSearch(){
		// Filter done: closes the drawer if it is open and reloads from page 0 with the current
		// selections.
		nPageIndex = 0 ;
		if(mDrawerLayout.isDrawerOpen(Gravity.END)){
			mDrawerLayout.closeDrawer(Gravity.END);
		}
		initLoadData();
	}

	@OnClick(R.id.filter_reset)//重置
	void resetFilter(){
		// Clears the selections and the chips only; the list keeps its rows until filter_done runs
		// a new search.
		selectCode.clear();
		selectMap.clear();
		selectAdapter.clear();
		selectAdapter.notifyDataSetInvalidated();
	}

	@OnClick(R.id.goto_car)//去购物车
	void onClick(){ 
		// Run version 40 opens the Jp main screen and every other value opens the shop main
		// screen. The event is posted before the activity starts, and SINGLE_TOP|CLEAR_TOP reuse a
		// main instance already in the task and finish the activities above it, this one included.
		if(Global.getUser().getRunVersion()==40){
			EventBus.getDefault().post(new JpHomeFragEvent(2));
			Intent mIntent = new Intent(this, ActivityJpMain.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mIntent);
		}
		else if(Global.getUser().getRunVersion()==10){
			EventBus.getDefault().post(new HomeFragEvent(2));
			Intent mIntent = new Intent(this, ActivityShopMain.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mIntent);
		}
		else {
			
			EventBus.getDefault().post(new HomeFragEvent(2));
			Intent mIntent = new Intent(this, ActivityShopMain.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mIntent);
		}

	}

	@Override
	protected void initData() {
		super.initData();
		// Each extra replaces its field only when present, so missing keys keep the defaults:
		// empty strings, and null for strKeyWord.
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			if (bundle.getString("strKeyWord") != null) {
				strKeyWord = bundle.getString("strKeyWord");
			}
			if (bundle.getString("strTypeCode") != null) {
				strTypeCode = bundle.getString("strTypeCode");
			}
			if (bundle.getString("strPPCode") != null) {
				strPPCode = bundle.getString("strPPCode");
			}
			if (bundle.getString("strColumnCode") != null) {
				strColumnCode = bundle.getString("strColumnCode");
				// strCode starts as the column code and is replaced by the code from the
				// column-info response.
				strCode = bundle.getString("strColumnCode");
			}
			if (bundle.getString("strColumnName") != null) {
				strColumnName = bundle.getString("strColumnName");	
			}
			if (bundle.getString("strSupplierCode") != null) {
				strSupplierCode = bundle.getString("strSupplierCode");	
			}
		}	
		
		
		// Column banner request, sent with the column name under strCode; its reply sets the
		// title, image and remark in OnResponse.
		RequestParams params = new RequestParams() ;
		params.put("strCode", strColumnName);
		getApiEngine().getGoodsColumn(params, TAG_COLUMN_IFNO);
		
		// The first page load does not wait for the column info, so the two replies may arrive in
		// either order.
		initLoadData() ;
		getLocalData();
	}
	
	public void getLocalData(){
		
	}
	
	public void initLoadData(){
		// With no network nothing is sent and nPageIndex keeps its old value; the rows already
		// shown stay.
		if(!DeviceUtil.isNetworkAvailable()){
			return ;
		}
		
		RequestParams params = new RequestParams() ;
		
		// A fresh load always asks for page 0; the scroll handler counts up from here.
		nPageIndex = 0 ;
		
		params.put("strAccount", Global.getUser().getStrAccount());
		params.put("strTypeCode", strTypeCode);//类别
		params.put("strColumnCode", strColumnCode);//栏目
		params.put("strColumnName", strColumnName);//栏目名字
		params.put("strPPCode", strPPCode);//品牌
		params.put("strKeyWord", strKeyWord);//搜索关键字
		
		params.put("Sort", sort);//排序
		params.put("AreaCode",Global.getUser().getStrAreaCode());//区域
		params.put("nPageIndex", nPageIndex);//页码
		params.put("nPageSize", nPageSize);//每页条数
		
		params.put("strSupplierCode", strSupplierCode);//供应商代码
		
		/*******	列表条件  *********/
		List<SearchModel> consition = new ArrayList<SearchModel>();
		// The two maps are always put and cleared together under the same keys, so walking their
		// key sets gives lists in matching order, and index i pairs a group's type code with its
		// chosen option.
		Iterator<Integer> key = selectMap.keySet().iterator();
		while (key.hasNext()) {
			Integer it = key.next();
			consition.add((SearchModel) selectMap.get(it));
		}

		List<String> code = new ArrayList<String>();
		Iterator<Integer> key1 = selectCode.keySet().iterator();
		while (key1.hasNext()) {
			Integer it = key1.next();
			code.add((String) selectCode.get(it));
		}

		// Pairs are typeCode:optionCode joined with '|'. For example, groups T1 and T2 with
		// options A and B give "T1:A|T2:B". With nothing chosen, arg holds no pairs.
		arg.clear() ;
		for (int i = 0; i < consition.size(); i++) {
			arg.add(code.get(i)+":"+consition.get(i).getCode());
		}
		
		params.put("otherArgs", StringUtil.join(arg, "|"));//其它参数
		/*******	列表条件  *********/
		
		getApiEngine().postCommonListData("api/Goods/GetGoodsListByColumnName", params, TAG_GET_REFRESH_DATA);
	}
	
	@Override
	public void OnResponse(JSONObject jsonObject,int mTag,Object obj) throws JSONException {
		super.OnResponse(jsonObject, mTag, obj);
		switch (mTag) {
		case TAG_GET_REFRESH_DATA:
			// Total product count; the page count derived from it limits how far load-more may go.
			Count = jsonObject.optInt("Count") ;
			// Pages are counted in nPageSize. Count 23 gives 3 pages, 20 gives 2, and 0 gives 0, so
			// the first scroll to the bottom then reports that everything is loaded.
			TotalPage = Count%nPageSize==0?Count/nPageSize:Count/nPageSize+1;
			// Restores the footer text in case an earlier load-more set it to the end message or
			// the failure message.
			loadingText.setText(loadingDefaultText);
			
			// getJSONArray throws JSONException when Data or SreachCondition is absent, and this
			// method passes it on to its caller.
			List<ProductModel> list = JsonHelper.getList(jsonObject.getJSONArray("Data"), ProductModel.class);
			
			if (list != null) {
				int size = list.size();
				// Replaces rather than appends, because a refresh always returns page 0.
				data.clear() ;
				data.addAll(list) ;
				mAdapter.clear() ;
				mAdapter.addAll(data);
				mAdapter.notifyDataSetChanged()	;
			} 
			
			List<SearchCondition> condition = JsonHelper.getList(
					jsonObject.getJSONArray("SreachCondition"),
					SearchCondition.class);
			// Only the first SearchCondition's groups fill the drawer; if the list is missing or
			// empty, the drawer keeps its previous groups.
			if (condition != null && condition.size() != 0) {
				SearchCondition search = condition.get(0);
				List<SearchConditionItem> conditionList = search.getData();
				if (conditionList != null) {
					conditionAdapter.clear() ;
					conditionAdapter.addAll(conditionList) ;
					list_condition.setAdapter(conditionAdapter);
					conditionAdapter.notifyDataSetChanged();
				}
			}
			
			break;
		case TAG_LOAD_MORE_DATA:
			// 获取列表数据
			List<ProductModel> moredata = JsonHelper.getList(jsonObject.getJSONArray("Data"), ProductModel.class);
			if (moredata != null) {
				mAdapter.addAll(moredata);
				mAdapter.notifyDataSetChanged()	;
			}
			break;
		case TAG_COLUMN_IFNO:
			ColumnItem column = (ColumnItem) JsonHelper.getObject(jsonObject, ColumnItem.class);
			// A null column leaves the default title and an empty banner.
			if(column!=null){
				columnImage = column.getCloumnImg();
				strCode = column.getStrCode();
				strName = column.getStrName();
				strRemark= column.getStrRemark();

				mTitleBar.setTitle(strName);
				// RGB_565 uses two bytes per pixel instead of four, giving up alpha to save
				// memory.
				Picasso.with(this).load(columnImage).config(Bitmap.Config.RGB_565).into(mHeaderImage);
			}
			
			break;
		}
	}

	@Override
	protected void initEvent() {// 事件绑定，点击事件,排序和筛选
		super.initEvent();
		// all, number, price and filter come from the activity layout, and the *_normal twins come
		// from the stickAction list header; both copies share this listener and are given the same
		// arrow.
		all.setOnClickListener(this);
		all_normal.setOnClickListener(this);
		
		number_normal.setOnClickListener(this);
		number.setOnClickListener(this);
		price_normal.setOnClickListener(this);
		price.setOnClickListener(this);
		filter_normal.setOnClickListener(this);
		filter.setOnClickListener(this);
		
		mHeaderImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_normal:
			// Back to default order. A click while already on default does nothing; otherwise
			// whichever of the sales or price pairs showed an arrow goes back to the neutral icon
			// before the reload.
			if (sort == 1) {
				return;
			}
			if (sort == 2 || sort == 3) {
				number.setCompoundDrawables(null, null, 
						filter_center, null);
				number_normal.setCompoundDrawables(null, null, 
						filter_center, null);

			}

			if (sort == 4 || sort == 5) {
				price.setCompoundDrawables(null, null, 
						filter_center, null);
				price_normal.setCompoundDrawables(null, null, 
						filter_center, null);
			}

			sort = 1;
			initLoadData() ;//查询接口
			break;
			
		// Same as all_normal, for the other copy of the button.
		case R.id.all:
			if (sort == 1) {
				return;
			}
			if (sort == 2 || sort == 3) {
				number.setCompoundDrawables(null, null, 
						filter_center, null);
				number_normal.setCompoundDrawables(null, null, 
						filter_center, null);
			}
			if (sort == 4 || sort == 5) {
				price.setCompoundDrawables(null, null, 
						filter_center, null);
				price_normal.setCompoundDrawables(null, null, 
						filter_center, null);
			}
			sort = 1;
			initLoadData() ;//查询接口
			break;
		case R.id.number_normal:
			// Sales sort toggles from 2 (up arrow) to 3 (down arrow) and back. From any other sort
			// it starts at 2 and resets the price arrows if price was active. For example, at sort
			// 4 a tap makes the price icons neutral, shows the sales up arrow and sets sort 2; a
			// second tap gives sort 3.
			if (sort == 2 || sort == 3) {
				if (sort == 2) {
					number.setCompoundDrawables(null, null, 
							filter_bottom, null);
					number_normal.setCompoundDrawables(null, null, 
							filter_bottom, null);
					sort = 3;
				} else if (sort == 3) {
					number.setCompoundDrawables(null, null, 
							filter_top, null);
					number_normal.setCompoundDrawables(null, null, 
							filter_top, null);
					sort = 2;
				}
			} else {
				number.setCompoundDrawables(null, null, 
						filter_top, null);
				number_normal.setCompoundDrawables(null, null, 
						filter_top, null);
				if (sort == 4 || sort == 5) {
					price.setCompoundDrawables(null, null, 
							filter_center, null);
					price_normal.setCompoundDrawables(null, null, 
							filter_center, null);
				}
				sort = 2;
			} 
			initLoadData() ;//查询接口
			break;
		// Same toggle for the other copy of the sales button.
		case R.id.number:
			if (sort == 2 || sort == 3) {
				if (sort == 2) {
					number.setCompoundDrawables(null, null, 
							filter_bottom, null);
					number_normal.setCompoundDrawables(null, null, 
							filter_bottom, null);
					sort = 3;
				} else if (sort == 3) {
					number.setCompoundDrawables(null, null, 
							filter_top, null);
					number_normal.setCompoundDrawables(null, null, 
							filter_top, null);
					sort = 2;
				}
			} else {
				number.setCompoundDrawables(null, null, 
						filter_top, null);
				number_normal.setCompoundDrawables(null, null, 
						filter_top, null);
				if (sort == 4 || sort == 5) {
					price.setCompoundDrawables(null, null, 
							filter_center, null);
					price_normal.setCompoundDrawables(null, null, 
							filter_center, null);
				}
				sort = 2;
			}
			initLoadData() ;//查询接口
			break;
		case R.id.price_normal:
			// Price sort mirrors the sales toggle with codes 4 (up arrow) and 5 (down arrow),
			// clearing the sales arrows when switching over.
			if (sort == 4 || sort == 5) {
				if (sort == 4) {
					sort = 5;

					price.setCompoundDrawables(null, null, 
							filter_bottom, null);
					price_normal.setCompoundDrawables(null, null, 
							filter_bottom, null);
				} else if (sort == 5) {
					price.setCompoundDrawables(null, null, 
							filter_top, null);
					price_normal.setCompoundDrawables(null, null, 
							filter_top, null);
					sort = 4;
				}
			} else {
				price.setCompoundDrawables(null, null, 
						filter_top, null);
				price_normal.setCompoundDrawables(null, null, 
						filter_top, null);
				if (sort == 2 || sort == 3) {
					number.setCompoundDrawables(null, null, 
							filter_center, null);
					number_normal.setCompoundDrawables(null, null, 
							filter_center, null);
				}
				sort = 4;
			}
			initLoadData() ;//查询接口
			break;
		// Same toggle for the other copy of the price button.
		case R.id.price:
			if (sort == 4 || sort == 5) {
				if (sort == 4) {
					price.setCompoundDrawables(null, null, 
							filter_bottom, null);
					price_normal.setCompoundDrawables(null, null, 
							filter_bottom, null);
					sort = 5;
				} else if (sort == 5) {
					price.setCompoundDrawables(null, null, 
							filter_top, null);
					price_normal.setCompoundDrawables(null, null, 
							filter_top, null);
					sort = 4;
				}
			} else {
				price.setCompoundDrawables(null, null, 
						filter_top, null);
				price_normal.setCompoundDrawables(null, null, 
						filter_top, null);
				if (sort == 2 || sort == 3) {
					number.setCompoundDrawables(null, null, 
							filter_center, null);
					number_normal.setCompoundDrawables(null, null, 
							filter_center, null);
				}
				sort = 4;
			}
			initLoadData() ;//查询接口
			break;
		case R.id.filter:
			// Both filter buttons toggle the end-side drawer.
			if(mDrawerLayout.isDrawerOpen(Gravity.END)){
	    		mDrawerLayout.closeDrawer(Gravity.END);
			}
			else{
				mDrawerLayout.openDrawer(Gravity.END);
			}
			break;
		case R.id.filter_normal:
		    if(mDrawerLayout.isDrawerOpen(Gravity.END)){
	    		mDrawerLayout.closeDrawer(Gravity.END);
			}
			else{
				mDrawerLayout.openDrawer(Gravity.END);
			}
			break;
		case R.id.tv:
			
			// Banner tap: shows the column remark with <br> tags turned into line breaks.
			if(mCustomInfoPopup==null){
				mCustomInfoPopup = new CustomInfoPopup(this);
			}
			mCustomInfoPopup.setPopContent(strRemark.replace("<br>", "\n"));
			mCustomInfoPopup.show();
			
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	
		// Releases the selection maps after the base teardown.
		selectMap = null ;
		selectCode = null ; 
	}

	@Override
	protected void initView() {
		// Must run before initEvent and before the first response, since it creates the adapters,
		// header views, buttons and drawables those use.
		this.setContentView(R.layout.activity_common_event);
		// The animation overlay is added to the decor view, so it sits above the content set just
		// before.
		animation_viewGroup = createAnimLayout();

		filter_center = getResources().getDrawable(R.drawable.ic_common_fliter_normal);// 筛选点击前的图片
		filter_top = getResources().getDrawable(R.drawable.ic_common_fliter_normal_up);// 筛选点击后箭头朝上的图片
		filter_bottom = getResources().getDrawable(R.drawable.ic_common_fliter_normal_down);// 筛选点击后箭头朝下的图片

		// setCompoundDrawables draws with the bounds already on the drawable, so each arrow is
		// given its minimum size once, here.
		filter_center.setBounds(0, 0, filter_center.getMinimumWidth(), filter_center.getMinimumHeight());
		filter_top.setBounds(0, 0, filter_top.getMinimumWidth(), filter_top.getMinimumHeight());
		filter_bottom.setBounds(0, 0, filter_bottom.getMinimumWidth(), filter_bottom.getMinimumHeight());

		mDrawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		
		mAdapter = new QuickAdapter<ProductModel>(this,R.layout.item_search_goods){

			@Override
			protected void convert(BaseAdapterHelper helper, final ProductModel item) {
				final TextView startCountView = helper.getView(R.id.goods_item_start_count) ;
				final ImageButton minButton = helper.getView(R.id.btn_add_car) ;
				final CarNumberView amountView = helper.getView(R.id.goods_item_count) ;
				final ImageButton addButton = helper.getView(R.id.btn_add_car) ;
				
				ImageView img = helper.getView(R.id.goods_img) ;
				
				// Each promotion badge shows when the icon text contains its keyword, so one item
				// can show several badges, and an empty icon text hides them all. Every badge is
				// set in both branches because list rows are reused for other items.
				if(!item.getPromotionIcon().equals("")){
					String text = item.getPromotionIcon();
					if (text.contains("活动")) {
						helper.setVisible(R.id.icon_common_hd, true);
					} else {
						helper.setVisible(R.id.icon_common_hd, false);
					}

					if (text.contains("满返")) {
						helper.setVisible(R.id.icon_common_mf, true);
					} else {
						helper.setVisible(R.id.icon_common_mf, false);
					}

					if (text.contains("满减")) {
						helper.setVisible(R.id.icon_common_mj, true);
					} else {
						helper.setVisible(R.id.icon_common_mj, false);
					}

					if (text.contains("买赠")) {
						helper.setVisible(R.id.icon_common_mz, true);
					} else {
						helper.setVisible(R.id.icon_common_mz, false);
					}

					if (text.contains("秒杀")) {
						helper.setVisible(R.id.icon_common_ms, true);
					} else {
						helper.setVisible(R.id.icon_common_ms, false);
					}

					if (text.contains("特价")) {
						helper.setVisible(R.id.icon_common_tj, true);
					} else {
						helper.setVisible(R.id.icon_common_tj, false);
					}
					
					if (text.contains("拼货")) {
						helper.setVisible(R.id.icon_common_ph, true);
					} else {
						helper.setVisible(R.id.icon_common_ph, false);
					}
				}
				else{
					helper.setVisible(R.id.icon_common_ph, false);
					helper.setVisible(R.id.icon_common_tj, false);
					helper.setVisible(R.id.icon_common_ms, false);
					helper.setVisible(R.id.icon_common_mz, false);
					helper.setVisible(R.id.icon_common_mj, false);
					helper.setVisible(R.id.icon_common_mf, false);
					helper.setVisible(R.id.icon_common_hd, false);
				}
				
				if(item.getStrSupplierName()!=null)
					helper.setText(R.id.goods_provider, item.getStrSupplierName())	;
				// Photos are cropped square, with the default product icon shown while loading and
				// on error.
				if(item.getStrPhotoUrl()!=null)
					Picasso.with(ActivityCommonEvent.this).load(item.getStrPhotoUrl()).config(Bitmap.Config.RGB_565)
					.transform(new CropSquareTransformation()).placeholder(R.drawable.icon_product_default)
					.error(R.drawable.icon_product_default).into(img);
				if(item.getStrName()!=null)
					helper.setText(R.id.goods_name, item.getStrName())	;
				if(item.getStrGG()!=null)
					helper.setText(R.id.goods_item_standard, item.getStrGG())	;
				if(item.getfMoney()!=null)
					helper.setText(R.id.goods_item_price, item.getfMoney())	;
				// The quantity box starts at the minimum order, or at 1 when none is given, so
				// rebinding a row resets any count the user changed.
				if(item.getnMinOrder()==null){
					startCountView.setText("1");//起售
					helper.setText(R.id.goods_item_count, "1")	;
				}
				else {
					startCountView.setText(item.getnMinOrder() + "");//起售
					helper.setText(R.id.goods_item_count, item.getnMinOrder() + "")	;//起定数量
				}
				
				helper.setOnClickListener(R.id.btn_add_car, new OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
				
            	// Tapping the row opens the goods detail screen with the item's guid.
            	helper.setOnClickListener(R.id.container, new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("guid", item.getStrGuid());
						forward(ActivityShopGoodsInfo.class, bundle);
					}
				});

            	// The quantity lives only in this TextView; the plus and minus buttons parse it,
            	// change it and write it back.
            	final TextView tvCount =  (TextView)helper.getView(R.id.goods_item_count);
            	helper.setOnClickListener(R.id.goods_add_btn, new OnClickListener() {		
            		@Override
            		public void onClick(View view) {
            			String text_count = tvCount.getText().toString();
            			int count = Integer.valueOf(text_count);
            			count++;
            			tvCount.setText(String.valueOf(count));
            		}
            	});

            	helper.setOnClickListener(R.id.goods_cut_btn, new OnClickListener(){
            		@Override
            		public void onClick(View view) {
            			String text_count = tvCount.getText().toString();
            			int count = Integer.valueOf(text_count);
            			// Minus stops at the minimum order with a toast, or silently at 1 when
            			// there is none. For example, with minimum 5, a count of 6 drops to 5, and
            			// a further tap shows the toast and stays at 5.
            			if(item.getnMinOrder()!=null){
            				if(count>Integer.valueOf(item.getnMinOrder())){
            					count--;
            				}
            				else{
            					Toast.makeText(ActivityCommonEvent.this, "该商品最少" + item.getnMinOrder() + "件起订", Toast.LENGTH_SHORT).show();
            					return ;
            				}
            			}
            			else if(count>1){
            				count--;
            			}
            			else{
            				return ;
            			}

            			tvCount.setText(String.valueOf(count));
            		}
            	});
            	
            	helper.setAdapter(R.id.list_promotion, new QuickAdapter<String>(ActivityCommonEvent.this,R.layout.item_goods_promotion_info,item.getPromotionRemarks()){

					@Override
					protected void convert(BaseAdapterHelper helper,
							String item) {
						 try {
							 // mark is the text before the first ':' and remark is the text after
							 // it, so "A:B:C" gives "A" and "B:C". With no ':',
							 // substring(0, -1) throws, the exception is caught, and the row shows
							 // an empty mark and the whole text as remark.
							 helper.setText(R.id.mark, item.substring(0, item.indexOf(":")));
			                 helper.setText(R.id.remark, item.substring(item.indexOf(":") + 1, item.length()));
					        } catch (StringIndexOutOfBoundsException e) {
					                e.printStackTrace();          
					                helper.setText(R.id.mark, "");
					                helper.setText(R.id.remark, item);
					        }
					}
            		
            	});
            	
			}
			
		};
		
		// The banner and the sort bar are list headers, so they scroll with the products and take
		// positions 0 and 1 ahead of them.
		View stickHeader = View.inflate(this, R.layout.stick_header,null);
		mHeaderImage = (ImageView) stickHeader.findViewById(R.id.tv);
		
		View stickAction = View.inflate(this, R.layout.stick_action,null);

		// The footer's initial text is saved so that a refresh can restore it after the end or
		// failure messages.
		footer = View.inflate(this, R.layout.footer_common_grid, null);
		loadingText = (TextView) footer.findViewById(R.id.load_text);
		loadingDefaultText = loadingText.getText();

		all_normal = (RadioButton) stickAction.findViewById(R.id.all_normal);
		all = (RadioButton) findViewById(R.id.all);
	
		number_normal = (RadioButton) stickAction.findViewById(R.id.number_normal);
		number = (RadioButton) findViewById(R.id.number);
	
		price_normal = (RadioButton) stickAction.findViewById(R.id.price_normal);
		price = (RadioButton)findViewById(R.id.price);
		
		filter_normal = (RadioButton) stickAction.findViewById(R.id.filter_normal);
		filter = (RadioButton) findViewById(R.id.filter);

		// Headers and the footer are attached before setAdapter; getCount() then includes them
		// along with the products, which the bottom check below relies on.
		mListView.addHeaderView(stickHeader) ;
		mListView.addHeaderView(stickAction) ;

		mListView.addFooterView(footer) ;

		mListView.setAdapter(mAdapter) ;
		
		mListView.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 滚动停止且已到列表底部时加载更多
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
						&& mListView.getLastVisiblePosition() == mListView.getCount() - 1) {

	            	// The page index rises before the check. With TotalPage 3, the scroll that
	            	// moves it from 2 to 3 reports the end instead of sending a request, and later
	            	// bottom scrolls keep raising it until a refresh resets it to 0.
	            	nPageIndex++;
					if (nPageIndex >= TotalPage) {
						Toast.makeText(ActivityCommonEvent.this, "数据加载完毕", Toast.LENGTH_SHORT).show();
						loadingText.setText("全部数据加载完毕");
						
						return;
					}
					
					// Same parameters as initLoadData, but sent with the current page index and
					// without resetting it.
					RequestParams params = new RequestParams() ;
					params.put("strAccount", Global.getUser().getStrAccount());
					params.put("strTypeCode", strTypeCode);//类别
					params.put("strColumnCode", strColumnCode);//栏目
					params.put("strColumnName", strColumnName);
					params.put("strPPCode", strPPCode);//品牌
					params.put("strKeyWord", strKeyWord);//搜索关键字
					params.put("Sort", sort);//排序
					params.put("AreaCode",Global.getUser().getStrAreaCode());
					params.put("nPageIndex", nPageIndex);//页码
					params.put("nPageSize", nPageSize);//每页条数
					params.put("strSupplierCode", strSupplierCode);//供应商代码
					
					/*******	列表条件  *********/
					List<SearchModel> consition = new ArrayList<SearchModel>();
					Iterator<Integer> key = selectMap.keySet().iterator();
					while (key.hasNext()) {
						Integer it = key.next();
						consition.add((SearchModel) selectMap.get(it));
					}

					List<String> code = new ArrayList<String>();
					Iterator<Integer> key1 = selectCode.keySet().iterator();
					while (key1.hasNext()) {
						Integer it = key1.next();
						code.add((String) selectCode.get(it));
					}

					arg.clear() ;
					for (int i = 0; i < consition.size(); i++) {
						arg.add(code.get(i)+":"+consition.get(i).getCode());
					}
					
					params.put("otherArgs", StringUtil.join(arg, "|"));//其它参数
					/*******	列表条件  *********/
					getApiEngine().postCommonListData("api/Goods/GetGoodsListByColumnName", params, TAG_LOAD_MORE_DATA);
					
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Once the banner header at position 0 scrolls off, the invis bar appears; it
				// hides again when the banner comes back.
				if(firstVisibleItem>=1){
					invis.setVisibility(View.VISIBLE);
				}
				else {
					invis.setVisibility(View.GONE);
				}

			}
		});
		
		conditionAdapter = new QuickAdapter<SearchConditionItem>(ActivityCommonEvent.this,
				R.layout.item_common_search_condition){

			@Override
			protected void convert(BaseAdapterHelper helper,
					final SearchConditionItem conditionItem) {
				
				// Condition group row: a title, a nested option list that expands on tap, and an
				// arrow label.
				helper.setText(R.id.text_title, conditionItem.getStrTypeName()) ;
				helper.setOnClickListener(R.id.lin_title, new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A header tap flips the nested list between shown and hidden and swaps
						// the arrow drawable and label to match.
						if (helper.getView(R.id.list).getVisibility() == View.VISIBLE) {
							helper.setVisible(R.id.list, false);
							Drawable arrow = getResources().getDrawable(R.drawable.arrow_right);
							arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
							TextView tvArrow = (TextView)helper.getView(R.id.text_arrow) ;
							tvArrow.setCompoundDrawables(null, null, arrow, null);
							helper.setText(R.id.text_arrow, "展开");
						} else {
							helper.setVisible(R.id.list, true);
							Drawable arrow = getResources().getDrawable(R.drawable.icon_down_big);
							arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
							TextView tvArrow = (TextView)helper.getView(R.id.text_arrow) ;
							tvArrow.setCompoundDrawables(null, null, arrow, null);
							helper.setText(R.id.text_arrow, "收起");
						}
					}
				});
				
				// The group's adapter position becomes the selection key; it is captured at bind
				// time for the option clicks below.
				final Integer position = helper.getPosition();
				helper.setAdapter(R.id.list, new QuickAdapter<SearchModel>(ActivityCommonEvent.this, R.layout.item_simple_list_checkbox_filter, conditionItem.getData()){

					@Override
					protected void convert(BaseAdapterHelper helper,
							final SearchModel item) {
						helper.setText(R.id.content, item.getName()) ;
						helper.setOnClickListener(R.id.container, new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								// Records or replaces this group's choice, then rebuilds the chip
								// grid from all choices; the product list reloads only on
								// filter_done.
								selectMap.put(position, item);
								selectCode.put(position, conditionItem.getStrTypCode());
								
								List<SearchModel> list = new ArrayList<SearchModel>();
								Iterator<Integer> key = selectMap.keySet().iterator();
								while (key.hasNext()) {
									Integer it = key.next();
									list.add((SearchModel) selectMap.get(it));
								}
								selectAdapter.clear();
								selectAdapter.addAll(list);
								selectAdapter.notifyDataSetChanged();
								
							}
						});
					}
					
				});
			}
			
		};
		
		list_condition.setAdapter(conditionAdapter);
			

		selectAdapter = new QuickAdapter<SearchModel>(ActivityCommonEvent.this, R.layout.item_search_hot ){

			@Override
			protected void convert(BaseAdapterHelper helper, SearchModel item) {
				helper.setText(R.id.text_hot, item.getName()) ;
			}
		};
		
		grid_select.setAdapter(selectAdapter);

	}

	@Override
	public void onFailure(JSONObject jsonObject, int mTag) throws JSONException {
		// Only a failed load-more is rolled back. The footer shows the failure text and the page
		// index steps back, so the next bottom scroll asks for the same page again; for example,
		// if page 2 fails the index returns to 1, and the next scroll requests 2.
		super.onFailure(jsonObject, mTag);
		switch (mTag) {
		case TAG_LOAD_MORE_DATA:
			loadingText.setText("数据加载失败") ;
			if (nPageIndex > 0) nPageIndex--;
			break;
		}
	}

	@Override
	public void onFailure(int mTag) {
		super.onFailure(mTag);
		// Same rollback for failures without a JSON body; the guard keeps the index from going
		// below 0.
		if (mTag == TAG_LOAD_MORE_DATA && nPageIndex > 0) nPageIndex--;
	}

	/**
	 * Full-screen transparent layer on the decor view that holds the flying product images.
	 */
	private FrameLayout animation_viewGroup;
	private void doAnim(Drawable drawable, int[] start_location,ImageButton btn) {
		// When isClean is set, old images are removed before the new animation starts, and the
		// finally block sets isClean back to true.
		if(!isClean){
			setAnim(drawable, start_location,btn);
		}
		else{
			try{
				animation_viewGroup.removeAllViews() ;
				isClean = false ;
				setAnim(drawable, start_location,btn);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			finally{
				isClean = true;
			}
		}
		

	}

	/**
	 * 创建动画层
	 */
	private FrameLayout createAnimLayout() {
		// Adding the layer to the decor view places it above the whole window content, at the
		// window's size.
		ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
		FrameLayout animLayout = new FrameLayout(this);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	/**
	 * 将View添加到动画层
	 */
	private View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location) {
		// The image is placed by margins at the given window coordinates and sized 90dp square.
		int x = location[0];
		int y = location[1];
		parent.addView(view);
		LayoutParams lp = new LayoutParams(dip2px(this, 90), dip2px(this, 90));
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setPadding(5, 5, 5, 5);
		view.setLayoutParams(lp);
		return view;
	}
	
	private int dip2px(Context context, float dpValue) {  
	    // Converts dp to pixels with rounding: 90dp at density 2.75 is 247.5, and adding 0.5
	    // before the cast gives 248 instead of truncating to 247.
	    final float scale = context.getResources().getDisplayMetrics().density;  
	    return (int) (dpValue * scale + 0.5f);  
	} 
	
	/**
	 * Neutral, up and down arrows for the sort buttons; their bounds are set once in initView.
	 */
	private Drawable filter_center,filter_top,filter_bottom;

	/**
	 * Milliseconds for each part of the fly-to-cart animation.
	 */
	private int AnimationDuration = 1000;
	/**
	 * numberAnimation counts the animations in flight; isClean marks that the overlay may be
	 * emptied.
	 */
	private int numberAnimation = 0;
	private boolean isClean = false;
	
	private void setAnim(Drawable drawable, int[] start_location,final ImageButton btn) {
		// Shrinks from 1.5 times its size to nothing, around a point near the image's top-left.
		final Animation scale_anim = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.1f) ;
		scale_anim.setDuration(AnimationDuration);
		scale_anim.setFillAfter(true);
		
		final ImageView iView = new ImageView(this);
		iView.setImageDrawable(drawable);
		final View view = addViewToAnimLayout(animation_viewGroup, iView, start_location);
		view.setAlpha(0.6f);
		// The translation is the offset from the start point to the cart button, both in window
		// coordinates, so the image ends over the button.
		int[] end_location = new int[2];
		goto_car.getLocationInWindow(end_location);
		int endX = end_location[0] - start_location[0];
		int endY = end_location[1] - start_location[1];
		Animation translateAnimX = new TranslateAnimation(0, endX, 0, endY);
		Animation rotate_anim = new RotateAnimation(0,180,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f) ;
		rotate_anim.setDuration(AnimationDuration);
		
		translateAnimX.setDuration(AnimationDuration);
		// true makes rotate, scale and move share one interpolator; fillAfter keeps the final
		// state until the views are removed.
		AnimationSet set = new AnimationSet(true);
		set.setFillAfter(true);
		set.addAnimation(rotate_anim);
		set.addAnimation(scale_anim);
		set.addAnimation(translateAnimX);
		
		set.setAnimationListener(new AnimationListener(){
				@Override
				public void onAnimationStart(Animation animation) {
					// The button is disabled while its animation runs.
					numberAnimation++;
					btn.setEnabled(false);
				}
					
				@Override
				public void onAnimationEnd(Animation animation) {
					// When the last running animation ends, a message to myHandler empties the
					// overlay on a later pass of the main thread instead of inside this callback.
					numberAnimation--;
					if(numberAnimation==0){
						ActivityCommonEvent.this.isClean = true;
						myHandler.sendEmptyMessage(0);
					}		

					btn.setEnabled(true);
				}
		
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
		});
		view.startAnimation(set);
	}
	
	@Override
	public void onLowMemory() {
		// Empties the overlay under low memory; isClean is set around the removal and cleared
		// again afterwards.
		ActivityCommonEvent.this.isClean = true;
		try{
			animation_viewGroup.removeAllViews() ;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		isClean = false ;
		super.onLowMemory();
	}

	private Handler myHandler = new Handler() {  
        @Override  
        public void handleMessage(Message msg) {  
        	// Message 0 empties the overlay and resets isClean; any error from the removal is
        	// ignored.
        	if(msg.what==0){
        		try{
    				animation_viewGroup.removeAllViews();
        		}
        		catch(Exception e){
        			
        		}
        		isClean = false;
        	}
        }  
   };
}
