/*
 * Shows the detail page for one supplier product and lets the user pick a spec, set a quantity,
 * add it to favorites and start an order. Each server call carries one of the TAG_ constants, and
 * onStart, OnResponse and both onFailure methods switch on that tag to update the page. initView
 * builds the pager, promotion and spec adapters that bindData later fills, so it must run before
 * any detail response is handled. initData asks for details using the guid from the intent.
 * Choosing a spec tag replaces strGuid and asks again, so the whole page is redrawn for that
 * variant. Buy now posts a one-item order as JSON, and a parsed reply opens
 * ActivitySupplierConfirmOrder with the current supplier code.
 */
package com.evdatix.shop.app.ui.supplier;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.AdvertiseAdapter;
import com.evdatix.shop.adapter.TagAdapter;
import com.evdatix.shop.app.db.ProductGGModel;
import com.evdatix.shop.app.domain.Advertise;
import com.evdatix.shop.app.domain.CreateOrderModel;
import com.evdatix.shop.app.domain.CreateOrderParentModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.event.shop.HomeFragEvent;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.NoScrollListView;
import com.evdatix.shop.widget.PopupCommonInfoWindow;
import com.evdatix.shop.widget.page_indicator.CirclePageIndicator;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class ActivitySupplierGoodsInfo extends BaseActivity {
	@BindView(R.id.ads_pager)
	ViewPager mViewPager;
	@BindView(R.id.ads_indicator)
    CirclePageIndicator mCirclePageIndicator;
	@BindView(R.id.goods_item_count)
	CarNumberView goods_item_count;
	@BindView(R.id.text_count)
	TextView text_count;
	@BindView(R.id.btn_collect)
	CheckBox btn_collect;

	@BindView(R.id.text_ruler_a)
	CheckBox text_ruler_a;
	@BindView(R.id.text_ruler_b)
	CheckBox text_ruler_b;
	@BindView(R.id.text_ruler_c)
	CheckBox text_ruler_c;
	@BindView(R.id.btn_buy_now)
	Button btn_buy_now;
	@BindView(R.id.btn_add_car)
	ImageButton btn_add_car;

	@BindView(R.id.rel_promotion)
	RelativeLayout rel_promotion;
	@BindView(R.id.text_product_name)
	TextView text_product_name;
	@BindView(R.id.text_nnum)
	TextView text_nnum;
	@BindView(R.id.lin_promotion)
	LinearLayout lin_promotion;
	@BindView(R.id.list_promotion)
	NoScrollListView list_promotion;
	private QuickAdapter<String> promotionAdapter;
	@BindView(R.id.image_empty)
	ImageView image_empty;
	@BindView(R.id.text_money_new)
	TextView text_money_new;
	@BindView(R.id.text_money_old)
	TextView text_money_old;
	@BindView(R.id.text_freight_info)
	TextView text_freight_info;
	@BindView(R.id.text_gg)
	TextView text_gg;
	@BindView(R.id.text_product_tedian)
	TextView text_product_tedian;
	@BindView(R.id.text_min_order)
	TextView text_min_order;
	@BindView(R.id.PromotionInfo)
	TextView PromotionInfo;
	@BindView(R.id.lin_gg)
	LinearLayout lin_gg;
	@BindView(R.id.lin_pop_info)
	LinearLayout lin_pop_info;
	@BindView(R.id.main_layout)
	FrameLayout mainLayout;
	@BindView(R.id.title)
	RelativeLayout title;

	private AdvertiseAdapter mAdsAdapter;
	private List<Advertise> mAdvertises = new ArrayList<Advertise>();

	/**
	 * 商品信息
	 */
	private ProductModel mProductModel;
	/**
	 * Request tags. Each callback below uses them to tell which call it belongs to, so every value
	 * must stay distinct.
	 */
	protected static final int TAG_ADD_PRODUCT_FAVORITES = 1;
	protected static final int TAG_GET_GOODS_DETAIL = 2;
	protected static final int TAG_GET_INIT_ORDER_DATA = 5;
	/** 商品编号 **/
	private String strGuid = "";

	/**
	 * 供应商编码
	 */
	private String strSupplierCode = "";

	@Override
	protected void initView() {
		setContentView(R.layout.activity_supplier_goods_info);
		// The adapter wraps the same mAdvertises list that bindData clears and refills, so
		// notifyDataSetChanged there is enough to show new images.
		mAdsAdapter = new AdvertiseAdapter(this, mAdvertises);
		WindowManager wm = this.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int swidth = dm.widthPixels;

		// The pager is made square with the screen width as both sides, so a 1080 px wide screen
		// gives a 1080 x 1080 image area.
		ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
		lp.width = swidth;
		lp.height = swidth;
		mViewPager.setLayoutParams(lp);

		mViewPager.setAdapter(mAdsAdapter);
		mCirclePageIndicator.setViewPager(mViewPager);

		/**
		 * 产品优惠信息
		 */
		promotionAdapter = new QuickAdapter<String>(this, R.layout.item_goods_promotion_info) {

			@Override
			protected void convert(BaseAdapterHelper helper, String data) {
				try {
					// Mark is the text before the first ':' and remark the text after it, so
					// "Full:Save 10" gives "Full" and "Save 10"; with no ':' substring throws and
					// the row shows no mark and the whole text as remark.
					helper.setText(R.id.mark, data.substring(0, data.indexOf(":")));
					helper.setText(R.id.remark, data.substring(data.indexOf(":") + 1, data.length()));
				}catch (StringIndexOutOfBoundsException e){
					e.printStackTrace();
					helper.setText(R.id.mark, "");
					helper.setText(R.id.remark, data);
				}
			}
		};
		list_promotion.setAdapter(promotionAdapter);

		//初始化规格选择框
		ggAdapter = new TagAdapter<>(this);
		// Single checked mode lets at most one spec tag be selected at a time.
		flow_layout_gg.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
		flow_layout_gg.setAdapter(ggAdapter);
		flow_layout_gg.setOnTagSelectListener(new OnTagSelectListener() {
			@Override
			public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
				if(selectedList != null && selectedList.size() > 0){
					String guidStr = "";
					// The loop keeps the guid of the last selected index, which in single mode is
					// the only one.
					for(int index:selectedList){
						ProductGGModel item = (ProductGGModel) parent.getAdapter().getItem(index);
						guidStr = item.getStrGuid();
					}
					// An empty guid skips the request. Otherwise the reply arrives under
					// TAG_GET_GOODS_DETAIL and rebinds the page for the chosen variant.
					if(!guidStr.equals("")){
						strGuid = guidStr;
						RequestParams params = new RequestParams();
						params.put("guid",strGuid);
						getApiEngine().getGoodsInfo(params,TAG_GET_GOODS_DETAIL);
					}
				}
			}
		});
	}

	@Override
	public void onStart(int tag) {
		super.onStart(tag);
		switch (tag) {
		case TAG_GET_GOODS_DETAIL:
			// Favorite and buy stay disabled while details load. OnResponse turns favorite back
			// on, and bindData turns buy on unless stock is "0".
			btn_collect.setEnabled(false);
			btn_buy_now.setEnabled(false);
			break;

		default:
			break;
		}
	}

	@Override
	public void OnResponse(JSONObject response, int tag, Object obj)
			throws JSONException {
		super.OnResponse(response, tag, obj);
		switch (tag) {
		case TAG_ADD_PRODUCT_FAVORITES:
			if(response.optString("Message") != null){
				Toast.makeText(this,response.optString("Message"),Toast.LENGTH_SHORT).show();
			}
			// A successful favorite request is the only place the box is set checked after a
			// click, because onClick reverts the click's own toggle.
			btn_collect.setChecked(true);
			btn_collect.setText("已收藏");
			break;
		case TAG_GET_GOODS_DETAIL://获取商品详情
			mProductModel = JsonHelper.getObject(
					response, ProductModel.class);
			if (mProductModel != null) {
				// Supplier type 3 uses the fixed code "0000". Other types take the product's own
				// code, which overrides any code passed in the intent.
				if(mProductModel.getnSupType() == 3){
					strSupplierCode = "0000";
				}else{
					strSupplierCode = mProductModel.getStrSupplierCode();
				}

				// getLocalData is empty, so this call currently does nothing before binding.
				getLocalData();
				//刷新UI
				bindData(mProductModel);
				btn_collect.setEnabled(true);
			}else{
				if(response.optString("Message") != null){
					Toast.makeText(this,response.optString("Message"),Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case TAG_GET_INIT_ORDER_DATA:
			// Unlike the other cases, this one shows a toast only when Message is non-empty.
			if(!response.optString("Message").equals("")){
				Toast.makeText(this,response.optString("Message"),Toast.LENGTH_SHORT).show();
			}
			//确认订单数据
			PostCreateOrderModel model = JsonHelper.getObject(response,PostCreateOrderModel.class);
			// The confirm screen receives the parsed order together with the supplier code and
			// payFrom set to 1.
			if(model != null){
				Bundle bundle = new Bundle();
				bundle.putSerializable("Data",model);
				bundle.putString("supplierCode",strSupplierCode);
				bundle.putInt("payFrom",1);
				forward(ActivitySupplierConfirmOrder.class,bundle);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		super.initData();
		/**
		 * 根据传值，点击哪个商品不同，进入详情时候根据商品guid来获取信息
		 */
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// The extras give "guid" and, optionally, "strSupplierCode". With no guid, no request
			// is sent and the page stays empty.
			strGuid = bundle.getString("guid");
			if(bundle.getString("strSupplierCode") != null){
				strSupplierCode = bundle.getString("strSupplierCode");
			}
			if(strGuid != null){
				RequestParams params = new RequestParams();
				params.put("guid",strGuid);
				getApiEngine().getGoodsInfo(params,TAG_GET_GOODS_DETAIL);
			}
		}
	}

	@Override
	public void onFailure(int tag) {
		// A failure with no body only disables buy. Favorite stays disabled from onStart because
		// nothing re-enables it here.
		super.onFailure(tag);
		switch (tag) {
		case TAG_GET_GOODS_DETAIL://获取商品详情
			btn_buy_now.setEnabled(false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(JSONObject response, int tag) throws JSONException {
		// A failure with a JSON body shows its Message for each known tag. A detail failure also
		// keeps buy disabled.
		super.onFailure(response, tag);
		switch (tag) {
		case TAG_ADD_PRODUCT_FAVORITES:
			if(response != null && response.optString("Message") != null){
				Toast.makeText(this,response.optString("Message"),Toast.LENGTH_SHORT).show();
			}
			break;
			
		case TAG_GET_GOODS_DETAIL://获取商品详情
			btn_buy_now.setEnabled(false);
			if(response != null && response.optString("Message") != null){
				Toast.makeText(this,response.optString("Message"),Toast.LENGTH_SHORT).show();
			}
			break;
			case TAG_GET_INIT_ORDER_DATA:
				if(response != null && response.optString("Message") != null){
					Toast.makeText(this,response.optString("Message"),Toast.LENGTH_SHORT).show();
				}
				break;
		default:
			break;
		}
	}

	@OnClick({R.id.lin_goto_car,R.id.lin_kefu,R.id.btn_add_car, R.id.goods_add_btn, R.id.goods_cut_btn,
			R.id.btn_buy_now, R.id.btn_collect,R.id.btn_back,R.id.lin_provider,R.id.btn_home,R.id.lin_pop_info})
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.lin_kefu:
				startChat();
				break;
		case R.id.btn_add_car://加入购物车
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.goods_cut_btn://购买数量减少
			// The quantity cannot go below the minimum order. With min "5", a count of 5 shows a
			// toast and stays 5, while 6 drops to 5. Without a minimum the floor is 1.
			// Integer.valueOf throws if the shown text is not a whole number.
			if(mProductModel == null) return;
			if(mProductModel.getnMinOrder() != null){
				//商品最小起订量 判断是否是最小订单量
				if(Integer.valueOf(goods_item_count.getText().toString()) <= Integer.valueOf(mProductModel.getnMinOrder())){
					MyToast.showLong("商品最小起订量为" + mProductModel.getnMinOrder());
					return;
				}
			}else{
				if(Integer.valueOf(goods_item_count.getText().toString()) == 1){
					return;
				}
			}
			goods_item_count.setText(goods_item_count.getNumber() - 1 + "");// 这里是商品详情页购买数量
			break;
		case R.id.goods_add_btn://购买数量增加
			// No upper limit is applied here, and stock is not checked.
			goods_item_count.setText(goods_item_count.getNumber() + 1 + "");// 这里是商品详情页购买数量
			break;
		case R.id.btn_collect:
			if (mProductModel != null) {
				// A CheckBox toggles itself before the click handler runs. Checked here therefore
				// means it was unchecked before. The handler undoes that toggle and sends the add
				// request, and the reply sets it checked. A click on an already checked box is
				// undone with a notice, so the user cannot remove a favorite from this screen.
				if(btn_collect.isChecked()){
					btn_collect.setChecked(false);
					RequestParams params = new RequestParams();
					params.put("strUserAccount",Global.getUser().getStrAccount());
					params.put("strProductGuid",mProductModel.getStrGuid());

					getApiEngine().addProductFavorites(params,TAG_ADD_PRODUCT_FAVORITES);

				}else{
					btn_collect.setChecked(true);
					Toast.makeText(this,"亲，你已经收藏了该商品！",Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.btn_buy_now://立即购买
			// ButtonUtils filters rapid repeat taps so only one confirm-order request is sent per
			// burst.
			if (!ButtonUtils.isFastDoubleClick(R.id.btn_buy_now)) {
				List<CreateOrderModel> mData = new ArrayList<>();
				CreateOrderModel model = new CreateOrderModel();
				if(mProductModel == null) return;
				model.setGuid(mProductModel.getStrGuid());//商品guid
				model.setNum(goods_item_count.getNumber());//商品数量
				mData.add(model);
				if(mData.size() == 0){
					Toast.makeText(this,"你想要购买的商品数量为0",Toast.LENGTH_SHORT).show();
					return;
				}
				getInitOrderData(mData);
			}
			break;
		case R.id.btn_home:
			// The event is posted before the main shop activity is raised. CLEAR_TOP finishes the
			// activities above it, and SINGLE_TOP reuses the existing instance instead of creating
			// a new one.
			EventBus.getDefault().post(new HomeFragEvent(0));
			Intent intent = new Intent(this, ActivityShopMain.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		case R.id.lin_goto_car:
			// Opens the supplier page for the current supplier code. That code may still be the
			// intent value if details have not loaded yet.
			Bundle bundle = new Bundle();
			bundle.putString("supplierCode",strSupplierCode);
			forward(ActivitySupplierInfo.class,bundle);
			break;
		case R.id.lin_provider:
			finish();
			break;
			case R.id.lin_pop_info:
				// The popup is created on first use and reused on later taps.
				if(mPopupCommonInfoWindow == null){
					mPopupCommonInfoWindow = new PopupCommonInfoWindow(this);
				}
				mPopupCommonInfoWindow.show();
				break;
		}
	}

	private PopupCommonInfoWindow mPopupCommonInfoWindow;

	//规格选择
	@BindView(R.id.flow_layout_gg)
	FlowTagLayout flow_layout_gg;
	private TagAdapter<ProductGGModel> ggAdapter;

	/**
	 * Wraps the items with the user's account and an empty order note, serializes them with Gson
	 * and posts them. OnResponse handles the reply under TAG_GET_INIT_ORDER_DATA.
	 */
	public void getInitOrderData(List<CreateOrderModel> mData){
		if(mData == null) return;
		CreateOrderParentModel parentModel = new CreateOrderParentModel();
		parentModel.setStrAccount(Global.getUser().getStrAccount());
		parentModel.setStrOrderDesc("");
		parentModel.setData(mData);

		Gson gson = new Gson();
		String jsondata = gson.toJson(parentModel);

		getApiEngine().postConfirmOrder(jsondata,TAG_GET_INIT_ORDER_DATA);

	}

	private void bindData(ProductModel model){
		// A model without a name leaves the previous view in place, and buy stays disabled from
		// onStart.
		if(model == null || model.getStrName() == null) return;
		if(model.getStrName() != null){
			text_product_name.setText(model.getStrName());
		}
		// Stock arrives as a string, and only the exact text "0" counts as out of stock. Anything
		// else, including null, enables buy and add to car.
		if("0".equals(model.getnNum())){
			image_empty.setVisibility(View.VISIBLE);
			btn_buy_now.setEnabled(false);

			btn_add_car.setImageResource(R.drawable.icon_add_car_gray);
			btn_add_car.setEnabled(false);
		}else{
			image_empty.setVisibility(View.GONE);
			btn_buy_now.setEnabled(true);

			btn_add_car.setImageResource(R.drawable.icon_car_red_big);
			btn_add_car.setEnabled(true);
		}
		// The quantity resets to the minimum order, or to 1, on every bind, including after each
		// spec change.
		if(model.getnMinOrder() != null){
			goods_item_count.setText(model.getnMinOrder());
		}else{
			goods_item_count.setText("1");
		}
		if(model.getnMinOrder() != null){
			text_min_order.setText(model.getnMinOrder() + "件起订");
		}
		if(model.getfMoney() != null){
			// fMoney is a string parsed with Double.valueOf and then formatted by MoneyFormate.
			// Text that is not numeric throws here.
			text_money_new.setText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(Double.valueOf(model.getfMoney()))));
		}
		if(model.getStrGG() != null){
			text_gg.setText(model.getStrGG());
		}
		// An empty reference price hides the old-price line, and a null one leaves it as it was.
		// Otherwise it is shown struck through.
		if(model.getfMoney_ck() != null){
			if(model.getfMoney_ck().equals("")){
				if(text_money_old.getVisibility() == View.VISIBLE){
					text_money_old.setVisibility(View.GONE);
				}
			}else{
				if(text_money_old.getVisibility() == View.GONE){
					text_money_old.setVisibility(View.VISIBLE);
				}
				text_money_old.setText("￥" + model.getfMoney_ck());
				// OR-ing keeps the paint's existing flags and adds only the strike-through.
				text_money_old.getPaint().setFlags(text_money_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
		}
		if(model.getStrFreight() != null){
			text_freight_info.setText(model.getStrFreight());
		}
		if(model.getnNum() != null){
			text_nnum.setText("库存：" + model.getnNum());
		}
		if(model.getStrRemark() != null){
			text_product_tedian.setText(model.getStrRemark());
			if(model.getStrRemark().equals("")){
				text_product_tedian.setVisibility(View.GONE);
			}else{
				text_product_tedian.setVisibility(View.VISIBLE);
			}
		}
		if(model.getbFavorites()){
			btn_collect.setChecked(true);
		}else{
			btn_collect.setChecked(false);
		}
		// Clearing first keeps a spec change from appending to the old images. The main photo
		// comes first, followed by the extra images in order.
		mAdvertises.clear();
		if(model.getStrPhotoUrl() != null){
			mAdvertises.add(new Advertise(model.getStrPhotoUrl()));
		}
		if(model.getImgs() != null && !model.getImgs().equals("")){
			for(int i=0;i<model.getImgs().size();i++){
				mAdvertises.add(new Advertise(model.getImgs().get(i)));
			}
		}
		if(model.getbFavorites()){
			btn_collect.setText("已收藏");
			btn_collect.setChecked(true);
		}else{
			btn_collect.setChecked(false);
			btn_collect.setText("收藏");
		}
		mAdsAdapter.notifyDataSetChanged();

		// When specs are hidden, the plain spec text is shown instead of the tag selector. When
		// they are shown, it is the reverse.
		if(!model.getIsShowGG()){
			if(flow_layout_gg.getVisibility() == View.VISIBLE){
				flow_layout_gg.setVisibility(View.GONE);
				text_gg.setVisibility(View.VISIBLE);
			}
		}else{
			flow_layout_gg.setVisibility(View.VISIBLE);
			text_gg.setVisibility(View.GONE);
		}

		if(model.getTypeInfos() != null){
			// The spec list is read from mProductModel, which is the same object OnResponse passed
			// in as model.
			ggAdapter.onlyAddAll(mProductModel.getTypeInfos());
			ggAdapter.notifyDataSetChanged();
		}

		if(model.getPromotionRemarks() != null){
			// The promotion section is hidden when the list is null or empty. Otherwise the rows
			// are replaced, not appended.
			if(model.getPromotionRemarks().size() == 0){
				if(lin_promotion.getVisibility() == View.VISIBLE){
					lin_promotion.setVisibility(View.GONE);
				}
			}else{
				if(lin_promotion.getVisibility() == View.GONE){
					lin_promotion.setVisibility(View.VISIBLE);
				}
				promotionAdapter.clear();
				promotionAdapter.addAll(model.getPromotionRemarks());
				promotionAdapter.notifyDataSetChanged();
			}
		}else{
			lin_promotion.setVisibility(View.GONE);
		}

		// The three read-only checkboxes mirror the product's bHour, bMbp and bSafe flags.
		if(model.getbHour()){
			text_ruler_a.setChecked(true);
		}else{
			text_ruler_a.setChecked(false);
		}
		if(model.getbMbp()){
			text_ruler_b.setChecked(true);
		}else{
			text_ruler_b.setChecked(false);
		}
		if(model.getbSafe()){
			text_ruler_c.setChecked(true);
		}else{
			text_ruler_c.setChecked(false);
		}

		// The service-info row, which opens the popup, shows only when at least one of the three
		// flags is true.
		if(!model.getbHour() && !model.getbMbp() && !model.getbSafe()){
			lin_pop_info.setVisibility(View.GONE);
		}else{
			lin_pop_info.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Called after each parsed detail response and before bindData, but its body is empty.
	 */
	public void getLocalData(){

	}
}
