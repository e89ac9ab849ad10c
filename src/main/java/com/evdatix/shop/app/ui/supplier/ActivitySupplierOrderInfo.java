/*
 * Shows the details of one supplier order and carries out the actions allowed on it. initData
 * reads the order passed in the intent under "data" and asks the server for its full details,
 * tagged TAG_GET_ORDER_INFO. Each request's task id routes it back to onStart, OnResponse or
 * onFailure. The order-info response fills the views and picks which action buttons show from the
 * order state, source and payment type. Button clicks send further tagged requests, some after a
 * confirm popup. Cancel, appraise and confirm-receipt successes post RefreshOrderListEvent and
 * close the screen. The screen is registered with EventBus from onCreate to onDestroy.
 */
package com.evdatix.shop.app.ui.supplier;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.evdatix.shop.app.ui.activity.ActivityOrderBackMoney;
import com.evdatix.shop.app.ui.activity.ActivityOrderProductList;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.ServerHostUtil;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.widget.HorizontalListView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.PopupAppraise;
import com.evdatix.shop.widget.PopupBackMoney;
import com.evdatix.shop.widget.PopupCloseOrder;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
  * @ClassName: ActivitySupplierOrderInfo
  * @Description: 供应商订单详情
 */
public class ActivitySupplierOrderInfo extends BaseActivity {

	@BindView(R.id.mainView)
	RelativeLayout mainView;
	@BindView(R.id.item_order_number)
	TextView item_order_number;
	@BindView(R.id.item_order_date)
	TextView item_order_date;
	@BindView(R.id.text_state)
	TextView text_state;
	@BindView(R.id.text_uname)
	TextView text_uname;
	@BindView(R.id.text_phone)
	TextView text_phone;
	@BindView(R.id.text_address)
	TextView text_address;
	@BindView(R.id.text_dep_name)
	TextView text_dep_name;
	@BindView(R.id.price_single)
	TextView price_single;
	@BindView(R.id.image_single)
	ImageView image_single;
	@BindView(R.id.name_single)//名称
	TextView name_single;
	@BindView(R.id.gg_single)//规格
	TextView gg_single;
	@BindView(R.id.count_single)//份数
	TextView count_single;
	@BindView(R.id.text_total_info)
	TextView text_total_info;
	@BindView(R.id.item_pay_method)
	TextView item_order_method;
	@BindView(R.id.lin_pay_method)
	LinearLayout lin_pay_method;
	@BindView(R.id.lin_pay_balance)
	LinearLayout lin_pay_balance;
	@BindView(R.id.lin_pay_score)
	LinearLayout lin_pay_score;
	@BindView(R.id.lin_pay_coupon)
	LinearLayout lin_pay_coupon;
	@BindView(R.id.item_order_freight)
	TextView item_order_freight;
	@BindView(R.id.item_order_balance)
	TextView item_order_balance;
	@BindView(R.id.text_remark)
	TextView text_remark;
	@BindView(R.id.btn_buy_again)
	Button btn_buy_again;
	@BindView(R.id.btn_call_provider)
	LinearLayout btn_call_provider;
	@BindView(R.id.text_provider_name)
	TextView text_provider_name;
	@BindView(R.id.item_order_coupon)
	TextView item_order_coupon;
	@BindView(R.id.rel_single)
	RelativeLayout rel_single;
	@BindView(R.id.list)
	HorizontalListView mListView;
	@BindView(R.id.lin_more)
	LinearLayout lin_more;
	@BindView(R.id.btn_go_buy)
	Button btn_go_buy;
	@BindView(R.id.item_order_points)
	TextView item_order_points;
	@BindView(R.id.lin_remark)
	LinearLayout lin_remark;
	@BindView(R.id.lin_pay_discount)
	LinearLayout lin_pay_discount;
	@BindView(R.id.item_order_discount)
	TextView item_order_discount;
	@BindView(R.id.btn_back_money)
	Button btn_back_money;
	@BindView(R.id.btn_ensure_get)
	Button btn_ensure_get;
	@BindView(R.id.lin_freight)
	LinearLayout lin_freight;
	@BindView(R.id.btn_remove_order)
	Button btn_remove_order;
	@BindView(R.id.btn_go_apprive)
	Button btn_go_apprive;

	/**
	 * Loading dialog, shown only by onStart for TAG_GET_ORDER_INFO and dismissed by that tag's
	 * response or either onFailure overload.
	 */
	private ProgressDialog mDialog;
	/**
	 * Feeds the horizontal list used when the order has anything other than exactly one product.
	 */
	private QuickAdapter<OrderItemProductModel> mAdapter;
	/**
	 * Full order detail parsed from the TAG_GET_ORDER_INFO response; stays null until that
	 * response arrives.
	 */
	private OrderItemModel mItem;
	private PopupCloseOrder mPopupCloseOrder = null;//订单关闭取消
	private PopupBackMoney mPopupBackMoney = null;//退款
	private PopupAppraise mPopupAppraise = null;//订单评价
	/**
	 * Ticket number taken from the intent's order in initData; it is the key sent with every later
	 * request and with the refund screen, so it stays "" if the intent carried no order.
	 */
	private String strTicNumber = "";
	/**
	 * Refund amount handed to the refund screen; it stays "" until an order-info response with a
	 * non-null payment type sets it.
	 */
	private String fCountMoney = "";
	/**
	 * Order object from the intent, kept so it can be passed on to the product list screen.
	 */
	private OrderItemModel initOrderData = null;//获取订单详情数据

	// API Tag
	protected static final int TAG_REMOVE_ORDER = 1;
	/**
	 * Task ids passed to each API call and switched on in onStart, OnResponse and onFailure; each
	 * must be distinct so responses reach the right case.
	 */
	protected static final int TAG_DO_APPRIVE = 2;
	protected static final int TAG_GET_PRODUCT = 3;
	protected static final int TAG_GET_INIT_ORDER_DATA = 4;
	protected static final int TAG_GET_ORDER_INFO = 5;
	protected static final int TAG_GET_BUY_AGAIN = 6;

	/**
	 * Supplier phone for the dial button; set only when the order's supplier phone is non-empty,
	 * and the button is hidden otherwise.
	 */
	private String strTel = "";

	/**
	 * Inflates the layout, prepares the loading dialog and binds the multi-product list adapter;
	 * runs before initData issues the order request.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_order_info_supplier);

		mDialog = new ProgressDialog(this);
		mDialog.setMessage("正在加载...");
		mDialog.setTitle(null);
		
		mAdapter = new QuickAdapter<OrderItemProductModel>(this,
				R.layout.item_order_single_layout) {
			@Override
			protected void convert(BaseAdapterHelper helper,
					final OrderItemProductModel item) {
				helper.setImageUrl(R.id.item_image,
						ServerHostUtil.getRealImageUrl(item.getStrPhotoUrl()));
				// Shows the quantity as "X" plus the count, e.g. fNum 2 gives "X2".
				helper.setText(R.id.item_count, "X" + item.getfNum());
				// Tapping a product opens its goods screen, keyed by the product guid.
				helper.setOnClickListener(R.id.container,
						new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle b = new Bundle();
						b.putString("guid", item.getStrGuid());
						forward(ActivitySupplierGoodsInfo.class, b);
					}
				});
			}
		};
		mListView.setAdapter(mAdapter);
	}

	/**
	 * Dispatches all bound buttons; popups are created lazily on first use and reused, and each
	 * click re-registers their confirm listener.
	 */
	@OnClick({R.id.btn_back_money, R.id.btn_buy_again, R.id.btn_call, R.id.btn_call_provider,R.id.btn_ensure_get,R.id.btn_go_apprive,R.id.btn_go_buy,R.id.btn_remove_order})
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back_money:
			if(mPopupBackMoney==null){
				mPopupBackMoney=new PopupBackMoney(this);
			}
			// The refund screen gets the ticket number and fCountMoney, so the order-info response
			// must have arrived for the amount to be filled.
			mPopupBackMoney.setOnPositiveClickListener(new PopupBackMoney.OnPositiveClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ActivitySupplierOrderInfo.this,
							ActivityOrderBackMoney.class);
					Bundle bundle = new Bundle();
					bundle.putString("orderNumber", strTicNumber);
					bundle.putString("money", fCountMoney);
					intent.putExtras(bundle);
					// Uses request code 1.
					startActivityForResult(intent, 1);
				}
			});
			mPopupBackMoney.show();
			break;

		case R.id.btn_buy_again:
			// isFastDoubleClick keyed by the button id drops repeated taps, so only one buy-again
			// request goes out per quick burst.
			if (!ButtonUtils.isFastDoubleClick(R.id.btn_buy_again)) {//防止重复点击
				RequestParams params = new RequestParams();
				params.put("orderNo", strTicNumber);
				getApiEngine().getOrderBuyAgain(params, TAG_GET_BUY_AGAIN);
			}
			break;

		case R.id.btn_call:

			startChat();
			break;

		case R.id.btn_call_provider:
			try {
				// ACTION_DIAL only opens the dialer with the number; the try block keeps the
				// screen alive if launching it throws, for example when no app handles the intent.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ strTel)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.lin_go_list:
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", initOrderData);
			forward(ActivityOrderProductList.class, bundle);
			break;

		case R.id.btn_ensure_get:
			// Confirm-receipt sends the ticket number with the logged-in user's account; the
			// result is handled under TAG_GET_PRODUCT.
			if (!ButtonUtils.isFastDoubleClick(R.id.btn_ensure_get)) {
				RequestParams params = new RequestParams();
				params.put("ticketNo", strTicNumber);
				params.put("strAccount", Global.getUser().getStrAccount());
				getApiEngine().doEnsureGetProduct(params, TAG_GET_PRODUCT);
			}
			break;

		case R.id.btn_go_apprive:
			if (mPopupAppraise == null) {
				mPopupAppraise = new PopupAppraise(this);
			}
			mPopupAppraise
			.setOnPositiveClickListener(new PopupAppraise.OnPositiveClickListener() {
				@Override
				public void onClick(View v) {
					RequestParams params = new RequestParams();
					params.put("strTicketNum", strTicNumber);
					params.put("strAccount", Global.getUser().getStrAccount());
					// The three ratings are read from the popup at the moment of confirming, and
					// the text content is sent empty.
					params.put("sQuality",
							mPopupAppraise.getRating1());
					params.put("sSpeed",
							mPopupAppraise.getRating2());
					params.put("sAttitude",
							mPopupAppraise.getRating3());
					params.put("strContent", "");
					getApiEngine().doOrderApprise(params, TAG_DO_APPRIVE);
				}
			});
			mPopupAppraise.show();
			break;

		case R.id.btn_go_buy:
			if (!ButtonUtils.isFastDoubleClick(R.id.btn_go_buy)) {
				RequestParams params = new RequestParams();
				params.put("orderNo", strTicNumber);
				getApiEngine().getConfirmOrder(params, TAG_GET_INIT_ORDER_DATA);
			}
			break;

		case R.id.btn_remove_order:
			// Cancelling goes through a confirm popup; only its positive button sends the remove
			// request.
			if (mPopupCloseOrder == null) {
				mPopupCloseOrder = new PopupCloseOrder(this);
			}
			mPopupCloseOrder.setOnPositiveClickListener(new PopupCloseOrder.OnPositiveClickListener() {

				@Override
				public void onClick(View v) {
					RequestParams params = new RequestParams();
					params.put("orderNo", strTicNumber);
					getApiEngine().getDoRemoveOrder(params, TAG_REMOVE_ORDER);
				}
			});
			mPopupCloseOrder.show();
			break;

		}
	}

	/**
	 * Shows the loading dialog as the order-info request starts; other tasks start without it.
	 */
	@Override
	public void onStart(int taskId) {
		super.onStart(taskId);
		switch (taskId) {
		case TAG_GET_ORDER_INFO: {
			mDialog.show();
		}
		break;
		default:
			break;
		}
	}

	/**
	 * Handles successful responses by task id; the parent handler runs first for every tag.
	 */
	@Override
	public void OnResponse(JSONObject response, int taskId, Object extra)
			throws JSONException {
		super.OnResponse(response, taskId, extra);
		switch (taskId) {
		case TAG_REMOVE_ORDER://删除订单
			Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
			// Posting the refresh event lets order list screens reload before this screen closes.
			EventBus.getDefault().post(new RefreshOrderListEvent());
			finish();
			break;

		case TAG_DO_APPRIVE://评论订单
			Toast.makeText(this, "订单评价成功", Toast.LENGTH_SHORT).show();
			// The button is hidden before finish, so it is gone even while the screen is still
			// closing.
			if (btn_go_apprive.getVisibility() == View.VISIBLE) {
				btn_go_apprive.setVisibility(View.GONE);
			}
			EventBus.getDefault().post(new RefreshOrderListEvent());
			finish();
			break;
		case TAG_GET_PRODUCT://确定收货
			Toast.makeText(this, "确认收货成功", Toast.LENGTH_SHORT).show();
			if (btn_ensure_get.getVisibility() == View.VISIBLE) {
				btn_ensure_get.setVisibility(View.GONE);
			}
			EventBus.getDefault().post(new RefreshOrderListEvent());
			finish();
			break;
		case TAG_GET_INIT_ORDER_DATA:
			// Payment-confirmation data from the pay-now button; nothing happens if it cannot be
			// parsed.
			PostCreateOrderModel orderModel = JsonHelper.getObject(response, PostCreateOrderModel.class);
			if(orderModel!=null){
				Bundle bundle = new Bundle();
				bundle.putSerializable("Data", orderModel);
				// The confirm-order screen receives the parsed model under "Data" and payFrom 2.
				bundle.putInt("payFrom", 2);
				forward(ActivitySupplierConfirmOrder.class, bundle);
			}
			break;
		case TAG_GET_ORDER_INFO: {

			// The dialog is dismissed and the main view shown before parsing, so an unparseable
			// order still reveals the empty layout.
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
			mainView.setVisibility(View.VISIBLE);

			mItem = JsonHelper
					.getObject(response, OrderItemModel.class);
			if(mItem!=null){
				//计算要退款的钱
				if(mItem.getStrPayOnlineType()!=null){
					//4余额
					//3微信
					//2支付宝
					//5货到付款
					if(mItem.getStrPayOnlineType().equals("4")){
						// For payment type "4" (balance) the refund is the balance part alone,
						// e.g. fPayYE 25.5 gives mFormate(mSave2(25.5)).
						fCountMoney=MoneyFormate.mFormate(
								MoneyFormate.mSave2(Double.valueOf(mItem.getfPayYE())));
					}else{
						// For any other payment type the refund adds the online part and the
						// balance part, a null part counting as 0, e.g. 30 online plus 10 balance
						// gives mFormate(mSave2(40.0)).
						fCountMoney=MoneyFormate.mFormate(
								MoneyFormate.mSave2((mItem.getfPayOnlineALi()!=null?Double.valueOf(mItem.getfPayOnlineALi()):0)
										+(mItem.getfPayYE()!=null?Double.valueOf(mItem.getfPayYE()):0)));
					}
				}
				// The state code picks the status text and buttons: "10" awaiting payment with
				// cancel and pay, and with the freight and payment rows hidden.
				if (mItem.getnState().equals("10")) {
					text_state.setText("待付款");
					btn_remove_order.setVisibility(View.VISIBLE);
					btn_go_buy.setVisibility(View.VISIBLE);
					lin_freight.setVisibility(View.GONE);
					lin_pay_method.setVisibility(View.GONE);
					lin_pay_balance.setVisibility(View.GONE);
					lin_pay_score.setVisibility(View.GONE);
					lin_pay_coupon.setVisibility(View.GONE);
					lin_pay_discount.setVisibility(View.GONE);

				} else if (mItem.getnState().equals("20")) {
					text_state.setText("待发货");
					btn_buy_again.setVisibility(View.VISIBLE);
					// State "20" depends on source: "1" allows refund and buy-again but not
					// cancel.
					if(!mItem.getStrSource().equals("1")){
						if(mItem.getStrSource().equals("2")){
							// Source "2" with payment type "5" (cash on delivery) allows cancel
							// but not refund; other payment types allow refund but not cancel.
							if(mItem.getStrPayOnlineType().equals("5")){ //货到付款
								btn_remove_order.setVisibility(View.VISIBLE); //可以取消
								btn_back_money.setVisibility(View.GONE); //不能退款
								btn_buy_again.setVisibility(View.VISIBLE);
							}else{ //非货到付款
								btn_remove_order.setVisibility(View.GONE); //不能取消
								btn_back_money.setVisibility(View.VISIBLE); //可以退款
								btn_buy_again.setVisibility(View.VISIBLE);
							}
						}else{
							// Any other source allows refund only, overriding the buy-again button
							// made visible above.
							btn_remove_order.setVisibility(View.GONE); //不能取消
							btn_back_money.setVisibility(View.VISIBLE); //可以退款
							btn_buy_again.setVisibility(View.GONE);
						}
					}else{
						btn_remove_order.setVisibility(View.GONE); //不能取消
						btn_back_money.setVisibility(View.VISIBLE); //可以退款
						btn_buy_again.setVisibility(View.VISIBLE);
					}
				} else if (mItem.getnState().equals("30")) {
					text_state.setText("待收货");
					// State "30" offers refund and confirm receipt; "40" offers buy-again and
					// appraisal; "-20" and "-30" only set text.
					btn_back_money.setVisibility(View.VISIBLE);
					btn_ensure_get.setVisibility(View.VISIBLE);
				} else if (mItem.getnState().equals("40")) {
					text_state.setText("待评价");
					btn_buy_again.setVisibility(View.VISIBLE);
					btn_go_apprive.setVisibility(View.VISIBLE);
				} else if (mItem.getnState().equals("-20")) {
					text_state.setText("已退款");
				} else if (mItem.getnState().equals("-30")) {
					text_state.setText("退款中");
				} else if(mItem.getnState().equals("-10")){
					text_state.setText("已关闭");
					btn_buy_again.setVisibility(View.VISIBLE);
					lin_freight.setVisibility(View.GONE);
					lin_pay_method.setVisibility(View.GONE);
					lin_pay_balance.setVisibility(View.GONE);
					lin_pay_score.setVisibility(View.GONE);
					lin_pay_coupon.setVisibility(View.GONE);
					lin_pay_discount.setVisibility(View.GONE);
				} else if(mItem.getnState().equals("99")){
					text_state.setText("已完成");
					btn_buy_again.setVisibility(View.VISIBLE);
				}else{
					// An unknown state code stops here, so none of the fields below are filled
					// even though the main view is already visible.
					return;
				}
				if(mItem.getfFreightPrice()!=null){
					item_order_freight.setText(String.valueOf(
							mItem.getfFreightPrice()));
				}
				if(mItem.getfPayYE()!=null){
					item_order_balance.setText(String.valueOf("-￥"
							+mItem.getfPayYE()));
				}
				// Builds the item count and subtotal line, e.g. nCountNum 3 and fCountPrice 45.0
				// give "共3件商品小计：￥45.0".
				text_total_info.setText("共"+mItem.getnCountNum()+"件商品小计：￥"+
						mItem.getfCountPrice());
				// A non-empty remark shows the remark row with its text, and an empty remark hides
				// it.
				if(mItem.getStrOrderRemark()!=null){
					if(!mItem.getStrOrderRemark().equals("")){
						lin_remark.setVisibility(View.VISIBLE);
						text_remark.setText(mItem.getStrOrderRemark());
					}else{
						lin_remark.setVisibility(View.GONE);
					}
				}else{
					lin_remark.setVisibility(View.VISIBLE);
				}
				if(mItem.getStrPayOnlineType()!=null){
					//4余额
					//3微信
					//2支付宝
					//5货到付款
					if(mItem.getStrPayOnlineType().equals("4")){
						item_order_method.setText("余额支付");
					}
					if(mItem.getStrPayOnlineType().equals("3")){
						item_order_method.setText("微信支付");
					}
					if(mItem.getStrPayOnlineType().equals("2")){
						item_order_method.setText("支付宝支付");
					}
					if(mItem.getStrPayOnlineType().equals("5")){
						item_order_method.setText("货到付款");
					}
				}
				// The dial button shows only for a non-empty supplier phone, which is then stored
				// in strTel for the click handler.
				if(mItem.getStrSupplierTel()!=null){
					if(mItem.getStrSupplierTel().equals("")){
						btn_call_provider.setVisibility(View.GONE);
					}
					else{
						btn_call_provider.setVisibility(View.VISIBLE);
						strTel=mItem.getStrSupplierTel();
					}
				}else{
					btn_call_provider.setVisibility(View.GONE);
				}
				if(mItem.getfPayCoupon()!=null){
					item_order_coupon.setText("-￥"
							+mItem.getfPayCoupon());
				}
				if(mItem.getStrSupplierName()!=null){
					text_provider_name.setText("由"
							+mItem.getStrSupplierName()+"配送");
				}
				item_order_points.setText(""
						+mItem.getnPayScore());


				if(mItem.getStrName()!=null){
					text_uname.setText(mItem.getStrName());
				}
				if(mItem.getStrPhone()!=null){
					text_phone.setText(mItem.getStrPhone());
				}

				if(mItem.getStrAddress()!=null){
					text_address.setText(mItem.getStrAddress());
				}
				item_order_number.setText(mItem.getStrTicketNum());
				if(mItem.getDtAddTime()!=null){
					// Replaces the "T" date/time separator with a space, e.g.
					// "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss".
					item_order_date.setText(mItem.getDtAddTime().replace("T", " "));
				}



				if(mItem.getStrSupplierName()!=null){
					text_dep_name.setText(mItem.getStrSupplierName());
				}


				// Exactly one product uses the single-product card, filled field by field from the
				// first product.
				if (mItem.getProducts().size() == 1) {
					if (rel_single.getVisibility() == View.GONE) {
						rel_single.setVisibility(View.VISIBLE);
					}
					if (lin_more.getVisibility() == View.VISIBLE) {
						lin_more.setVisibility(View.GONE);
					}

					if(mItem.getProducts().get(0).getStrGG()!=null){
						gg_single.setText(mItem.getProducts().get(0).getStrGG());
					}
					if(mItem.getProducts().get(0).getfMoney()!=null){
						price_single.setText(String.valueOf(mItem.getProducts().get(0).getfMoney()));
					}
					count_single.setText(""+mItem.getProducts().get(0).getfNum());
					if(mItem.getProducts().get(0).getStrName()!=null){
						name_single.setText(mItem.getProducts().get(0).getStrName());
					}

					// The image loads in RGB_565 through Picasso.
					Picasso.with(getApplicationContext())
					.load(ServerHostUtil.getRealImageUrl(mItem.getProducts().get(0).getStrPhotoUrl()))
					.config(Bitmap.Config.RGB_565)
					.into(image_single);
				} else {
					// Zero or several products switch to the horizontal list; addAll appends to
					// whatever the adapter already holds.
					if (rel_single.getVisibility() == View.VISIBLE) {
						rel_single.setVisibility(View.GONE);
					}
					if (lin_more.getVisibility() == View.GONE) {
						lin_more.setVisibility(View.VISIBLE);
					}
					mAdapter.addAll(mItem.getProducts());
					mAdapter.notifyDataSetChanged();
				}
				if(mItem.getfOtherPrice()!=null){
					item_order_discount.setText("-"
							+mItem.getfOtherPrice());
				}
				// A user whose run version is 40 never sees the discount and coupon rows, whatever
				// the state branch set.
				if (Global.getUser().getRunVersion() == 40) {
					lin_pay_discount.setVisibility(View.GONE);//优惠
					lin_pay_coupon.setVisibility(View.GONE);//不用优惠券
				}
			}
		}
		break;

		case TAG_GET_BUY_AGAIN:
			// The buy-again response carries products under "Data"; a missing key makes
			// getJSONArray throw JSONException.
			JSONArray jsonArray = response.getJSONArray("Data");
			List<ProductModel> data = JsonHelper.getList(jsonArray,ProductModel.class);
			if(data!=null){
				for (int i = 0; i < data.size(); i++) {
					ProductModel mProductModel = (ProductModel) data
							.get(i);
				}
				Bundle bundle = new Bundle();
				// The supplier screen gets the first product's supplier code, or an empty bundle
				// when the list is empty.
				if(data.size()!=0){
					bundle.putString("supplierCode", data.get(0).getStrSupplierCode());
				}
				forward(ActivitySupplierInfo.class, bundle);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * On an error response for the order-info request, shows a load-failed toast and closes the
	 * loading dialog; other tags only reach the parent handler.
	 */
	@Override
	public void onFailure(JSONObject response, int taskId) throws JSONException {
		super.onFailure(response, taskId);
		switch (taskId) {
		case TAG_GET_ORDER_INFO: {
			MyToast.showLong("数据加载失败");
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
		break;

		default:
			break;
		}
	}

	/**
	 * Same handling as the response overload, for failures that carry no JSON body.
	 */
	@Override
	public void onFailure(int taskId) {
		super.onFailure(taskId);
		switch (taskId) {
		case TAG_GET_ORDER_INFO: {
			MyToast.showLong("数据加载失败");
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
		break;

		default:
			break;
		}
	}

	/**
	 * Starts the only order-info request; without an intent order or with a null ticket number,
	 * nothing is requested and the dialog never shows.
	 */
	@Override
	protected void initData() {
		super.initData();
		// Reads the order the caller passed under "data" and keeps it for the product list screen.
		initOrderData = (OrderItemModel) getIntent().getSerializableExtra("data");
		if(initOrderData!=null){
			strTicNumber = initOrderData.getStrTicketNum();
			if(strTicNumber!=null){
				RequestParams params = new RequestParams();
				params.put("strTicketNum", strTicNumber);
				// The detail request sends the ticket number with the logged-in user's account.
				params.put("strAccount", Global.getUser().getStrAccount());
				getApiEngine().getOrderInfo(params, TAG_GET_ORDER_INFO);
			}
		}	
	}

	/**
	 * Unregisters from EventBus, matching the registration in onCreate so the bus stops delivering
	 * events to this closed screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Registers for EventBus events right after the parent onCreate; onDestroy undoes this.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	/**
	 * Receives HiderOrderButtonEvent on the main thread, so it can change views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshList(BaseEvent.HiderOrderButtonEvent event) {

		// Type 4 hides the refund button and closes the screen, but only while that button is
		// visible; other types change nothing.
		if (event
				.getType() == 4
				&& btn_back_money.getVisibility() == View.VISIBLE) {
			btn_back_money.setVisibility(View.GONE);
			finish();
		}

		switch (event
				.getType()) {
		}
	}
}
