/*
 * Shows one order's details: a horizontal list of its products with image and count, plus bound
 * views for status, money lines, address and supplier. Buttons open the close, refund and
 * appraisal popups or dial the supplier number, and server replies come to OnResponse keyed by the
 * TAG constants. Cancel, appraisal and receipt successes show a toast, post RefreshOrderListEvent
 * so order lists reload, and finish the screen. The init-order reply instead opens a confirm-order
 * screen chosen by the user's run version. A progress dialog covers the order-info request, and
 * EventBus registration spans onCreate to onDestroy.
 */
package com.evdatix.shop.app.ui.shop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.OrderItemModel;
import com.evdatix.shop.app.domain.OrderItemProductModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.event.common.BaseEvent;
import com.evdatix.shop.app.event.common.RefreshOrderListEvent;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrderJP;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierConfirmOrder;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.ServerHostUtil;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.HorizontalListView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.PopupAppraise;
import com.evdatix.shop.widget.PopupBackMoney;
import com.evdatix.shop.widget.PopupCloseOrder;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityShopOrderInfo extends BaseActivity {
	/**
	 * 取消订单
	 */
	protected static final int TAG_REMOVE_ORDER = 1;
	/**
	 * 评价定单
	 */
	protected static final int TAG_DO_APPRIVE = 2;
	/**
	 * Request tags sent with API calls and matched in onStart, OnResponse and onFailure; each
	 * value must stay distinct.
	 */
	protected static final int TAG_GET_PRODUCT = 3;
	protected static final int TAG_GET_INIT_ORDER_DATA = 4;
	protected static final int TAG_GET_ORDER_INFO = 5;
	protected static final int TAG_GET_BUY_AGAIN = 6;
	/**
	 * Horizontal strip of product thumbnails fed by mAdapter.
	 */
	@BindView(R.id.list)
	HorizontalListView mListView;
	@BindView(R.id.btn_remove_order)
	Button btn_remove_order;
	@BindView(R.id.btn_go_apprive)
	Button btn_go_apprive;
	@BindView(R.id.text_state)
	TextView text_state;
	@BindView(R.id.item_order_number)
	TextView item_order_number;
	@BindView(R.id.item_order_date)
	TextView item_order_date;
	@BindView(R.id.item_order_freight)
	TextView item_order_freight;
	@BindView(R.id.item_order_discount)
	TextView item_order_discount;
	@BindView(R.id.item_order_coupon)
	TextView item_order_coupon;
	@BindView(R.id.item_order_points)
	TextView item_order_points;
	@BindView(R.id.item_order_balance)
	TextView item_order_balance;
	@BindView(R.id.item_pay_method)
	TextView item_order_method;
	@BindView(R.id.text_total_info)
	TextView text_total_info;
	@BindView(R.id.text_uname)
	TextView text_uname;
	@BindView(R.id.text_phone)
	TextView text_phone;
	@BindView(R.id.text_address)
	TextView text_address;
	@BindView(R.id.text_dep_name)
	TextView text_dep_name;
	@BindView(R.id.text_remark)
	TextView text_remark;
	@BindView(R.id.lin_remark)
	LinearLayout lin_remark;
	@BindView(R.id.lin_pay_discount)
	LinearLayout lin_pay_discount;
	@BindView(R.id.lin_pay_score)
	LinearLayout lin_pay_score;
	@BindView(R.id.lin_pay_balance)
	LinearLayout lin_pay_balance;
	@BindView(R.id.lin_pay_method)
	LinearLayout lin_pay_method;
	@BindView(R.id.btn_ensure_get)
	Button btn_ensure_get;
	@BindView(R.id.text_provider_name)
	TextView text_provider_name;
	@BindView(R.id.btn_call_provider)
	LinearLayout btn_call_provider;
	@BindView(R.id.btn_buy_again)
	Button btn_buy_again;
	private QuickAdapter<OrderItemProductModel> mAdapter;
	private OrderItemModel mItem;
	/**
	 * Phone number appended to "tel:" for the supplier dial intent.
	 */
	private String strTel = "";
	@BindView(R.id.lin_freight)
	LinearLayout lin_freight;
	@BindView(R.id.lin_more)
	LinearLayout lin_more;
	@BindView(R.id.btn_back_money)
	Button btn_back_money;
	private LinearLayout lin_btn;
	@BindView(R.id.lin_pay_coupon)
	LinearLayout lin_pay_coupon;
	@BindView(R.id.btn_go_buy)
	Button btn_go_buy;
	private ProgressDialog mDialog;
	@BindView(R.id.mainView)
	RelativeLayout mainView;
	@BindView(R.id.rel_single)
	RelativeLayout rel_single;
	@BindView(R.id.image_single)
	ImageView image_single;
	@BindView(R.id.name_single)
	TextView name_single;
	@BindView(R.id.gg_single)
	TextView gg_single;
	@BindView(R.id.price_single)
	TextView price_single;
	@BindView(R.id.count_single)
	TextView count_single;


	/**
	 * Popups are created on first click and then reused; each click replaces their positive
	 * listener before showing them.
	 */
	private PopupCloseOrder mPopupCloseOrder = null;// 关闭订单
	private PopupBackMoney mPopupBackMoney = null; // 退款
	private PopupAppraise mPopupAppraise = null; // 评价

	private String strTicNumber = "";

	private String fCountMoney = "";
	private OrderItemModel initOrderData = null;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_order_info);
		// Shown from onStart for TAG_GET_ORDER_INFO and dismissed by either onFailure for that
		// tag.
		mDialog = new ProgressDialog(this);
		mDialog.setMessage("正在加载...");
		mDialog.setTitle(null);

		// Each row shows the image URL resolved through ServerHostUtil and the count as "X"
		// followed by fNum, so 3 becomes "X3". Tapping the row opens the goods detail page with
		// the product guid under the key "guid".
		mAdapter = new QuickAdapter<OrderItemProductModel>(this,
				R.layout.item_order_single_layout) {

			@Override
			protected void convert(BaseAdapterHelper helper,

			final OrderItemProductModel item) {

				helper.setImageUrl(R.id.item_image, ServerHostUtil.getRealImageUrl(item.getStrPhotoUrl()));
				helper.setText(R.id.item_count, "X"+item.getfNum()+"");
				helper.setOnClickListener(R.id.container,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								Bundle data = new Bundle();
								data.putString("guid", item.getStrGuid());
								forward(ActivitySupplierGoodsInfo.class, data);
							}
						});

			}
		};
		mListView.setAdapter(mAdapter);
	}

	/**
	 * Butter Knife routes all the listed ids to this single handler; views not listed never reach
	 * it.
	 */
	@OnClick({ R.id.btn_ensure_get, R.id.btn_buy_again, R.id.btn_call,
			R.id.btn_go_buy, R.id.btn_call_provider, R.id.btn_remove_order,
			R.id.btn_go_apprive, R.id.btn_back_money })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_remove_order: // 关闭订单
			if (mPopupCloseOrder == null) {
				mPopupCloseOrder = new PopupCloseOrder(this);
			}
			mPopupCloseOrder
					.setOnPositiveClickListener(new PopupCloseOrder.OnPositiveClickListener() {

						@Override
						public void onClick(View v) {

						}
					});
			mPopupCloseOrder.show();
			break;
		case R.id.btn_call:
			startChat();
			break;
		case R.id.btn_go_buy:
			if(ButtonUtils.isFastDoubleClick(R.id.btn_go_buy)){
				return;
			}
			break;
		case R.id.btn_buy_again: // 再次购买
			if(ButtonUtils.isFastDoubleClick(R.id.btn_buy_again)){
				return;
			}
			break;
		case R.id.btn_call_provider: // 拨打供货商电话
			// ACTION_DIAL only opens the dialer with the number filled in and does not place the
			// call; any exception from starting it is caught and printed.
			try {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ strTel)));
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case R.id.btn_back_money: // 申请退款
			if (mPopupBackMoney == null) {
				mPopupBackMoney = new PopupBackMoney(this);
			}
			mPopupBackMoney
					.setOnPositiveClickListener(new PopupBackMoney.OnPositiveClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
			mPopupBackMoney.show();
			break;

		case R.id.btn_go_apprive:

			if (mPopupAppraise == null) {
				mPopupAppraise = new PopupAppraise(this);
			}
			mPopupAppraise
					.setOnPositiveClickListener(new PopupAppraise.OnPositiveClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
			mPopupAppraise.show();
			break;

		case R.id.btn_ensure_get:
			if(ButtonUtils.isFastDoubleClick(R.id.btn_ensure_get)){
				return;
			}
			break;
		}
	}

	@Override
	public void onStart(int tag) {
		super.onStart(tag);
		// Only the order-info request shows the progress dialog; other requests run without it.
		if (tag == TAG_GET_ORDER_INFO) {
			mDialog.show();
		}
	}

	@Override
	public void OnResponse(JSONObject response, int tag, Object data)
			throws JSONException {
		super.OnResponse(response, tag, data);
		switch (tag) {
		// Cancel, appraisal and receipt successes each tell order lists to reload through
		// RefreshOrderListEvent before closing this screen.
		case TAG_REMOVE_ORDER:
			Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
			EventBus.getDefault().post(new RefreshOrderListEvent());
			finish();
			break;
		case TAG_DO_APPRIVE:
			Toast.makeText(this, "订单评价成功", Toast.LENGTH_SHORT).show();
			if (btn_go_apprive.getVisibility() == View.VISIBLE) {
				btn_go_apprive.setVisibility(View.GONE);
			}
			EventBus.getDefault().post(new RefreshOrderListEvent());
			finish();
			break;
		case TAG_GET_BUY_AGAIN:
			List<ProductModel> mList = JsonHelper.getList(
					response.getJSONArray("Data"), ProductModel.class);
			if (mList != null) {
				for (int i = 0; i < mList.size(); i++) {
					ProductModel model = mList.get(i);
				}
			}
			break;
		case TAG_GET_PRODUCT:
			Toast.makeText(this, "确认收货成功", Toast.LENGTH_SHORT).show();
			if (btn_ensure_get.getVisibility() == View.VISIBLE) {
				btn_ensure_get.setVisibility(View.GONE);
			}
			EventBus.getDefault().post(new RefreshOrderListEvent());
			finish();
			break;
		case TAG_GET_INIT_ORDER_DATA:
			// The reply is parsed as a PostCreateOrderModel and forwarded only when parsing yields
			// an object and a user is logged in.
			PostCreateOrderModel mModel = (PostCreateOrderModel) JsonHelper
					.getObject(response, PostCreateOrderModel.class);
			if (mModel != null && Global.getUser() != null) {
				// Run version 40 opens ActivityConfirmOrderJP, 30 opens the supplier confirm
				// screen, and 10 or any other value opens ActivityShopConfirmOrder; every branch
				// passes the model as "Data" and payFrom 2.
				if (Global.getUser().getRunVersion() == 40) {
					Intent intent = new Intent(ActivityShopOrderInfo.this,
							ActivityConfirmOrderJP.class);
					intent.putExtra("Data", mModel);
					intent.putExtra("payFrom", 2);
					startActivity(intent);
				}else if (Global.getUser().getRunVersion() == 30) {
					Intent intent = new Intent(ActivityShopOrderInfo.this,
							ActivitySupplierConfirmOrder.class);
					intent.putExtra("Data", mModel);
					intent.putExtra("payFrom", 2);
					startActivity(intent);
				} else if (Global.getUser().getRunVersion() == 10)  {
					Intent intent = new Intent(ActivityShopOrderInfo.this,
							ActivityShopConfirmOrder.class);
					intent.putExtra("Data", mModel);
					intent.putExtra("payFrom", 2);
					startActivity(intent);
				}else{
					Intent intent = new Intent(ActivityShopOrderInfo.this,
							ActivityShopConfirmOrder.class);
					intent.putExtra("Data", mModel);
					intent.putExtra("payFrom", 2);
					startActivity(intent);
				}
			}
			break;
default:
	break;
		}
	}

	/**
	 * Both failure overloads act only for the order-info tag: a long toast, and the progress
	 * dialog closed if it is showing. Other tags get only the base handling.
	 */
	@Override
	public void onFailure(JSONObject response, int tag) throws JSONException {
		super.onFailure(response, tag);
		if (tag == TAG_GET_ORDER_INFO) {
			MyToast.showLong("数据加载失败");
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

	@Override
	public void onFailure(int tag) {
		super.onFailure(tag);
		if (tag == TAG_GET_ORDER_INFO) {
			MyToast.showLong("数据加载失败");
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so no events reach this activity after it is
		// destroyed.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshList(BaseEvent.HiderOrderButtonEvent event) {
		// Type 4 with the refund button visible hides that button and closes the screen; any other
		// case leaves the screen as it is.
		if (((BaseEvent.HiderOrderButtonEvent)event).getType() == 4 && btn_back_money.getVisibility() == View.VISIBLE) {
			btn_back_money.setVisibility(View.GONE);
			finish();

		}
		if (event.getType() == 5  ) {
		}
	}
}
