/*
 * Shows a paged list of the signed-in user's orders for one status filter and lets the user act on
 * each order from its row. initView builds a QuickAdapter whose convert method picks the status
 * label and the visible buttons from the order type and state, and wires each button to an API
 * request or a confirm popup. Each request carries one of the TAG constants, and its reply comes
 * back through OnResponse or onFailure, which fill or extend the adapter, or show a toast and
 * reload the first page. The scroll listener pages forward using pageIndex, TotalPage and the
 * adapter count, and a RefreshOrderListEvent posted on EventBus also reloads.
 */
package com.evdatix.shop.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.OrderItemModel;
import com.evdatix.shop.app.domain.OrderItemProductModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.event.HomeFragEvent;
import com.evdatix.shop.app.event.common.RefreshOrderListEvent;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrder;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrderJP;
import com.evdatix.shop.app.ui.activity.ActivityGoodsInfo;
import com.evdatix.shop.app.ui.activity.ActivityMain;
import com.evdatix.shop.app.ui.activity.ActivityOrderBackMoney;
import com.evdatix.shop.app.ui.activity.ActivityOrderInfo;
import com.evdatix.shop.global.DeviceUtil;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.PopupAppraise;
import com.evdatix.shop.widget.PopupBackMoney;
import com.evdatix.shop.widget.PopupCloseOrder;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The initView, lazyLoad, initData, OnResponse and onFailure overrides, and the getApiEngine,
 * getInflater and forward calls, all come from the superclass chain.
 */
public class FragmentOrderList extends BaseFragment{
	/**
	 * Sent as strState in every list request, both first page and later pages, so one instance
	 * only ever lists one status.
	 */
	private String status;// 订单的状态,用于请求时过滤

	/**
	 * The three popups are built on first use and then reused for every row; their confirm
	 * listener is set again on each button tap so it acts on the row last tapped.
	 */
	private SmartRefreshLayout smartRefreshLayout;
	private MultiStateListView mListView;
	private PopupCloseOrder mPopupCloseOrder;
	private PopupAppraise mPopupAppraise;
	private PopupBackMoney mPopupBackMoney;
	/**
	 * Set when the refund popup is confirmed; onActivityResult removes this row from the adapter
	 * when request code 1 returns RESULT_OK.
	 */
	private int CurIndex = -1;//当前位置记录
	/**
	 * Zero-based page of the next or last list request: reset to 0 on each refresh, raised by one
	 * before a load-more request and lowered by one when that request fails, so the next scroll
	 * asks for the same page again.
	 */
	private int pageIndex = 0;
	/**
	 * Orders asked for per request; it is also the divisor for TotalPage and the step in the
	 * scroll check that a page came back whole.
	 */
	private int pageSize = 10;
	//记录总数量
	private int Count=0;
	//总页数
	private int TotalPage=0;

	/**
	 * Request tags: each API call passes one, and OnResponse and onFailure switch on it, so every
	 * tag must be distinct.
	 */
	protected static final int TAG_REFRESH = 1;
	protected static final int TAG_LOAD_MORE = 2;
	protected static final int TAG_DO_ORDER_APPRISE = 3;
	protected static final int TAG_REMOVE_ORDER = 4;
	protected static final int TAG_GET_PRODUCT = 5;
	protected static final int TAG_GET_INIT_ORDER_DATA = 6;
	protected static final int TAG_GET_BUY_AGAIN = 7;
	/** 适配器 */
	private QuickAdapter<OrderItemModel> mAdapter;


	/**
	 * The status goes both into the field and into the arguments bundle, because when the system
	 * rebuilds the fragment it restores only the arguments.
	 */
	public static FragmentOrderList getInstance(String status){
		FragmentOrderList fragment = new FragmentOrderList();
		fragment.status = status;
		Bundle args = new Bundle();
		args.putString("status", status);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View initView(Bundle savedInstanceState) {
		// After such a rebuild the field is null and the value is read back from the arguments.
		if (status == null && getArguments() != null) status = getArguments().getString("status");
		View view = getInflater().inflate(R.layout.fragment_order_all, null);
		mListView = (MultiStateListView) view.findViewById(R.id.list);
		smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);

		// Tapping the empty view posts HomeFragEvent(0) and brings ActivityMain forward; CLEAR_TOP
		// with SINGLE_TOP reuses a running ActivityMain and drops the activities above it.
		mListView.setEmptyView(R.layout.custom_empty_user_order,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EventBus.getDefault().post(new HomeFragEvent(0));
						Intent intent=new Intent(getActivity(),ActivityMain.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP );
						startActivity(intent);
					}
				});
		// Shown by startRefresh when no network is available.
		mListView.setErrorView(R.layout.custom_error_view);
		// convert runs for every bound row, and rows are recycled, so each state branch below sets
		// the visibility of all six action buttons rather than only the ones it shows.
		mAdapter = new QuickAdapter<OrderItemModel>(getActivity(), R.layout.item_my_order) {
			@Override
			protected void convert(final BaseAdapterHelper helper, final OrderItemModel item) {
				helper.setText(R.id.text_order_number, item.getStrTicketNum());
				// equals is called on the getter result, so a null order type or state throws
				// NullPointerException here; type "3" orders never show pay, close, refund or
				// buy-again, only confirm receipt in state "30" and comment in state "40".
				if (item.getStrOrderType().equals("3")){
					if(item.getnState().equals("15")){
						helper.setText(R.id.text_order_status, "拼货中");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					} else if(item.getnState().equals("20")){
						helper.setText(R.id.text_order_status, "待发货");
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("30")){
						helper.setText(R.id.text_order_status, "待收货");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							// In state "30" the row shows the paid total, like the other states.
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("40")){
						helper.setText(R.id.text_order_status, "待评价");
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}else if(item.getnState().equals("99")){
						helper.setText(R.id.text_order_status, "已完成");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("-20")){
						helper.setText(R.id.text_order_status, "已退款");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("-30")){
						helper.setText(R.id.text_order_status, "退款中");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("-10")){
						helper.setText(R.id.text_order_status, "已关闭");
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else{
						helper.setText(R.id.text_order_status, "");
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
				}else{
					// For all other types: "10" shows pay and close, "20" buy again and refund,
					// "30" confirm receipt and refund, "40" buy again and comment, and "-20",
					// "-30", "-10" and "99" show buy again only.
					if (item.getnState().equals("10")) {
						helper.setText(R.id.text_order_status, "待付款");
						helper.getView(R.id.btn_go_pay).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						helper.setVisible(R.id.btn_buy_again,false);
						if (item.getfPayTotalMoney() != null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					} else if (item.getnState().equals("20")) {
						helper.setText(R.id.text_order_status, "待发货");
						helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.VISIBLE);
						if (item.getfPayTotalMoney() != null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("30")){
						helper.setText(R.id.text_order_status, "待收货");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							// Same as the type "3" table: state "30" shows the paid total.
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("40")){
						helper.setText(R.id.text_order_status, "待评价");
						helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("-20")){
						helper.setText(R.id.text_order_status, "已退款");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("-30")){
						helper.setText(R.id.text_order_status, "退款中");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else if(item.getnState().equals("-10")){
						helper.setText(R.id.text_order_status, "已关闭");
						helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}else if(item.getnState().equals("99")){
						helper.setText(R.id.text_order_status, "已完成");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
					else{
						// For an unknown state the status is cleared and all buttons are hidden,
						// and the paid amount is set from this order.
						helper.setText(R.id.text_order_status, "");
						helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
						helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
						helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
						helper.getView(R.id.btn_comment).setVisibility(View.GONE);
						helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
						helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
						if(item.getfPayTotalMoney()!=null) {
							helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
						}
					}
				}
				// Exactly one product shows the detail block with name, price, photo, count and
				// spec; any other count, zero included, shows the horizontal strip fed by
				// gridAdapter instead.
				if(item.getProducts().size()==1){
					final OrderItemProductModel singleModel = (OrderItemProductModel) item.getProducts().get(0);
					//根据订单数隐藏与显示头部商品图片区
					helper.getView(R.id.horizon_list).setVisibility(View.GONE);
					helper.getView(R.id.rel_single).setVisibility(View.VISIBLE);
					if(singleModel.getStrName()!=null) {
						helper.setText(R.id.name_single, singleModel.getStrName());
					}
					if(singleModel.getfMoney()!=null) {
						// Appending "" turns the value into text for setText whatever its type.
						helper.setText(R.id.price_single, singleModel.getfMoney() + "");
					}
					final ImageView image_single = helper.getView(R.id.image_single);
					// With a null photo URL no load is started for this row.
					if(singleModel.getStrPhotoUrl()!=null) {
						// RGB_565 keeps two bytes per pixel instead of four; the default icon
						// shows while loading and again if the load fails.
						Picasso.with(context).
								load(singleModel.getStrPhotoUrl())
								.config(Bitmap.Config.RGB_565)//采用RGB_565
								.transform(new CropSquareTransformation())
								.placeholder(R.drawable.icon_product_default)//预加载图片
								.error(R.drawable.icon_product_default)
								.into(image_single);
					}

					if(singleModel.getfNum()!=null) {
						helper.setText(R.id.count_single, singleModel.getfNum() + "");
					}
					if(singleModel.getStrGG()!=null){
						helper.setText(R.id.gg_single,singleModel.getStrGG());
					}
				}else{
					helper.getView(R.id.rel_single).setVisibility(View.GONE);
					helper.getView(R.id.horizon_list).setVisibility(View.VISIBLE);
					// A fresh gridAdapter is built on each bind, holding this order's product
					// list.
					helper.setAdapter(R.id.horizon_list,new gridAdapter(getActivity(),item.getProducts()));
				}

				//再次购买
				helper.setOnClickListener(R.id.btn_buy_again, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A tap that ButtonUtils.isFastDoubleClick reports as too quick is
						// dropped, so one tap sends one request.
						if(ButtonUtils.isFastDoubleClick(R.id.btn_buy_again)){
							return;
						}else{
							RequestParams p=new RequestParams();
							p.put("orderNo", item.getStrTicketNum());
							// The reply comes back under TAG_GET_BUY_AGAIN.
							getApiEngine().getOrderBuyAgain(p,TAG_GET_BUY_AGAIN);
						}
					}
				});

				//立即支付
				helper.setOnClickListener(R.id.btn_go_pay, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(ButtonUtils.isFastDoubleClick(R.id.btn_go_pay)){
							return;
						}else{
							RequestParams p=new RequestParams();
							p.put("orderNo", item.getStrTicketNum());
							// This only fetches the order data; the reply under
							// TAG_GET_INIT_ORDER_DATA opens the confirm page.
							getApiEngine().getConfirmOrder(p,TAG_GET_INIT_ORDER_DATA);
						}
					}
				});

				//申请退款
				helper.setOnClickListener(R.id.btn_back_money, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(ButtonUtils.isFastDoubleClick(R.id.btn_back_money)){
							return;
						}else{
							if (mPopupBackMoney==null){
								mPopupBackMoney = new PopupBackMoney(getActivity());
							}
							// Set on every tap so the listener captures this row's item and
							// helper, not those of the row that first built the popup.
							mPopupBackMoney.setOnPositiveClickListener(new PopupBackMoney.OnPositiveClickListener() {
								@Override
								public void onClick(View v) {
									// Read at confirm time, because the row's position can change
									// between bind and tap.
									CurIndex =helper.getPosition();

									Bundle bundle = new Bundle();
									bundle.putString("orderNumber", item.getStrTicketNum());
									// The refund amount is the Alipay part plus the balance part,
									// rounded by mSave2 and then formatted, for example "12.5" and
									// "3.25" give 15.75. A null part counts as 0; Double.valueOf
									// throws NumberFormatException on text that is not a number.
									bundle.putString("money",MoneyFormate.mFormate(MoneyFormate.mSave2((item.getfPayOnlineALi()!=null?Double.valueOf(item.getfPayOnlineALi()):0)+
											(item.getfPayYE()!=null?Double.valueOf(item.getfPayYE()):0))));
									// Opens the refund screen with the order number and the
									// formatted amount.
									forward(ActivityOrderBackMoney.class, bundle);
								}
							});

							mPopupBackMoney.show();
						}
					}
				});

				//关闭订单
				helper.setOnClickListener(R.id.btn_remove_order, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(ButtonUtils.isFastDoubleClick(R.id.btn_remove_order)){
							return;
						}else{
							if (mPopupCloseOrder == null) {
								mPopupCloseOrder = new PopupCloseOrder(getActivity());
							}

							// Confirming sends the close request; success toasts and reloads the
							// first page, failure shows the server message.
							mPopupCloseOrder.setOnPositiveClickListener(new PopupCloseOrder.OnPositiveClickListener() {
								@Override
								public void onClick(View v) {
									RequestParams p=new RequestParams();
									p.put("orderNo", item.getStrTicketNum());
									getApiEngine().getDoRemoveOrder(p,TAG_REMOVE_ORDER);
								}
							});
							mPopupCloseOrder.show();
						}
					}
				});

				//查看详情
				helper.setOnClickListener(R.id.container, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Type "3" orders ignore taps on the row; all others open the detail
						// screen.
						if (item.getStrOrderType().equals("3")){
							//类型3的订单不打开详情
						}else{
							Bundle bundle = new Bundle();
							// The whole order goes into the bundle, which compiles only because
							// OrderItemModel is Serializable.
							bundle.putSerializable("data", item);
							forward(ActivityOrderInfo.class, bundle);
						}
					}
				});

				//评价
				helper.setOnClickListener(R.id.btn_comment, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(ButtonUtils.isFastDoubleClick(R.id.btn_comment)){
							return;
						}else{
							if (mPopupAppraise == null) {
								mPopupAppraise = new PopupAppraise(getActivity());
							}

							// The three ratings are read from the popup when confirm is pressed,
							// the text content is sent empty, and Global.getUser() must not be
							// null at that point.
							mPopupAppraise.setOnPositiveClickListener(new PopupAppraise.OnPositiveClickListener() {
								@Override
								public void onClick(View v) {
									RequestParams p=new RequestParams();
									p.put("strTicketNum", item.getStrTicketNum());
									p.put("strAccount", Global.getUser().getStrAccount());
									p.put("sQuality", mPopupAppraise.getRating1());
									p.put("sSpeed", mPopupAppraise.getRating2());
									p.put("sAttitude", mPopupAppraise.getRating3());
									p.put("strContent", "");
									getApiEngine().doOrderApprise(p,TAG_DO_ORDER_APPRISE);
								}
							});

							mPopupAppraise.show();
						}
					}
				});

				//确认收货
				helper.setOnClickListener(R.id.btn_ensure_get, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(ButtonUtils.isFastDoubleClick(R.id.btn_ensure_get)){
							return;
						}else{
							RequestParams p=new RequestParams();
							// Confirm receipt sends the order number under ticketNo, where pay,
							// close and buy again use orderNo.
							p.put("ticketNo", item.getStrTicketNum());
							p.put("strAccount", Global.getUser().getStrAccount());
							getApiEngine().doEnsureGetProduct(p,TAG_GET_PRODUCT);
						}
					}
				});
			}

		};
		mListView.setAdapter(mAdapter);
		// Loads the next page when the last row becomes visible.
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// At the end of the list the next page is asked for, while one is left and the last one came whole.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
						&& pageIndex + 1 < TotalPage && mAdapter.getCount() >= (pageIndex + 1) * pageSize) {
					// Example: pageIndex 0, TotalPage 3, 10 rows gives 1 < 3 and 10 >= 10, so page
					// 1 is asked for; until it arrives the adapter still holds 10 rows and 10 >=
					// 20 fails, so more scroll events send no duplicate; at 30 rows pageIndex 2
					// gives 3 < 3 and paging stops.
					pageIndex++;
					RequestParams p = new RequestParams();
					p.put("strAccount", Global.getUser().getStrAccount());
					p.put("strState", status);
					p.put("nPageIndex", pageIndex);
					p.put("nPageSize", pageSize);
					getApiEngine().getCommonListData("api/Orders/GetOrderList", p, TAG_LOAD_MORE);
				}
			}
		});

		// The first page is requested at once, and again through startRefresh 500 ms later.
		initPullRefreshComponent();

		//延迟检查网络状态
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startRefresh();
			}
		}, 500);

		return view;
	}

	//开始刷新
	public void startRefresh(){
		// With the network down it shows a toast and the error view; else it loads the first page
		// again.
		if (!DeviceUtil.isNetworkAvailable()){
			//网络连接错误
			Toast.makeText(getActivity(), "网络连接错误，数据加载失败", Toast.LENGTH_SHORT).show();
			// Any rows already in the adapter are left as they were.
			mListView.showErrorView();
		}else{
			initPullRefreshComponent();
		}
	}


	/**
	 * 请求第一页订单数据
	 *
	 */
	private void initPullRefreshComponent(){
		RequestParams p=new RequestParams();
		// Reset before the request so later scroll loads count on from the first page.
		pageIndex=0;
		p.put("strAccount", Global.getUser().getStrAccount());
		p.put("strState", status);
		p.put("nPageIndex", pageIndex);
		p.put("nPageSize", pageSize);
		getApiEngine().getCommonListData("api/Orders/GetOrderList",p,TAG_REFRESH);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK removes the row at CurIndex; any other result leaves
		// the list as it is.
		if(requestCode==1){
			if(resultCode==getActivity().RESULT_OK){
				mAdapter.remove(CurIndex);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void OnResponse(JSONObject response, int tag, Object context) throws JSONException {
		super.OnResponse(response, tag, context);
		switch (tag) {
			case TAG_REFRESH:
				// optInt gives 0 when Count is absent, while getJSONArray throws JSONException
				// when Data is absent, which this method passes on.
				Count = response.optInt("Count");
				// Page count at pageSize orders per page, rounded up: Count 23 gives 3 pages, Count
				// 20 gives 2, Count 0 gives 0.
				TotalPage = (Count%pageSize==0)?(Count/pageSize):(Count/pageSize+1);
				List<OrderItemModel> dataModelList = JsonHelper.getList(response.getJSONArray("Data"), OrderItemModel.class);
				if(dataModelList != null){
					// An empty first page shows the empty view; the adapter is still cleared
					// below, so old rows go away.
					if(dataModelList.size() == 0){
						 mListView.showEmptyView();
					}
					// Clear then add replaces every row, so a refresh after paging keeps only the
					// first page.
					mAdapter.clear();
					mAdapter.addAll(dataModelList);
					mAdapter.notifyDataSetChanged();
				}
				handleEmptyData();
				break;
			case TAG_LOAD_MORE:
				Count = response.optInt("Count");
				// Same page count rule as the refresh case.
				TotalPage = (Count%pageSize==0)?(Count/pageSize):(Count/pageSize+1);
				// Load more appends to the rows already shown and recomputes TotalPage from the
				// new Count.
				ArrayList<OrderItemModel> addList = JsonHelper.getList(response.getJSONArray("Data"), OrderItemModel.class);
				if(addList != null){
					mAdapter.addAll(addList);
					mAdapter.notifyDataSetChanged();
				}
				break;
			case TAG_DO_ORDER_APPRISE:
				Toast.makeText(getActivity(), "订单评价成功", Toast.LENGTH_SHORT).show();
				// Each successful action reloads the first page so the row's state and buttons
				// match the server.
				startRefresh();
				break;
			case TAG_REMOVE_ORDER:
				Toast.makeText(getActivity(), "订单取消成功", Toast.LENGTH_SHORT).show();
				startRefresh();
				break;
			case TAG_GET_PRODUCT:
				Toast.makeText(getActivity(), "确认收货成功", Toast.LENGTH_SHORT).show();
				startRefresh();
				break;

			case TAG_GET_BUY_AGAIN:
				// The product list is parsed here and not kept.
				JsonHelper.getList(response.getJSONArray("Data"), ProductModel.class);
				break;

			case TAG_GET_INIT_ORDER_DATA:
				// Users whose type is "4" go to ActivityConfirmOrderJP and all others to
				// ActivityConfirmOrder, both with payFrom 2; with no data or no user nothing
				// opens.
				PostCreateOrderModel mData = (PostCreateOrderModel) JsonHelper.getObject(response, PostCreateOrderModel.class);
				if(mData!=null&&Global.getUser()!=null){
					if (Global.getUser().getUserType().equals("4")){
						Intent intent=new Intent(getActivity(), ActivityConfirmOrderJP.class);
						intent.putExtra("Data",mData);
						intent.putExtra("payFrom",2);
						startActivity(intent);
					} else{
						Intent intent=new Intent(getActivity(), ActivityConfirmOrder.class);
						intent.putExtra("Data",mData);
						intent.putExtra("payFrom",2);
						startActivity(intent);
					}
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onFailure(int tag) {
		// Only a load-more failure moves pageIndex back, so the next scroll retries that page.
		if (tag == TAG_LOAD_MORE) pageIndex--;
	}

	@Override
	public void onFailure(final JSONObject response, int tag) throws JSONException {
		// optString never returns null, so has("Message") decides whether the server message is
		// shown.
		super.onFailure(response, tag);
		switch (tag) {
			case TAG_REFRESH:
				Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
				break;
			case TAG_LOAD_MORE:
				// Moves pageIndex back so the failed page is asked for again.
				pageIndex--;
				Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
				break;
			case TAG_DO_ORDER_APPRISE:
				if(response!=null) {
					if(response.has("Message")&&response.optString("Message")!=null) {
						MyToast.showLong(response.optString("Message"));
					}
				}
				break;
			case TAG_REMOVE_ORDER:
				if(response!=null) {
					if(response.has("Message")&&response.optString("Message")!=null) {
						MyToast.showLong(response.optString("Message"));
					}
				}
				break;
			case TAG_GET_PRODUCT:
				if(response!=null) {
					if(response.has("Message")&&response.optString("Message")!=null) {
						MyToast.showLong(response.optString("Message"));
					}
				}
				break;

			case TAG_GET_INIT_ORDER_DATA:
				if(response!=null) {
					if(response.has("Message")&&response.optString("Message")!=null) {
						MyToast.showLong(response.optString("Message"));
					}
				}
				break;

			default:
				break;
		}

	}

	@Override
	protected void lazyLoad() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so refresh events reach the fragment for
		// its whole life and the bus keeps no reference after it ends.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initData() {
		super.initData();
	}

	/**
	 * ThreadMode.MAIN delivers on the UI thread, which startRefresh needs because it touches
	 * views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshList(RefreshOrderListEvent event){
		startRefresh();
	}

	//元数据为空
	public void handleEmptyData(){}

	/**
	 * Inner class so its click handler can call the fragment's forward; each cell shows one
	 * product's photo and quantity and opens that product's details.
	 */
	class gridAdapter extends BaseAdapter {

		private Context context;
		private List<OrderItemProductModel> gridList;


		public gridAdapter(Context context, List<OrderItemProductModel> gridList) {
			this.context = context;
			this.gridList = gridList;
		}

		@Override
		public int getCount() {
			// Counts the order's products; a null list throws NullPointerException.
			return gridList.size();
		}

		@Override
		public Object getItem(int position) {
			return gridList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			final ViewHolder1 holder;
			// The cell layout is inflated only when no view is recycled; the holder in the tag
			// saves repeated findViewById calls.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_order_single_layout, null);
				holder = new ViewHolder1();
				holder.tv_image = (ImageView) view.findViewById(R.id.item_image);
				holder.tv_count = (TextView) view.findViewById(R.id.item_count);
				holder.container = (LinearLayout) view.findViewById(R.id.container);
				view.setTag(holder);
			} else {
				holder = (ViewHolder1) view.getTag();
			}
			final OrderItemProductModel item =gridList.get(i);
			Picasso.with(context).
					load(gridList.get(i).getStrPhotoUrl())
					.config(Bitmap.Config.RGB_565)//采用RGB_565
					.transform(new CropSquareTransformation())
					.placeholder(R.drawable.icon_product_default)//预加载图片
					.error(R.drawable.icon_product_default)
					.into(holder.tv_image);
			// Shows the quantity after a times sign, for example a count of 2 gives "×2".
			holder.tv_count.setText("×" +item.getfNum());
			// Set on each call so a recycled cell opens the product now bound to it, identified by
			// its guid.
			holder.container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("guid", item.getStrGuid());
					forward(ActivityGoodsInfo.class, bundle);
				}
			});
			return view;
		}

	}
	/**
	 * Holds the three child views of a strip cell, stored as the cell's tag.
	 */
	class ViewHolder1 {
		ImageView tv_image;
		TextView tv_count;
		LinearLayout container;
	}
}
