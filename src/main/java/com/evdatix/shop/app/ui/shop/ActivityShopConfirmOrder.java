/*
 * Shows the checkout screen for a cart order and drives order submission and payment. initData
 * reads a PostCreateOrderModel from the launching intent and fills the product list, contact
 * details, coupon and money fields. It also copies those values into mPostModel, the object that
 * is later turned into JSON with Gson and posted to create the order. The pay button either asks
 * for the pay password first or opens the pay popup; a passed password check or a popup
 * confirmation posts the order. OnResponse then pays any online remainder through Alipay or
 * Weixin, or finishes at once when nothing is left to pay online. Network callbacks are told apart
 * by the TAG_* ids, per-row remarks wait in the remark map until submission, and Alipay results
 * come back through mHandler on the main thread.
 */
package com.evdatix.shop.app.ui.shop;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evdatix.shop.Alipay.PayResult;
import com.evdatix.shop.Alipay.SignUtils;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonCouponModel;
import com.evdatix.shop.app.domain.OrderConfirmModel;
import com.evdatix.shop.app.domain.OrderProductModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.domain.UserCouponModel;
import com.evdatix.shop.app.ui.activity.ActivityFindPayPsd;
import com.evdatix.shop.app.ui.activity.ActivityOrderPayFailer;
import com.evdatix.shop.app.ui.activity.ActivityOrderPaySuccess;
import com.evdatix.shop.app.ui.activity.ActivityOrderProductList;
import com.evdatix.shop.app.ui.activity.ActivitySelectFees;
import com.evdatix.shop.app.ui.activity.ActivitySetPayPsd;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.ServerHostUtil;
import com.evdatix.shop.utils.ImageDisplay;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.utils.MyDesUtil;
import com.evdatix.shop.widget.ConfirmDialogPassword;
import com.evdatix.shop.widget.DialogSettingPassword;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.NoScrollListView;
import com.evdatix.shop.widget.PopupOrderPay;
import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物确认订单
 */
public class ActivityShopConfirmOrder extends BaseActivity {
	/**
	 * Views bound by id from activity_confirm_order; the list shows one row per OrderConfirmModel
	 * through CreateOrderAdapter.
	 */
	@BindView(R.id.noscroll_listView)
	NoScrollListView mNoScrollListView;
	@BindView(R.id.main_layout)
	LinearLayout mainLayout;
	@BindView(R.id.btn_pay)
	Button btn_pay;
	@BindView(R.id.content_layout)
	RelativeLayout content_layout;

	@BindView(R.id.total_count)
	TextView textTotalCount; // 共计商品件数
	@BindView(R.id.total_money)
	TextView textTotalMoney; // 商品总计

	@BindView(R.id.text_balance_pay)
	TextView text_balance_pay; // 余额支付
	@BindView(R.id.text_balance_pay_info)
	TextView text_balance_pay_info; // 余额支付说明
	@BindView(R.id.text_online_pay)
	TextView text_online_pay; // 在线支付
	@BindView(R.id.text_total_discount)
	TextView text_total_discount; // 优惠金额
	@BindView(R.id.text_send_money)
	TextView text_send_money; // 配送费用
	@BindView(R.id.text_title_count)
	TextView textTitleCount; // 共计商品件数
	@BindView(R.id.text_uname)
	TextView text_uname; // 用户名称
	@BindView(R.id.text_phone)
	TextView text_phone; // 用户电话
	@BindView(R.id.text_address)
	TextView text_address; // 用户地址
	@BindView(R.id.text_balance)
	TextView text_balance; // 余额信息
	@BindView(R.id.text_arrow)
	TextView text_arrow; // 说明的箭头
	@BindView(R.id.text_bxd_coupon)
	TextView text_bxd_coupon; // 优惠券金额
	@BindView(R.id.text_bxd_coupon_select)
	TextView text_bxd_coupon_select; // 已选优惠券

	/**
	 * Message.what used by both Alipay worker threads to hand the raw result string to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Request codes for onActivityResult: REQ_SELECT_FEE returns a chosen coupon from
	 * ActivitySelectFees, and REQ_SETTING_PASSWORD returns after ActivitySetPayPsd has set a pay
	 * password.
	 */
	public static final int REQ_SELECT_FEE = 99;
	public static final int REQ_SETTING_PASSWORD = 100;

	/**
	 * Task ids passed to the getApiEngine calls and matched again in onStart, OnResponse and both
	 * onFailure overloads to tell the requests apart; TAG_GET_INIT_ORDER_DATA appears only in
	 * onStart.
	 */
	protected static final int TAG_CHECK_PAY_PASSWORD = 9;
	protected static final int TAG_GET_PREPARE_ID = 13;
	protected static final int TAG_GET_ALIPAY_SIGN = 14;
	protected static final int TAG_GET_INIT_ORDER_DATA = 20;
	protected static final int TAG_CREATE_ORDER = 21;

	/**
	 * Its positions match the indices of mPostModel.getData() because both are filled from the
	 * same list, which is what lets the remark map be keyed by position.
	 */
	private CreateOrderAdapter mAdapter;
	/**
	 * Registered in initView and unregistered in onDestroy; it closes this screen on the
	 * finishOrder broadcast.
	 */
	MyClosePageReceiver myClosePageReceiver;
	/**
	 * Created on the first showPayWindow call and reused; OnResponse reads its selected pay method
	 * after the order has been created.
	 */
	private PopupOrderPay mPopupOrderPay;
	private ProgressDialog dialog; // 提交条件等待框
	private ProgressDialog loadDialog; // 查询信息等待框
	private ConfirmDialogPassword mDialogPasswod;
	private DialogSettingPassword mDialogSettingPassword; // 弹出设置密码提示

	/**
	 * Address string from the location fix, posted as the order area; it stays empty if no GPS or
	 * network fix has arrived before submission.
	 */
	private String mLocation = "";

	/**
	 * Read from the intent extras with a default of 1; only clearCartProduct switches on it.
	 */
	private int payFrom = 1;
	private int defaultCount = 0;
	/**
	 * Money state parsed from the server model's strings: strTotalMoney and strShouldMoney give
	 * the total and the amount due, while defaultPayBalance and defaultPayOnline split the payable
	 * amount between account balance and online payment.
	 */
	private Double defaultTotalMoney = 0.0;
	private Double defaultShouldMoney = 0.0;
	/**
	 * Payable amount after the chosen coupon; initData sets it to defaultShouldMoney and
	 * onActivityResult subtracts a coupon picked in ActivitySelectFees.
	 */
	private Double defaultShouldPayMoney = 0.0;
	private Double defaultFee = 0.0;
	private Double defaultFreight = 0.0;
	private Double defaultDisCount = 0.0;
	private Double defaultPayBalance = 0.0;
	/**
	 * When this is greater than zero, the order goes through the pay popup and an online channel;
	 * otherwise it is settled without one.
	 */
	private Double defaultPayOnline = 0.0;
	/**
	 * Available account balance (userYE), the cap on how much of the order is paid from balance.
	 */
	private Double defaultBalance = 0.0;

	private Double defaultDiscount = 0.0;
	/**
	 * Money of the selected coupon and the coupon itself; the first coupon in the server list is
	 * preselected, and ActivitySelectFees can replace it.
	 */
	private Double defaultCoupon = 0.0;
	private CommonCouponModel defaultCouponModel = null;

	/**
	 * Coupon list as sent by the server; handed unchanged to ActivitySelectFees so the user picks
	 * from it.
	 */
	private UserCouponModel userCoupon = null;
	/**
	 * Request body for order creation, built field by field from the incoming model and serialized
	 * with Gson on submit.
	 */
	private PostCreateOrderModel mPostModel = new PostCreateOrderModel();
	private List<CommonCouponModel> couponList = new ArrayList<CommonCouponModel>();
	/**
	 * Holds only the chosen coupon; it is wrapped in defaultUserCouponModel so the posted order
	 * carries exactly that one coupon.
	 */
	private List<CommonCouponModel> mCouponList = new ArrayList<CommonCouponModel>();
	private UserCouponModel defaultUserCouponModel = new UserCouponModel();
	/**
	 * Merchant values used by getOrderInfo and sign; pay(View) refuses to build an order when
	 * PARTNER, RSA_PRIVATE or SELLER is empty.
	 */
	public static final String PARTNER = "";
	public static final String SELLER = "";
	public static final String RSA_PRIVATE = "";
	public static final String RSA_PUBLIC = "";

	/**
	 * Order number returned by the create-order call and passed on to the pay requests.
	 */
	private String strTicketNum = ""; // 生成的订单号

	/**
	 * Handles three clicks: opening the coupon picker, collapsing or expanding the product list,
	 * and the pay button.
	 */
	@OnClick({ R.id.hide_list, R.id.btn_pay, R.id.lin_fee_select })
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.lin_fee_select:
				// 跳转到费用选择页面
				Intent it = new Intent(ActivityShopConfirmOrder.this, ActivitySelectFees.class);
				// The coupon list travels as a Serializable extra; the chosen coupon comes back in
				// onActivityResult under REQ_SELECT_FEE.
				Bundle b = new Bundle();
				b.putSerializable("data", userCoupon);
				it.putExtras(b);
				startActivityForResult(it, REQ_SELECT_FEE);
				break;
			case R.id.hide_list:
				// Toggles the list and swaps the arrow icon; setBounds is needed because
				// setCompoundDrawables uses the drawable's bounds and draws nothing without them.
				if (mNoScrollListView.getVisibility() == View.VISIBLE) {
					mNoScrollListView.setVisibility(View.GONE);
					Drawable nav_up = getResources().getDrawable(R.drawable.arrow_right);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					text_arrow.setCompoundDrawables(null, null, nav_up, null);
					text_arrow.setText("展开");
				} else {
					mNoScrollListView.setVisibility(View.VISIBLE);
					Drawable nav_up = getResources().getDrawable(R.drawable.icon_down_big);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					text_arrow.setCompoundDrawables(null, null, nav_up, null);
					text_arrow.setText("收起");
				}
				break;
			case R.id.btn_pay:
				// isSetPayPassword decides the flow: on "1" the pay popup opens at once with the
				// online amount, and on "0" the pay password is checked first so that only a
				// passed TAG_CHECK_PAY_PASSWORD response goes on. Any other value, such as "2",
				// does nothing here.
				if ("1".equals(model.getIsSetPayPassword())) {
					showPayWindow(defaultPayOnline);
				} else if ("0".equals(model.getIsSetPayPassword())) {
					// The dialog is created once and reused, but its three listeners are set again
					// on every tap.
					if (mDialogPasswod == null)
						mDialogPasswod = new ConfirmDialogPassword(ActivityShopConfirmOrder.this, "为了您的账户安全请先输入支付密码", "");
					mDialogPasswod.setOnPositiveClickListener(new ConfirmDialogPassword.OnPositiveClickListener() {
						@Override
						public void onClick(View v) {
							// An empty entry is stopped here with a toast, and no request is sent.
							if (TextUtils.isEmpty(mDialogPasswod.getPassword())) {
								Toast.makeText(ActivityShopConfirmOrder.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
								return;
							}
							RequestParams params = new RequestParams();
							params.put("payPassword", mDialogPasswod.getPassword());
							params.put("strAccount", Global.getUser().getStrAccount());
							// The password is checked for the logged-in account; the answer
							// arrives in OnResponse or onFailure under TAG_CHECK_PAY_PASSWORD.
							getApiEngine().checkPayPassword(params, TAG_CHECK_PAY_PASSWORD);
						}
					});
					mDialogPasswod.setOnNegativeClickListener(new ConfirmDialogPassword.OnNegativeClickListener() {
						@Override
						public void onClick(View v) {
							mDialogPasswod.dismiss();
						}
					});
					mDialogPasswod.setmOnFindPasswordListener(new ConfirmDialogPassword.OnFindPasswordListener() {
						@Override
						public void onClick(View v) {
							// Opens the screen for a forgotten pay password; the password dialog
							// itself is left open.
							forward(ActivityFindPayPsd.class);
						}
					});
					mDialogPasswod.show();
				}
				break;
		}
	}

	/**
	 * Model from the launching intent; isSetPayPassword and onLinePayDefault are read from it
	 * later, and a REQ_SETTING_PASSWORD result updates it in place.
	 */
	private PostCreateOrderModel model;
	/**
	 * Created on the main thread, so results posted by the Alipay worker threads are handled there
	 * and can show toasts and start activities.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					// Only resultStatus is read from the parsed result. The pending status neither
					// forwards nor finishes, so the user stays on this screen.
					PayResult payResult = new PayResult((String) msg.obj);
					payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(ActivityShopConfirmOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
						forward(ActivityOrderPaySuccess.class);
						finish();

					} else {
						// "8000"代表支付结果确认中
						if (TextUtils.equals(resultStatus, "8000")) {
							Toast.makeText(ActivityShopConfirmOrder.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

						} else {
							// 其他值判断为支付失败
							Toast.makeText(ActivityShopConfirmOrder.this, "支付失败", Toast.LENGTH_SHORT).show();
							forward(ActivityOrderPayFailer.class);
							finish();
						}
					}
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * call alipay sdk pay. 调用SDK支付
	 */
	public void pay(View v) {
		// Guard for the path that signs on the device: without partner, key and seller it shows a
		// warning and closes the screen once the warning is confirmed.
		if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(RSA_PRIVATE) || TextUtils.isEmpty(SELLER)) {
			new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							finish();
						}
					}).show();
			return;
		}
		// 订单
		String orderInfo = getOrderInfo("测试的商品", "该测试商品的详细描述", "0.01");

		// 对订单做RSA 签名
		String sign = sign(orderInfo);
		// The signature goes URL-encoded because it is placed inside the key=value string; UTF-8
		// is a required charset on the platform, so the catch is not reached in practice.
		try {
			// 对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

		// PayTask.pay waits for the pay result, so it runs on its own thread and the result is
		// posted to mHandler under SDK_PAY_FLAG.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(ActivityShopConfirmOrder.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 在子线程中调用支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * create the order info. 创建订单信息
	 *
	 * @param subject
	 *            商品名称
	 * @param body
	 *            商品介绍
	 * @param price
	 *            商品的价格
	 */
	private String getOrderInfo(String subject, String body, String price) {

		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + "http://notify.msp.hk/notify.htm" + "\"";

		// 服务接口名称
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型
		orderInfo += "&payment_type=\"1\"";

		// 参数编码
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 同步返回页面路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		// The result is a chain of key="value" pairs joined by &, such as
		// partner="…"&seller_id="…"&out_trade_no="…"; it is signed exactly as built, so changing
		// the order or quoting of any pair changes the signature.
		return orderInfo;
	}

	/**
	 * get the out_trade_no for an order. 获取外部订单号
	 */
	private String getOutTradeNo() {
		// Builds a 15-character trade number from a 10-digit month-to-second timestamp followed by
		// a random int.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		// For example, timestamp T followed by nextInt -1234567890 becomes T-1234567890 and is cut
		// to T-1234. The cut needs the random part to add at least five characters.
		key = key.substring(0, 15);
		return key;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 *
	 * @param content
	 *            待签名订单信息
	 */
	private String sign(String content) {
		// RSA-signs the order info with RSA_PRIVATE through SignUtils; pay(View) URL-encodes the
		// result before appending it.
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 */
	private String getSignType() {
		return "sign_type=\"RSA\"";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_SELECT_FEE:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						// The picker returns the chosen coupon under "data"; a null model leaves
						// the current coupon and amounts unchanged.
						defaultCouponModel = (CommonCouponModel) data.getSerializableExtra("data");
						if (defaultCouponModel != null) {
							// 得到费用券的数据
							double coupon = Double.valueOf(defaultCouponModel.getfCouponMoney());
							defaultCoupon = coupon;

							// The amount due is recomputed from defaultShouldMoney each time, so
							// picking another coupon replaces the earlier discount instead of
							// adding to it.
							defaultShouldPayMoney = defaultShouldMoney - defaultCoupon;
							// A coupon larger than the amount due leaves nothing to pay from
							// balance or online, and the total is shown as 0.00.
							if (defaultShouldPayMoney < 0) {
								defaultPayBalance = 0.0;
								defaultPayOnline = 0.0;
								textTotalMoney.setText("0.00");

							} else {
								// Balance is used first and only the remainder goes online. For
								// example, 100 due with a 20 coupon gives 80: with balance 50 that
								// is 50 from balance and 30 online, and with balance 120 it is 80
								// from balance and 0 online.
								if (defaultBalance >= defaultShouldPayMoney) {
									defaultPayBalance = defaultShouldPayMoney;
									defaultPayOnline = 0.0;

								} else {
									defaultPayBalance = defaultBalance;
									defaultPayOnline = defaultShouldPayMoney - defaultPayBalance;

								}
							}
							text_balance_pay_info.setText("-￥" + MoneyFormate.mFormate(
									MoneyFormate.mSave2(defaultPayBalance)));
							text_bxd_coupon.setText("-￥" + defaultCouponModel.getfCouponMoney());
							text_bxd_coupon_select.setText("￥" + defaultCouponModel.getfCouponMoney());
							text_online_pay.setText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(defaultPayOnline)));
							// mCouponList is reset so the posted order carries only this coupon,
							// and the coupon guid and money fields are updated to match.
							mCouponList.clear();
							mCouponList.add(defaultCouponModel);
							defaultUserCouponModel.setData(mCouponList);
							mPostModel.setCouponList(defaultUserCouponModel);

							mPostModel.setStrCouponGuid(defaultCouponModel.getStrGuid());
							mPostModel.setStrCouponMoney(defaultCouponModel.getfCouponMoney());

						}
					}
				}
				break;
			case REQ_SETTING_PASSWORD:
				if (resultCode == RESULT_OK) {
					// Once a password is set, the prompt is closed and the model is marked "0", so
					// the next tap on pay goes through the password check.
					if (mDialogSettingPassword != null && mDialogSettingPassword.isShowing()) {
						mDialogSettingPassword.dismiss();
					}
					model.setIsSetPayPassword("0"); // 支付密码已经设置
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myClosePageReceiver);
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
	}

	/**
	 * 绑定用户信息
	 */
	public void bindUserData() {
		// Fills the contact fields from the logged-in user, used when the order has no rows; any
		// null field keeps the text already in the layout.
		User mUser = Global.getUser();
		if (mUser != null) {
			if (mUser.getStrName() != null) {
				text_uname.setText(mUser.getStrName());
			}
			if (mUser.getStrAccount() != null) {
				text_phone.setText(mUser.getStrAccount());
			}
			if (mUser.getStrAddress() != null) {
				text_address.setText(mUser.getStrAddress());
			}
		}
	}

	@Override
	protected void initView() {

		// dialog covers order submission and the Alipay sign request, and loadDialog covers the
		// initial load.
		this.setContentView(R.layout.activity_confirm_order);
		dialog = new ProgressDialog(this);
		dialog.setTitle(null);
		dialog.setMessage("正在提交订单...");
		loadDialog = new ProgressDialog(this);
		loadDialog.setTitle(null);
		loadDialog.setMessage("加载中...");
		// 关闭页面的广播
		myClosePageReceiver = new MyClosePageReceiver();
		// The receiver lets other screens close this one by broadcasting the finishOrder action.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("com.evdatix.shop.finishOrder");
		registerReceiver(myClosePageReceiver, myIntentFilter);
		// The adapter is attached empty here; initData fills it.
		mAdapter = new CreateOrderAdapter(this);
		mNoScrollListView.setAdapter(mAdapter);
	}

	private LocationClient mLocationClient;

	public void initLocation() {
		// High-accuracy mode with bd09ll coordinates and address lookup, so each fix carries
		// getAddrStr for the order area. mLocationClient must already exist; initData calls this
		// between constructing and starting the client.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 百度经纬度坐标
		option.setIsNeedAddress(true);// 需要地址信息
		mLocationClient.setLocOption(option);
	}

	@Override
	protected void initData() {
		super.initData();
		// A failure in location setup is only printed; the order can still be submitted with an
		// empty area.
		try {
			mLocationClient = new LocationClient(getApplicationContext());
			mLocationClient.registerLocationListener(new MyLocationListener());
			initLocation();
			mLocationClient.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 重置支付方式
		Global.getUser().setPayWay(0);
		// The launching intent must carry extras, because getExtras returns null when there are
		// none and the getInt call would then throw.
		Bundle b = getIntent().getExtras();
		payFrom = b.getInt("payFrom", 1);
		// The whole checkout state comes from the "Data" extra; without it none of the code below
		// runs and content_layout is never made visible.
		model = (PostCreateOrderModel) getIntent().getSerializableExtra("Data");
		if (model != null) {
			if(loadDialog.isShowing()){
				loadDialog.dismiss();
			}
			// Each OrderConfirmModel is one supplier row; the same list goes into mPostModel and
			// into the adapter, which keeps remark positions aligned with the posted rows.
			List<OrderConfirmModel> mData = model.getData();
			if (mData != null) {
				mPostModel.setData(mData);
				mAdapter.clear();
				mAdapter.addAll(mData);
				mAdapter.notifyDataSetChanged();
				// Contact fields come from the first row when there is one, and from the logged-in
				// user otherwise.
				if (mData.size() == 0) {
					bindUserData();

				} else {
					OrderConfirmModel mConfirmModel = mData.get(0);
					if (mConfirmModel.getStrName() != null) {
						text_uname.setText(mConfirmModel.getStrName());
					}
					if (mConfirmModel.getStrPhone() != null) {
						text_phone.setText(mConfirmModel.getStrPhone());
					}
					if (mConfirmModel.getStrAddress() != null) {
						text_address.setText(mConfirmModel.getStrAddress());
					}
				}
			}
			if(loadDialog.isShowing()){
				loadDialog.dismiss();
			}
			userCoupon = model.getCouponList(); // 优惠券
			// The first server coupon is preselected for display and for the posted coupon list;
			// the pay amounts below are taken from the server values.
			if (userCoupon != null) {
				couponList = userCoupon.getData();
				if (couponList.size() != 0) {
					defaultCoupon = Double.valueOf(couponList.get(0).getfCouponMoney());
					text_bxd_coupon.setText("-￥" + couponList.get(0).getfCouponMoney());
					text_bxd_coupon_select.setText("-￥" + couponList.get(0).getfCouponMoney());
					defaultCouponModel = couponList.get(0);
					mCouponList.clear();
					mCouponList.add(defaultCouponModel);
					defaultUserCouponModel.setData(mCouponList);
					mPostModel.setCouponList(defaultUserCouponModel);
				} else {
					text_bxd_coupon_select.setText("没有可用优惠券");
					text_bxd_coupon.setText("-￥0.00");
				}
			}
			content_layout.setVisibility(View.VISIBLE);
			String nPayType = model.getnPayType();
			String strAccount = model.getStrAccount();
			String userYE = model.getUserYE();
			String userPayYE = model.getUserPayYE();
			String userPayOnline = model.getUserPayOnline();
			String strFreightCount = model.getStrFreightCount();
			String strDiscountCount = model.getStrDiscountCount();
			int nNum = model.getnNum();
			String strTotalMoney = model.getStrTotalMoney();
			String strShouldMoney = model.getStrShouldMoney();
			model.getDtNeedSendTime();
			Boolean bUrgent = model.getbUrgent();
			String fromOrder = model.getFromOrder();

			// All amounts arrive as strings and are parsed with Double.valueOf; a null or
			// non-numeric value throws here.
			defaultBalance = Double.valueOf(userYE);
			defaultPayBalance = Double.valueOf(userPayYE);
			defaultPayOnline = Double.valueOf(userPayOnline);
			defaultFreight = Double.valueOf(strFreightCount);
			defaultDiscount = Double.valueOf(strDiscountCount);
			defaultCount = nNum;
			defaultTotalMoney = Double.valueOf(strTotalMoney);
			defaultShouldMoney = Double.valueOf(strShouldMoney);
			// The amount due starts at the should-pay value; onActivityResult lowers it when a
			// coupon is chosen.
			defaultShouldPayMoney = defaultShouldMoney;

			textTitleCount.setText("" + nNum);
			textTotalMoney.setText("￥" + strTotalMoney);
			text_send_money.setText("+￥" + strFreightCount);
			text_total_discount.setText("-￥" + strDiscountCount);
			textTotalCount.setText("" + nNum);
			// When part of the order goes online, the balance line shows the whole balance
			// (userYE), which is then used in full; otherwise it shows the part of the balance
			// spent (userPayYE).
			if (defaultPayOnline > 0) {
				text_balance_pay.setText("-￥" + userYE);
				text_balance_pay_info.setText("-￥" + userYE);
			} else {
				text_balance_pay.setText("-￥" + userPayYE);
				text_balance_pay_info.setText("-￥" + userPayYE);
			}

			text_online_pay.setText("￥" + userPayOnline);
			text_balance.setText("可用￥" + userYE);

			// Server values are copied into mPostModel as strings; the send time is cleared, and
			// the coupon guid and money are taken as the server gave them.
			mPostModel.setnPayType(nPayType);
			mPostModel.setStrAccount(strAccount);
			mPostModel.setUserYE(userYE);
			mPostModel.setUserPayYE(userPayYE);
			mPostModel.setUserPayOnline(userPayOnline);
			mPostModel.setStrDiscountCount(strDiscountCount);
			mPostModel.setbUrgent(bUrgent);
			mPostModel.setStrFreightCount(strFreightCount);
			mPostModel.setDtNeedSendTime("");
			mPostModel.setnNum(nNum);
			mPostModel.setFromOrder(fromOrder);
			mPostModel.setStrCouponGuid(model.getStrCouponGuid());
			mPostModel.setStrCouponMoney(model.getStrCouponMoney());
			mPostModel.setStrTotalMoney(strTotalMoney);
			mPostModel.setStrShouldMoney(strShouldMoney);

			// On "2" a prompt shows the balance and leads to ActivitySetPayPsd, whose result
			// arrives under REQ_SETTING_PASSWORD.
			if (model.getIsSetPayPassword() != null) {
				if (model.getIsSetPayPassword().equals("2")) {
					if (mDialogSettingPassword == null) {
						mDialogSettingPassword = new DialogSettingPassword(ActivityShopConfirmOrder.this, "您目前账户余额：" + defaultBalance, false);
					}
					mDialogSettingPassword.setOnPositiveClickListener(new DialogSettingPassword.OnPositiveClickListener() {
						@Override
						public void onClick(View v) {
							// 设置支付密码
							Intent it = new Intent(ActivityShopConfirmOrder.this, ActivitySetPayPsd.class);
							startActivityForResult(it, REQ_SETTING_PASSWORD);
						}
					});
					mDialogSettingPassword.show();
				}
			}
		}

	}

	/**
	 * money is used only for the confirm-button label; the request posts mPostModel with whatever
	 * amounts it currently holds.
	 */
	public void showPayWindow(Double money) {
		if (mPopupOrderPay == null)
			mPopupOrderPay = new PopupOrderPay(ActivityShopConfirmOrder.this);
		// Preselects the channel from onLinePayDefault: 2 checks Alipay, 3 checks Weixin, and
		// other values keep the popup's current choice.
		if (model.getOnLinePayDefault() == 2){
			mPopupOrderPay.CheckAli();
		}else if (model.getOnLinePayDefault() == 3) {
			mPopupOrderPay.CheckWeixin();
		}
		mPopupOrderPay
				.setbuttonText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(money)) + "确认支付");
		mPopupOrderPay.setOnNextStepClickListener(new PopupOrderPay.OnNextStepListener() {
			@Override
			public void onClick(View v) {
				// Remarks typed in the list are stored by row position, and each is written into
				// the matching OrderConfirmModel before serializing. This block repeats the
				// TAG_CHECK_PAY_PASSWORD path in OnResponse, so change both together when changing
				// what is posted.
				Iterator iterator = remark.entrySet().iterator();
				List<OrderConfirmModel> data = mPostModel.getData();
				while (iterator.hasNext()) {
					// Map.Entry<Integer, String>类型
					Map.Entry entry = (Map.Entry) iterator.next();

					// 获得Map.Entry对象中的键与值
					int key = (Integer) entry.getKey();
					String value = (String) entry.getValue();

					data.get(key).setStrOrderRemark(value);
				}
				mPostModel.setData(data);
				// mLocation is read at submit time, so a fix that arrives later is not included.
				mPostModel.setOrderArea(mLocation);
				getApiEngine().postCreateOrder(new Gson().toJson(mPostModel), TAG_CREATE_ORDER);

			}
		});
		mPopupOrderPay.show(mainLayout);
	}

	/**
	 * 调用支付宝支付
	 *
	 * @param ticketPay 订单号
	 */
	public void doAliPay(String ticketPay) {
		// The order number and online amount are sent as JSON, encrypted by MyDesUtil.encryptDES,
		// under EncryptData; the answer arrives under TAG_GET_ALIPAY_SIGN. If encryption throws,
		// the request is still sent, without EncryptData.
		RequestParams params = new RequestParams();
		HashMap<String, Object> data = new HashMap<>();
		data.put("TicketNum", ticketPay);
		data.put("total_fee", defaultPayOnline);
		String json = new Gson().toJson(data);

		try {
			params.put("EncryptData", MyDesUtil.encryptDES(json, "YOUR_KEY"));
		} catch (Exception e) {
			e.getMessage();
		}
		getApiEngine().doAlipay(params, TAG_GET_ALIPAY_SIGN);
	}

	/**
	 * 调用微信支付
	 *
	 * @param ticketPay 订单号
	 */
	public void doWeixinPay(String ticketPay) {
		// Sends the same encrypted payload as doAliPay, but to the Weixin endpoint under
		// TAG_GET_PREPARE_ID.
		RequestParams params = new RequestParams();
		HashMap<String, Object> data = new HashMap<>();
		data.put("TicketNum", ticketPay);
		data.put("total_fee", defaultPayOnline);
		String json = new Gson().toJson(data);

		try {
			params.put("EncryptData", MyDesUtil.encryptDES(json, "YOUR_KEY"));
		} catch (Exception e) {
			e.getMessage();
		}
		getApiEngine().doWexinPay(params, TAG_GET_PREPARE_ID);
	}

	@Override
	public void onStart(int taskId) {
		super.onStart(taskId);
		switch (taskId) {
			case TAG_CREATE_ORDER:
				dialog.show();
				break;
			case TAG_CHECK_PAY_PASSWORD:

				break;
			case TAG_GET_ALIPAY_SIGN:
				dialog.show();
				break;
			case TAG_GET_INIT_ORDER_DATA:
				loadDialog.show();
				break;
			default:
				break;
		}
	}

	/**
	 * 清空购物车
	 */
	public void clearCartProduct() {
		switch (payFrom) {
			case 1:

				break;
			default:
				break;
		}
	}

	/**
	 * Remark text per adapter position, written by the row TextWatchers and read when the order is
	 * posted; rows never edited have no entry.
	 */
	private HashMap<Integer, String> remark = new HashMap<Integer, String>();

	@Override
	public void OnResponse(final JSONObject result, int taskId, Object tag) throws JSONException {
		super.OnResponse(result, taskId, tag);
		switch (taskId) {
			case TAG_CREATE_ORDER:

				// The returned order number is kept for the pay requests.
				strTicketNum = result.optString("strTicketNum");
				if (strTicketNum != null) {
					// With an online remainder, the popup is closed and its selected method picks
					// the channel, 1 for Alipay and 2 for Weixin, whose request carries the
					// payment on. Without a remainder, the order is already settled from balance
					// and coupon, so the success screen opens.
					if (defaultPayOnline > 0) {
						if (mPopupOrderPay.isShowing())
							mPopupOrderPay.dismissAnim();
						int payWay = mPopupOrderPay.getPayMethodSelect();
						if (payWay == 1) {
							// 调用支付宝支付
							doAliPay(strTicketNum);
							mPopupOrderPay.dismissAnim();
						}
						if(payWay == 2){
							// 调用微信支付
							doWeixinPay(strTicketNum);
							mPopupOrderPay.dismissAnim();
						}
						clearCartProduct();
					} else {
						if (dialog.isShowing())
							dialog.dismiss();
						Toast.makeText(this, "订单支付成功", Toast.LENGTH_SHORT).show();
						clearCartProduct();
						forward(ActivityOrderPaySuccess.class);
						finish();
					}
				}
				break;
			case TAG_CHECK_PAY_PASSWORD:
				// A correct password leads to the pay popup when money is still due online, and
				// otherwise straight to posting the order.
				if (mDialogPasswod.isShowing())
					mDialogPasswod.dismiss();
				if (defaultPayOnline > 0) {
					showPayWindow(defaultPayOnline);

				} else {
					Iterator iterator = remark.entrySet().iterator();
					List<OrderConfirmModel> data = mPostModel.getData();
					while (iterator.hasNext()) {
						// Map.Entry<Integer, String>类型
						Map.Entry entry = (Map.Entry) iterator.next();

						// 获得Map.Entry对象中的键与值
						int key = (Integer) entry.getKey();
						String value = (String) entry.getValue();

						data.get(key).setStrOrderRemark(value);
					}
					mPostModel.setData(data);
					mPostModel.setOrderArea(mLocation);
					getApiEngine().postCreateOrder(new Gson().toJson(mPostModel), TAG_CREATE_ORDER);
				}
				break;
			case TAG_GET_PREPARE_ID:

				// The prepay response only closes the progress dialog.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

				result.optJSONObject("Data");

				break;
			case TAG_GET_ALIPAY_SIGN:

				if (dialog.isShowing()) {
					dialog.dismiss();
				}

				// The server returns the signed order string in Data.retrnStr; getJSONObject and
				// getString throw JSONException if either one is missing.
				JSONObject jsonObject2 = result.getJSONObject("Data");

				final String orderInfo = jsonObject2.getString("retrnStr");
				if (jsonObject2 != null) {
					// As in pay(View), PayTask.pay runs on a worker thread, and its result reaches
					// mHandler under SDK_PAY_FLAG.
					final Runnable payRunnable = new Runnable() {
						@Override
						public void run() {
							PayTask alipay = new PayTask(ActivityShopConfirmOrder.this);
							String result = alipay.pay(orderInfo, true);
							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					};
					new Thread(payRunnable).start();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onFailure(int taskId) {
		super.onFailure(taskId);
		if (taskId == TAG_GET_ALIPAY_SIGN && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Adapter for the horizontal strip in a multi-product row: it shows each product's image,
	 * count and promotion badges, and reuses rows through a ViewHolder1 kept in the view tag.
	 */
	class GridAdapter extends BaseAdapter {

		private List<OrderProductModel> gridList;
		private Context context;

		public GridAdapter(Context context, List<OrderProductModel> result) {
			this.context = context;
			this.gridList = result;
		}

		@Override
		public int getCount() {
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			Log.v("MyListViewBase", "getView " + position + " " + convertView);
			ViewHolder1 holder;
			// A new row is inflated only when no recycled view is offered; the holder saves
			// repeated findViewById lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_order_single_layout, null);
				holder = new ViewHolder1();
				holder.tv_image = (ImageView) convertView.findViewById(R.id.item_image);
				holder.tv_count = (TextView) convertView.findViewById(R.id.item_count);
				holder.icon_common_hd = (ImageView) convertView.findViewById(R.id.icon_common_hd); // 活动
				holder.icon_common_mf = (ImageView) convertView.findViewById(R.id.icon_common_mf); // 满返
				holder.icon_common_mj = (ImageView) convertView.findViewById(R.id.icon_common_mj); // 满减
				holder.icon_common_mz = (ImageView) convertView.findViewById(R.id.icon_common_mz); // 买赠
				holder.icon_common_ph = (ImageView) convertView.findViewById(R.id.icon_common_ph); // 拼货
				holder.icon_common_ms = (ImageView) convertView.findViewById(R.id.icon_common_ms); // 秒杀
				holder.icon_common_tj = (ImageView) convertView.findViewById(R.id.icon_common_tj); // 特价
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder1) convertView.getTag();
			}
			ImageDisplay.show(context, ServerHostUtil.getRealImageUrl(gridList.get(position).getStrPhotoUrl()),
					holder.tv_image);
			holder.tv_count.setText("X" + gridList.get(position).getfNum());
			// Each badge is shown when the promotion text contains its label, so one product can
			// show several badges; an empty string hides them all.
			if (gridList.get(position).getPromotionIcon() != null) {
				if (!gridList.get(position).getPromotionIcon().equals("")) {
					String promotionIcon = gridList.get(position).getPromotionIcon();
					if (promotionIcon.contains("活动")) {
						holder.icon_common_hd.setVisibility(View.VISIBLE);
					} else {
						holder.icon_common_hd.setVisibility(View.GONE);
					}
					if (promotionIcon.contains("满返")) {
						holder.icon_common_mf.setVisibility(View.VISIBLE);
					} else {
						holder.icon_common_mf.setVisibility(View.GONE);
					}
					if (promotionIcon.contains("满减")) {
						holder.icon_common_mj.setVisibility(View.VISIBLE);
					} else {
						holder.icon_common_mj.setVisibility(View.GONE);
					}
					if (promotionIcon.contains("买赠")) {
						holder.icon_common_mz.setVisibility(View.VISIBLE);
					} else {
						holder.icon_common_mz.setVisibility(View.GONE);
					}
					if (promotionIcon.contains("秒杀")) {
						holder.icon_common_ms.setVisibility(View.VISIBLE);
					} else {
						holder.icon_common_ms.setVisibility(View.GONE);
					}
					if (promotionIcon.contains("特价")) {
						holder.icon_common_tj.setVisibility(View.VISIBLE);
					} else {
						holder.icon_common_tj.setVisibility(View.GONE);
					}
					if (promotionIcon.contains("拼货")) {
						holder.icon_common_ph.setVisibility(View.VISIBLE);
					} else {
						holder.icon_common_ph.setVisibility(View.GONE);
					}
				} else {
					holder.icon_common_ph.setVisibility(View.GONE);
					holder.icon_common_tj.setVisibility(View.GONE);
					holder.icon_common_ms.setVisibility(View.GONE);
					holder.icon_common_mz.setVisibility(View.GONE);
					holder.icon_common_mj.setVisibility(View.GONE);
					holder.icon_common_mf.setVisibility(View.GONE);
					holder.icon_common_hd.setVisibility(View.GONE);
				}
			}

			return convertView;
		}
	}

	class ViewHolder1 {// 显示商品图片、数量以及促销标签的控件
		TextView tv_count;
		ImageView tv_image;
		ImageView icon_common_hd; // 活动
		ImageView icon_common_mf; // 满返
		ImageView icon_common_mj; // 满减
		ImageView icon_common_mz; // 买赠
		ImageView icon_common_ph; // 拼货
		ImageView icon_common_ms; // 秒杀
		ImageView icon_common_tj; // 特价
	}

	@Override
	public void onFailure(final JSONObject result, int taskId) throws JSONException {
		super.onFailure(result, taskId);

		switch (taskId) {
			case TAG_CHECK_PAY_PASSWORD:
				// After showing the message, the entry is cleared so the user can retry in the
				// dialog, which is still open.
				if (result != null)
					if (result.optString("Message") != null) {
						MyToast.showLong(result.optString("Message"));
					}
				if (mDialogPasswod != null) {
					mDialogPasswod.clearPassword();
				}
				break;
			// The submit dialog is closed before the message is shown.
			case TAG_CREATE_ORDER:
				if (dialog.isShowing())
					dialog.dismiss();
				if (result != null) {
					if (result.optString("Message") != null) {
						MyToast.showLong(result.optString("Message"));
					}
					// On IsNeedReload the server sends a fresh checkout in newModel, and the
					// screen and mPostModel are rebuilt as in initData so the next submit posts
					// current amounts; keep this block in step with initData.
					if (result.optBoolean("IsNeedReload") == true) {
						// This local model hides the field of the same name, so the field read by
						// the pay button keeps its earlier isSetPayPassword and onLinePayDefault.
						JSONObject jsonObject = result.getJSONObject("newModel");
						PostCreateOrderModel model = (PostCreateOrderModel) JsonHelper.getObject(jsonObject, PostCreateOrderModel.class);
						if (model != null) {
							if(loadDialog.isShowing()){
								loadDialog.dismiss();
							}
							List<OrderConfirmModel> mData = model.getData();
							// A reload without rows leaves the current screen and mPostModel as
							// they were.
							if (mData != null && mData.size() != 0) {
								mPostModel.setData(mData);
								mAdapter.clear();
								mAdapter.addAll(mData);
								mAdapter.notifyDataSetChanged();
								if (mData.size() == 0) {
									bindUserData();
								} else {
									OrderConfirmModel mConfirmModel = mData.get(0);
									if (mConfirmModel.getStrName() != null) {
										text_uname.setText(mConfirmModel.getStrName());
									}
									if (mConfirmModel.getStrPhone() != null) {
										text_phone.setText(mConfirmModel.getStrPhone());
									}
									if (mConfirmModel.getStrAddress() != null) {
										text_address.setText(mConfirmModel.getStrAddress());
									}
								}
								userCoupon = model.getCouponList();
								if (userCoupon != null) {
									couponList = userCoupon.getData();
									if (couponList.size() != 0) {
										defaultCoupon = Double.valueOf(couponList.get(0).getfCouponMoney());
										text_bxd_coupon.setText("-￥" + couponList.get(0).getfCouponMoney());
										text_bxd_coupon_select.setText("-￥" + couponList.get(0).getfCouponMoney());
										defaultCouponModel = couponList.get(0);
										mCouponList.clear();
										mCouponList.add(defaultCouponModel);
										defaultUserCouponModel.setData(mCouponList);
										mPostModel.setCouponList(defaultUserCouponModel);
									} else {
										text_bxd_coupon_select.setText("无可用优惠券");
										text_bxd_coupon.setText("-￥0.00");
									}
								}
								String nPayType = model.getnPayType();
								String strAccount = model.getStrAccount();
								String userYE = model.getUserYE();
								String userPayYE = model.getUserPayYE();
								String userPayOnline = model.getUserPayOnline();
								String strFreightCount = model.getStrFreightCount();
								String strDiscountCount = model.getStrDiscountCount();
								int nNum = model.getnNum();
								String strTotalMoney = model.getStrTotalMoney();
								String strShouldMoney = model.getStrShouldMoney();
								model.getDtNeedSendTime();
								Boolean bUrgent = model.getbUrgent();
								String fromOrder = model.getFromOrder();
								if (defaultBalance != null) {
									defaultBalance = Double.valueOf(userYE);
								}
								defaultPayBalance = Double.valueOf(userPayYE);
								defaultPayOnline = Double.valueOf(userPayOnline);
								defaultFreight = Double.valueOf(strFreightCount);
								defaultDiscount = Double.valueOf(strDiscountCount);
								defaultCount = nNum;
								defaultTotalMoney = Double.valueOf(strTotalMoney);
								defaultShouldMoney = Double.valueOf(strShouldMoney);
								textTitleCount.setText("" + nNum);
								textTotalMoney.setText("￥" + strTotalMoney);
								text_send_money.setText("+￥" + strFreightCount);
								text_total_discount.setText("-￥" + strDiscountCount);
								textTotalCount.setText("" + nNum);
								if (defaultPayOnline > 0) {
									text_balance_pay.setText("-￥" + userYE);
									text_balance_pay_info.setText("-￥" + userYE);
								} else {
									text_balance_pay.setText("-￥" + userPayYE);
									text_balance_pay_info.setText("-￥" + userPayYE);
								}
								text_online_pay.setText("￥" + userPayOnline);
								text_balance.setText("￥" + userYE);

								mPostModel.setnPayType(nPayType);
								mPostModel.setStrAccount(strAccount);
								mPostModel.setUserYE(userYE);
								mPostModel.setUserPayYE(userPayYE);
								mPostModel.setUserPayOnline(userPayOnline);
								mPostModel.setStrDiscountCount(strDiscountCount);
								mPostModel.setbUrgent(bUrgent);
								mPostModel.setStrFreightCount(strFreightCount);
								mPostModel.setDtNeedSendTime("");
								mPostModel.setnNum(nNum);
								mPostModel.setOrderArea(mLocation);
								mPostModel.setFromOrder(fromOrder);
								mPostModel.setStrCouponGuid(model.getStrCouponGuid());
								mPostModel.setStrCouponMoney(model.getStrCouponMoney());
								mPostModel.setStrTotalMoney(strTotalMoney);
								mPostModel.setStrShouldMoney(strShouldMoney);
							}
						}

					}

				}
				break;
			case TAG_GET_PREPARE_ID:
				if (dialog.isShowing())
					dialog.dismiss();
				Log.d("微信支付：", "调起失败");
				break;
			default:
				break;
		}
	}

	// 调用百度定位获取详细地址
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// GPS fixes also fill the address field when it is still empty, network fixes only set
			// mLocation, and any other result type leaves mLocation unchanged. The client is
			// stopped after the first callback whatever the result, so only one fix is taken.
			if (location.getLocType() == BDLocation.TypeGpsLocation) {
				mLocation = location.getAddrStr();
				if (TextUtils.isEmpty(text_address.getText())) {
					text_address.setText(mLocation);
				}
			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
				mLocation = location.getAddrStr();
			}
			mLocationClient.stop();
		}

	}

	/**
	 * One row per supplier order: a single-product row shows the product inline, and a
	 * multi-product row shows a horizontal strip through GridAdapter. Both kinds open
	 * ActivityOrderProductList on tap and carry an editable remark.
	 */
	public class CreateOrderAdapter extends QuickAdapter<OrderConfirmModel> {

		public CreateOrderAdapter(Context context) {
			super(context, R.layout.item_shop_order_list);
		}

		@Override
		protected void convert(BaseAdapterHelper helper, final OrderConfirmModel item) {
			// Exactly one product uses the inline layout; more products use the strip.
			if (item.getData().size() == 1) {
				OrderProductModel mOrderProductModel = item.getData().get(0);
				helper.getView(R.id.rel_more).setVisibility(View.GONE);
				helper.getView(R.id.rel_single).setVisibility(View.VISIBLE);
				helper.setText(R.id.price_single, String.valueOf(mOrderProductModel.getfMoney()));
				helper.setImageUrl(R.id.image_single, ServerHostUtil.getRealImageUrl(mOrderProductModel.getStrPhotoUrl()));
				helper.setText(R.id.name_single, mOrderProductModel.getStrName());
				helper.setText(R.id.gg_single, mOrderProductModel.getStrGG());
				helper.setText(R.id.count_single, String.valueOf(mOrderProductModel.getfNum()));
				helper.setText(R.id.text_freight, "+￥" + item.getfFreightPrice());
				if (mOrderProductModel.getPromotionIcon() != null) {
					if (!mOrderProductModel.getPromotionIcon().equals("")) {
						String promotionIcon = mOrderProductModel.getPromotionIcon();
						if (promotionIcon.contains("活动")) {
							helper.setVisible(R.id.icon_common_hd, true);
						} else {
							helper.setVisible(R.id.icon_common_hd, false);
						}
						if (promotionIcon.contains("满返")) {
							helper.setVisible(R.id.icon_common_mf, true);
						} else {
							helper.setVisible(R.id.icon_common_mf, false);
						}
						if (promotionIcon.contains("满减")) {
							helper.setVisible(R.id.icon_common_mj, true);
						} else {
							helper.setVisible(R.id.icon_common_mj, false);
						}
						if (promotionIcon.contains("买赠")) {
							helper.setVisible(R.id.icon_common_mz, true);
						} else {
							helper.setVisible(R.id.icon_common_mz, false);
						}
						if (promotionIcon.contains("秒杀")) {
							helper.setVisible(R.id.icon_common_ms, true);
						} else {
							helper.setVisible(R.id.icon_common_ms, false);
						}
						if (promotionIcon.contains("特价")) {
							helper.setVisible(R.id.icon_common_tj, true);
						} else {
							helper.setVisible(R.id.icon_common_tj, false);
						}
						if (promotionIcon.contains("拼货")) {
							helper.setVisible(R.id.icon_common_ph, true);
						} else {
							helper.setVisible(R.id.icon_common_ph, false);
						}
					} else {
						helper.setVisible(R.id.icon_common_ph, false);
						helper.setVisible(R.id.icon_common_tj, false);
						helper.setVisible(R.id.icon_common_ms, false);
						helper.setVisible(R.id.icon_common_mz, false);
						helper.setVisible(R.id.icon_common_mj, false);
						helper.setVisible(R.id.icon_common_mf, false);
						helper.setVisible(R.id.icon_common_hd, false);
					}
				}
			} else {
				// The text_dep_name set here is overwritten further down with the row's own
				// supplier name.
				helper.setText(R.id.text_dep_name, item.getData().get(0).getStrSupplierName());
				helper.getView(R.id.rel_more).setVisibility(View.VISIBLE);
				helper.getView(R.id.rel_single).setVisibility(View.GONE);
				// A new GridAdapter is made on every bind, with the application context.
				GridAdapter mGridAdapter = new GridAdapter(getApplicationContext(), item.getData());
				helper.setAdapter(R.id.horizon_listView, mGridAdapter);
			}
			// These fields are set for both layouts.
			helper.setText(R.id.text_freight, "+￥" + item.getfFreightPrice());
			helper.setText(R.id.text_item_total_count, item.getnCountNum());
			helper.setText(R.id.text_dep_name, item.getStrSupplierName());
			helper.setText(R.id.text_item_total_money, item.getfProductPrice());

			helper.setOnClickListener(R.id.container, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle b = new Bundle();
					b.putSerializable("data", item);
					forward(ActivityOrderProductList.class, b);
				}
			});
			helper.setOnClickListener(R.id.rel_more, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle b = new Bundle();
					b.putSerializable("data", item);
					forward(ActivityOrderProductList.class, b);
				}
			});

			// Rows are recycled, so the watcher left by the previous bind is removed before
			// setText; otherwise the setText below would fire the old watcher, and watchers would
			// pile up on the reused view.
			TextView remarkView = helper.getView(R.id.text_remark);
			TextWatcher oldWatcher = (TextWatcher) remarkView.getTag(R.id.text_remark);
			if (oldWatcher != null) {
				remarkView.removeTextChangedListener(oldWatcher);
			}
			// The text is restored from remark by position, so typed remarks survive scrolling.
			String oldRemark = remark.get(helper.getPosition());
			remarkView.setText(oldRemark == null ? "" : oldRemark);
			TextWatcher watcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Every edit overwrites the remark for this position; clearing the field
					// stores an empty string instead of removing the entry.
					remark.put(helper.getPosition(), s.toString());
				}
			};
			remarkView.addTextChangedListener(watcher);
			remarkView.setTag(R.id.text_remark, watcher);

		}
	}

	/**
	 * Finishes the screen on the finishOrder action, which lets other screens close the checkout.
	 */
	class MyClosePageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.evdatix.shop.finishOrder")) {
				finish();
			}
		}
	}

	/**
	 * Maps pay-result broadcasts to result screens: orderPayReceiver opens the success screen,
	 * while orderPayReceiver1 and orderPayReceiver2 open the failure screen, and each then
	 * finishes this activity.
	 */
	class MyOrderPayReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals("com.evdatix.shop.orderPayReceiver")) {
				forward(ActivityOrderPaySuccess.class);
				finish();
			} else if (action.equals("com.evdatix.shop.orderPayReceiver1")) {
				forward(ActivityOrderPayFailer.class);
				finish();
			} else if (action.equals("com.evdatix.shop.orderPayReceiver2")) {
				forward(ActivityOrderPayFailer.class);
				finish();
			}

		}

	}

}
