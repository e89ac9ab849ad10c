/*
 * Runs the supplier checkout screen. It takes a prepared order from the intent and shows its rows,
 * contact details, coupon, balance and amounts. It also gathers per-row remarks, a business phone
 * and the device location into mPostModel, which is serialized with Gson and posted to create the
 * order. A pay-password check comes first for cash on delivery, and for online payment when
 * isSetPayPassword is "0"; the request tags matched in onStart, OnResponse and onFailure then move
 * the flow on. When money is still due online, the returned ticket number starts an Alipay or
 * WeChat request, and the Alipay SDK runs on a worker thread whose result comes back through
 * mHandler.
 */
package com.evdatix.shop.app.ui.supplier;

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
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.evdatix.shop.app.event.supplier.RefreshSupplierEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySupplierConfirmOrder extends BaseActivity {
    private ProgressDialog dialog;
    private ProgressDialog loadDialog;
    /**
     * RSA_PRIVATE, PARTNER and SELLER are read only by pay(View), getOrderInfo and sign; pay(View)
     * checks all three for emptiness before it builds or signs anything.
     */
    public static final String RSA_PRIVATE = "";
    /**
     * The what-code that both Alipay worker runnables put on their Message, so that mHandler can
     * recognise a payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    public static final String PARTNER = "";
    private LocationClient mLocationClient;
    /**
     * Request code for the coupon picker; onActivityResult matches it to read the chosen
     * CommonCouponModel from the "data" extra.
     */
    public static final int REQ_SELECT_FEE = 99;
    /**
     * Request code for ActivitySetPayPsd, launched from the setting-password dialog that initData
     * shows when isSetPayPassword is "2".
     */
    public static final int REQ_SETTING_PASSWORD = 100;
    //商户账号
    public static final String SELLER = "";
    @BindView(R.id.text_arrow)
    TextView text_arrow;
    @BindView(R.id.text_bxd_coupon)
    TextView text_bxd_coupon;
    @BindView(R.id.text_bxd_coupon_select)
    TextView text_bxd_coupon_select;
    @BindView(R.id.text_title_count)
    TextView textTitleCount;
    @BindView(R.id.text_total_discount)
    TextView text_total_discount;
    @BindView(R.id.text_balance_pay)
    TextView text_balance_pay;
    @BindView(R.id.text_balance)
    TextView text_balance;
    @BindView(R.id.text_balance_pay_info)
    TextView text_balance_pay_info;
    @BindView(R.id.text_send_money)
    TextView text_send_money;
    @BindView(R.id.text_online_pay)
    TextView text_online_pay;
    @BindView(R.id.total_count)
    TextView textTotalCount;
    @BindView(R.id.total_money)
    TextView textTotalMoney;
    @BindView(R.id.text_uname)
    TextView text_uname;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.text_business)
    EditText text_business;
    @BindView(R.id.noscroll_listView)
    NoScrollListView mNoScrollListView;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.lin_pay_ye)
    LinearLayout lin_pay_ye;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    /**
     * Its checked state selects the cash-on-delivery path in onClick and in both the
     * TAG_CHECK_PAY_PASSWORD and TAG_CREATE_ORDER branches of OnResponse; unchecked means online
     * payment.
     */
    @BindView(R.id.check_pay_home)
    CheckBox check_pay_home;

    /**
     * Lists one OrderConfirmModel per supplier order; its per-row remark boxes write into the
     * remark map by adapter position.
     */
    private CreateOrderAdapter mAdapter;
    /**
     * The order payload from the intent's "Data" extra. It supplies the displayed values, and its
     * isSetPayPassword ("0", "1" or "2") picks the branch when the pay button is pressed.
     */
    private PostCreateOrderModel model;

    /**
     * Amount still owed after the coupon, computed as defaultShouldMoney minus defaultCoupon in
     * onActivityResult; it may go negative, and both payment parts are then set to zero.
     */
    private Double defaultShouldPayMoney = 0.00;
    private String mLocation = "";
    /**
     * Source of the checkout, read from the intent with a default of 1; clearCartProduct posts a
     * supplier refresh event only when it is 1.
     */
    private int payFrom = 1;
    /**
     * A value of "0000" hides the cash-on-delivery checkbox in initData; any other non-null value
     * shows it.
     */
    private String supplierCode = "";
    /**
     * The five Double fields below are parsed from the model's strings. Should-money is the order
     * total, balance is the funds available, pay-balance is the part taken from balance,
     * pay-online is the remainder to pay by Alipay or WeChat, and coupon is the selected coupon's
     * amount.
     */
    private Double defaultShouldMoney = 0.0;
    private Double defaultPayBalance = 0.0;
    private Double defaultPayOnline = 0.0;
    private Double defaultBalance = 0.0;
    private Double defaultCoupon = 0.0;
    /**
     * The coupon currently applied: either the first one the server sent or the one returned from
     * ActivitySelectFees.
     */
    private CommonCouponModel defaultCouponModel = null;
    /**
     * The full coupon list from the model, passed unchanged to ActivitySelectFees so the user can
     * choose among the offered coupons.
     */
    private UserCouponModel userCoupon = null;
    private DialogSettingPassword mDialogSettingPassword;
    /**
     * Request tags handed to the API engine; the same values are matched in onStart, OnResponse
     * and both onFailure overloads to decide which step of checkout just finished.
     */
    protected static final int TAG_GET_ALIPAY_SIGN = 14;
    protected static final int TAG_GET_PREPARE_ID = 13;
    protected static final int TAG_GET_INIT_ORDER_DATA = 20;
    protected static final int TAG_CREATE_ORDER = 21;
    protected static final int TAG_CHECK_PAY_PASSWORD = 9;
    /**
     * The request body for postCreateOrder, built field by field from the incoming model plus
     * remarks, location, business phone and the chosen coupon before Gson serializes it.
     */
    private PostCreateOrderModel mPostModel = new PostCreateOrderModel();
    /**
     * The server's coupon list, taken from userCoupon's data; an empty list shows the no-coupon
     * text instead of preselecting one.
     */
    private List<CommonCouponModel> couponList = new ArrayList<>();
    /**
     * Always reset to hold exactly the selected coupon, then wrapped in defaultUserCouponModel, so
     * the posted order carries only that one coupon.
     */
    private List<CommonCouponModel> mCouponList = new ArrayList<CommonCouponModel>();
    private UserCouponModel defaultUserCouponModel = new UserCouponModel();
    private PopupOrderPay mPopupOrderPay;
    /**
     * Ticket number returned by order creation; it is passed to doAliPay or doWeixinPay so the
     * payment request refers to the created order.
     */
    private String strTicketNum="";
    /**
     * Created in a field initializer while the activity is built on the main thread, so
     * handleMessage runs on the UI thread even though the Alipay SDK call returns on a worker
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    /// 支付宝支付通知
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    // The status is compared as a string: "9000" opens the success page and closes
                    // this one; "8000" only shows a pending toast and keeps the screen open; any
                    // other value opens the failure page.
                    String resultStatus = payResult.getResultStatus();
                    //判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //该笔交易是否真实成功，需要以异步通知为准
                        Toast.makeText(ActivitySupplierConfirmOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
                        forward(ActivityOrderPaySuccess.class);
                        finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //该笔交易是否真实成功，需要以异步通知为准
                        Toast.makeText(ActivitySupplierConfirmOrder.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔交易是否真实失败，需要以异步通知为准
                        Toast.makeText(ActivitySupplierConfirmOrder.this, "支付失败", Toast.LENGTH_SHORT).show();
                        forward(ActivityOrderPayFailer.class);
                        finish();
                    }
                }
                break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * One password dialog is shared by the cash-on-delivery and online branches. It is created on
     * first use, and its three listeners are set again on every press of the pay button.
     */
    private ConfirmDialogPassword mDialogPasswod;
    /**
     * Remark text keyed by adapter position. Each entry is copied into the matching
     * OrderConfirmModel of mPostModel's data just before an order is posted, so the keys must stay
     * valid indexes into that list.
     */
    private HashMap<Integer, String> remark = new HashMap<Integer, String>();
    /**
     * Registered in initView and unregistered in onDestroy; it closes this page when the
     * finish-order broadcast arrives.
     */
    MyClosePageReceiver myClosePageReceiver;

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_pay, R.id.hide_list, R.id.lin_fee_select, R.id.check_pay_home})
    void onClick(View view) {

        // Handles four views: the pay button, the list collapse toggle, the coupon row and the
        // cash-on-delivery checkbox.
        switch (view.getId()) {

            case R.id.btn_pay:

                // For cash on delivery the password is always checked, whatever isSetPayPassword
                // says; a correct password makes OnResponse post the order with isSendFirst set.
                if (check_pay_home.isChecked()) { //如果勾选货到付款
                    if (mDialogPasswod == null) {
                        mDialogPasswod = new ConfirmDialogPassword(ActivitySupplierConfirmOrder.this, "为了您的账户安全请先输入支付密码", "");
                    }
                    mDialogPasswod.setOnPositiveClickListener(new ConfirmDialogPassword.OnPositiveClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(mDialogPasswod.getPassword())) {
                                Toast.makeText(ActivitySupplierConfirmOrder.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The entered password and the account from Global's user are sent;
                            // the reply arrives under TAG_CHECK_PAY_PASSWORD, where success
                            // dismisses the dialog and failure clears the typed password.
                            RequestParams params = new RequestParams();
                            params.put("payPassword", mDialogPasswod.getPassword());
                            params.put("strAccount", Global.getUser().getStrAccount());
                            getApiEngine().checkPayPassword(params, TAG_CHECK_PAY_PASSWORD);
                        }
                    });
                    mDialogPasswod.setOnNegativeClickListener(new ConfirmDialogPassword.OnNegativeClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialogPasswod.dismiss();
                        }
                    });
                    mDialogPasswod.setmOnFindPasswordListener(new ConfirmDialogPassword.OnFindPasswordListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the pay-password recovery screen without dismissing the
                            // dialog.
                            forward(ActivityFindPayPsd.class);
                        }
                    });
                    mDialogPasswod.show();


                } else {  //在线支付
                    // With "1" the pay window opens straight away, with no password request. With
                    // "0" the password dialog runs first. Any other value, including null or "2",
                    // makes the button do nothing.
                    if ( "1".equals(model.getIsSetPayPassword())) { //已设置支付密码

                        // Passes the current online amount, so the popup's button text shows what
                        // remains after balance and coupon.
                        showPayWindow(defaultPayOnline);
                    }else if("0".equals(model.getIsSetPayPassword())){ //未开通
                        if (mDialogPasswod == null) {
                            mDialogPasswod = new ConfirmDialogPassword(ActivitySupplierConfirmOrder.this, "为了您的账户安全请先输入支付密码", "");
                        }
                        mDialogPasswod.setOnPositiveClickListener(new ConfirmDialogPassword.OnPositiveClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.isEmpty(mDialogPasswod.getPassword())) {
                                    Toast.makeText(ActivitySupplierConfirmOrder.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                RequestParams params = new RequestParams();
                                params.put("payPassword", mDialogPasswod.getPassword());
                                params.put("strAccount", Global.getUser().getStrAccount());
                                getApiEngine().checkPayPassword(params, TAG_CHECK_PAY_PASSWORD);
                            }
                        });
                        mDialogPasswod.setOnNegativeClickListener(new ConfirmDialogPassword.OnNegativeClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialogPasswod.dismiss();
                            }
                        });
                        mDialogPasswod.setmOnFindPasswordListener(new ConfirmDialogPassword.OnFindPasswordListener() {
                            @Override
                            public void onClick(View view) {
                                forward(ActivityFindPayPsd.class);
                            }
                        });
                        mDialogPasswod.show();

                    }
                }
                break;

            // Toggles the product list. The arrow icon and its label flip between the collapsed
            // and expanded states.
            case R.id.hide_list:
                if (mNoScrollListView.getVisibility() == View.VISIBLE) {
                    mNoScrollListView.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.drawable.arrow_right);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
                    text_arrow.setCompoundDrawables(null, null, drawable, null);//只放右边
                    text_arrow.setText("展开");
                } else {
                    mNoScrollListView.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_down_big);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//这一步必须要做,否则不会显示.
                    text_arrow.setCompoundDrawables(null, null, drawable, null);//只放右边
                    text_arrow.setText("收起");
                }
                break;
            // Starts the coupon picker with the coupon list; the chosen coupon returns to
            // onActivityResult under REQ_SELECT_FEE.
            case R.id.lin_fee_select:
                Intent intent = new Intent(ActivitySupplierConfirmOrder.this, ActivitySelectFees.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", userCoupon);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQ_SELECT_FEE);
                break;
            // Runs after the checkbox has already toggled, so isChecked is the new state. Checking
            // it hides the balance row and shows zero online. Unchecking shows defaultPayOnline
            // again, and that value is left unchanged either way.
            case R.id.check_pay_home:
                if (check_pay_home.isChecked()) {
                    lin_pay_ye.setVisibility(View.GONE);
                    text_online_pay.setText("￥0.00");

                } else {
                    lin_pay_ye.setVisibility(View.VISIBLE);
                    text_online_pay.setText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(defaultPayOnline)));
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_SELECT_FEE:      //优惠券回调
                if (resultCode == RESULT_OK && data != null) {
                    defaultCouponModel = (CommonCouponModel) data.getSerializableExtra("data");
                    if (defaultCouponModel != null) {
                        // Recomputes the split from defaultShouldMoney. For example, with
                        // should-money 100 and a coupon of 20, 80 remains: a balance of 90 pays
                        // all 80 with 0 online, while a balance of 50 pays 50 and leaves 30
                        // online. A coupon of 120 leaves -20, so both parts become 0.
                        defaultCoupon = Double.valueOf(defaultCouponModel.getfCouponMoney());
                        defaultShouldPayMoney = defaultShouldMoney - defaultCoupon;
                        if (defaultShouldPayMoney < 0) {
                            defaultPayBalance = 0.00;
                            defaultPayOnline = 0.0;
                            // Only this below-zero case rewrites the total money text; in the
                            // other cases the total keeps the value set by initData.
                            textTotalMoney.setText("0.00");
                        } else {
                            if (defaultBalance >= defaultShouldPayMoney) {
                                defaultPayBalance = defaultShouldPayMoney;
                                defaultPayOnline = 0.0;


                            } else {
                                defaultPayBalance = defaultBalance;
                                defaultPayOnline = defaultShouldPayMoney - defaultPayBalance;


                            }
                        }


                        text_balance_pay_info.setText("-￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(defaultPayBalance)));


                        // Both coupon labels show the coupon's raw money string without
                        // MoneyFormate, unlike the amounts derived from it.
                        text_bxd_coupon.setText("-￥" + defaultCouponModel.getfCouponMoney());
                        text_bxd_coupon_select.setText("￥" + defaultCouponModel.getfCouponMoney());
                        text_online_pay.setText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(defaultPayOnline)));
                        // Replaces any earlier choice so the posted order carries only this
                        // coupon, together with its guid and money string.
                        mCouponList.clear();
                        mCouponList.add(defaultCouponModel);
                        defaultUserCouponModel.setData(mCouponList);
                        mPostModel.setCouponList(defaultUserCouponModel);
                        mPostModel.setStrCouponGuid(defaultCouponModel.getStrGuid());
                        mPostModel.setStrCouponMoney(defaultCouponModel.getfCouponMoney());
                    }
                }
                break;

            // Only RESULT_OK matters here: it dismisses the setting dialog if it is showing and
            // changes the flag, so the next pay press takes the "0" branch and asks for the
            // password.
            case REQ_SETTING_PASSWORD:
                if (resultCode == RESULT_OK) {
                    if (mDialogSettingPassword != null && mDialogSettingPassword.isShowing()) {
                        mDialogSettingPassword.dismiss();
                    }
                    model.setIsSetPayPassword("0");
                }
                break;
        }
    }

    /**
     * Fallback for contact details when the order has no rows. It copies name, account and address
     * from Global's user, skipping any that are null, so those views keep their earlier text.
     */
    public void bindUserData() {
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
        setContentView(R.layout.activity_confirm_order_supplier);
        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("正在提交订单...");
        loadDialog = new ProgressDialog(this);
        loadDialog.setTitle(null);
        loadDialog.setMessage("加载中...");
        myClosePageReceiver = new MyClosePageReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.evdatix.shop.finishOrder");//设置接收广播类型
        registerReceiver(myClosePageReceiver, intentFilter2);
        mAdapter = new CreateOrderAdapter(this);
        mNoScrollListView.setAdapter(mAdapter);
    }

    // 初始化配置
    public void initLocation() {
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 返回的定位结果是百度经纬度,默认值gcj02
        option.setCoorType("bd09ll");
        // 是否返回地址信息
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void initData() {
        super.initData();
        // A failure to create or start the location client is only printed, and checkout goes on
        // with mLocation left as its empty initial value.
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(new MyLocationListener());
            initLocation();
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Global.getUser().setPayWay(0);//设置初始支付方式为线上支付
        // Reads the extras Bundle directly, so payFrom falls back to 1 only when the bundle exists
        // but lacks the key.
        payFrom = getIntent().getExtras().getInt("payFrom", 1); //支付来源
        model = (PostCreateOrderModel) getIntent().getSerializableExtra("Data");
        supplierCode = getIntent().getExtras().getString("supplierCode");
        if (supplierCode != null) {
            if (supplierCode.equals("0000")) {
                check_pay_home.setVisibility(View.GONE);
            } else {
                check_pay_home.setVisibility(View.VISIBLE);
            }
        }
        // With no model nothing below runs: the content layout stays as the layout defines it, and
        // the money fields keep their zero defaults.
        if (model != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            List<OrderConfirmModel> data = model.getData();
            if (data != null) {
                mPostModel.setData(data);
                mAdapter.clear();
                mAdapter.addAll(data);
                mAdapter.notifyDataSetChanged();
                // An empty row list falls back to the logged-in user's details; otherwise the
                // first row's name, phone and address are shown.
                if (data.size() == 0) {
                    bindUserData();
                } else {
                    OrderConfirmModel confirm = data.get(0);
                    if (confirm.getStrName() != null) {
                        text_uname.setText(confirm.getStrName());
                    }
                    if (confirm.getStrPhone() != null) {
                        text_phone.setText(confirm.getStrPhone());
                    }
                    if (confirm.getStrAddress() != null) {
                        text_address.setText(confirm.getStrAddress());
                    }
                }
            }
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            // The first coupon is applied by default, with its amount kept in defaultCoupon. The
            // money split is not recomputed here, so the server's userPayYE and userPayOnline
            // values are shown as sent.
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
                    text_bxd_coupon_select.setText("没有可用优惠券");
                    text_bxd_coupon.setText("-￥0.00");
                }
            }
            content_layout.setVisibility(View.VISIBLE);
            String nPayType = model.getnPayType();
            String StrAccount = model.getStrAccount();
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
            String FromOrder = model.getFromOrder();
            // Double.valueOf throws on null or non-numeric strings, so the model must carry all
            // four amounts as numbers.
            defaultBalance = Double.valueOf(userYE);
            defaultPayBalance = Double.valueOf(userPayYE);
            defaultPayOnline = Double.valueOf(userPayOnline);
            defaultShouldMoney = Double.valueOf(strShouldMoney);
            // Starts with no coupon deduction; onActivityResult replaces it once a coupon is
            // picked.
            defaultShouldPayMoney = defaultShouldMoney;
            textTitleCount.setText(nNum + "");
            textTotalMoney.setText("￥" + strTotalMoney);
            text_send_money.setText("+￥" + strFreightCount);
            text_total_discount.setText("-￥" + strDiscountCount);
            textTotalCount.setText(nNum + "");
            // When money is still due online, the whole available balance is shown as the balance
            // deduction; otherwise only userPayYE is shown.
            if (defaultPayOnline > 0) {
                text_balance_pay.setText("-￥" + userYE);
                text_balance_pay_info.setText("-￥" + userYE);
            } else {
                text_balance_pay.setText("-￥" + userPayYE);
                text_balance_pay_info.setText("-￥" + userPayYE);
            }
            text_online_pay.setText("￥" + userPayOnline);
            text_balance.setText("可用￥" + userYE);
            // Copies the order fields into the request body. The need-send time is always sent
            // empty, whatever the model holds.
            mPostModel.setnPayType(nPayType);
            mPostModel.setStrAccount(StrAccount);
            mPostModel.setUserYE(userYE);
            mPostModel.setUserPayYE(userPayYE);
            mPostModel.setUserPayOnline(userPayOnline);
            mPostModel.setStrDiscountCount(strDiscountCount);
            mPostModel.setbUrgent(bUrgent);
            mPostModel.setStrFreightCount(strFreightCount);
            mPostModel.setDtNeedSendTime("");
            mPostModel.setnNum(nNum);
            mPostModel.setFromOrder(FromOrder);
            mPostModel.setStrCouponGuid(model.getStrCouponGuid());
            mPostModel.setStrCouponMoney(model.getStrCouponMoney());
            mPostModel.setStrTotalMoney(strTotalMoney);
            mPostModel.setStrShouldMoney(strShouldMoney);
            // A flag of "2" opens a dialog that shows the current balance and leads to
            // ActivitySetPayPsd, whose result returns under REQ_SETTING_PASSWORD.
            if (model.getIsSetPayPassword() != null) {
                if (model.getIsSetPayPassword().equals("2")) {
                    if (mDialogSettingPassword == null) {
                        mDialogSettingPassword = new DialogSettingPassword
                                (ActivitySupplierConfirmOrder.this, "您目前账户余额：" + defaultBalance, false);
                    }
                    mDialogSettingPassword.setOnPositiveClickListener(new DialogSettingPassword.OnPositiveClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ActivitySupplierConfirmOrder.this, ActivitySetPayPsd.class);
                            startActivityForResult(intent, REQ_SETTING_PASSWORD);
                        }
                    });
                    mDialogSettingPassword.show();
                }
            }
        }
    }

    /**
     * The popup is created once and reused. Its next-step action fills in remarks, location and
     * business phone, then posts the order; payment itself starts only after TAG_CREATE_ORDER
     * succeeds.
     */
    public void showPayWindow(Double PayPrice) {
        if (mPopupOrderPay == null) {
            mPopupOrderPay = new PopupOrderPay(ActivitySupplierConfirmOrder.this);
        }
        // Preselects a method from the model: 2 picks Alipay and 3 picks WeChat, and any other
        // value keeps the popup's current choice.
        if(model.getOnLinePayDefault() == 2){
            mPopupOrderPay.CheckAli();
        }else if(model.getOnLinePayDefault() == 3){
            mPopupOrderPay.CheckWeixin();
        }
        mPopupOrderPay.setbuttonText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(PayPrice)) + "确认支付");
        mPopupOrderPay.setOnNextStepClickListener(new PopupOrderPay.OnNextStepListener() {
            @Override
            public void onClick(View view) {
                // Writes each stored remark into the row at its adapter position, data.get(key),
                // so a position outside the list would throw here.
                Iterator iter = remark.entrySet().iterator();
                List<OrderConfirmModel> data = mPostModel.getData();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    int key = (int) entry.getKey();
                    String value = (String) entry.getValue();
                    OrderConfirmModel orderConfirmModel = data.get(key);
                    orderConfirmModel.setStrOrderRemark(value);
                }
                mPostModel.setData(data);
                mPostModel.setOrderArea(mLocation);
                mPostModel.setBussinessTel(text_business.getText().toString());
                Gson gson = new Gson();
                String strParams = gson.toJson(mPostModel);
                // The whole request body goes as one JSON string; the reply comes back under
                // TAG_CREATE_ORDER.
                getApiEngine().postCreateOrder(strParams, TAG_CREATE_ORDER);
            }
        });
        mPopupOrderPay.show(mainLayout);
    }

    /**
     * 阿里支付
     *
     * @param TicketNum
     */
    public void doAliPay(String TicketNum) {
        RequestParams params = new RequestParams();
        HashMap<String, Object> map = new HashMap<>();
        map.put("TicketNum", TicketNum);
        map.put("total_fee", defaultPayOnline);
        Gson gson = new Gson();
        String sParams = gson.toJson(map);
        try {
            // If encryption throws, the exception is dropped and the request is sent without
            // EncryptData.
            params.put("EncryptData", MyDesUtil.encryptDES(sParams, "YOUR_DES_KEY"));
        } catch (Exception e) {
            e.getMessage();
        }
        getApiEngine().doAlipaySupplier(params, TAG_GET_ALIPAY_SIGN);
    }

    /**
     * 微信支付
     *
     * @param TicketNum
     */
    public void doWeixinPay(String TicketNum) {
        RequestParams params = new RequestParams();
        HashMap<String, Object> map = new HashMap<>();
        map.put("TicketNum", TicketNum);
        map.put("total_fee", defaultPayOnline);
        Gson gson = new Gson();
        String sParams = gson.toJson(map);
        try {
            params.put("EncryptData", MyDesUtil.encryptDES(sParams, "YOUR_DES_KEY"));
        } catch (Exception e) {
            e.getMessage();
        }
        getApiEngine().doWxpaySupplier(params, TAG_GET_PREPARE_ID);
    }


    @Override
    public void onStart(int tag) {
        super.onStart(tag);
        switch (tag) {
            case TAG_CHECK_PAY_PASSWORD://判断支付密码是否正确
                break;
            case TAG_CREATE_ORDER:
                dialog.show();
                break;
            case TAG_GET_ALIPAY_SIGN:
                dialog.show();
                break;

            case TAG_GET_INIT_ORDER_DATA:
                loadDialog.show();
                break;

        }
    }

    /**
     * 清空购物车内商品（普通商品、活动商品、批发商品）
     */
    public void clearCartProduct() {
        if (payFrom == 1) {//普通商城
            EventBus.getDefault().post(new RefreshSupplierEvent());
        }
    }

    @Override
    public void OnResponse(JSONObject jsonObject, int tag, Object extra) throws JSONException {

        super.OnResponse(jsonObject, tag, extra);
        switch (tag) {

            // Reaching this case means the password was accepted; the dialog is closed before any
            // order is posted.
            case TAG_CHECK_PAY_PASSWORD://判断支付密码是否正确
                if (mDialogPasswod.isShowing()){
                    mDialogPasswod.dismiss();
                }
                if (check_pay_home.isChecked()) {//货到付款
                    Iterator iter = remark.entrySet().iterator();
                    List<OrderConfirmModel> data = mPostModel.getData();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        int key = (int) entry.getKey();
                        String value = (String) entry.getValue();
                        OrderConfirmModel orderConfirmModel = data.get(key);
                        orderConfirmModel.setStrOrderRemark(value);
                    }
                    mPostModel.setData(data);
                    // Only the cash-on-delivery path sets isSendFirst on the body before posting.
                    mPostModel.setIsSendFirst(true);
                    mPostModel.setOrderArea(mLocation);
                    mPostModel.setBussinessTel(text_business.getText().toString());
                    Gson gson = new Gson();
                    String strParams = gson.toJson(mPostModel);
                    getApiEngine().postCreateOrder(strParams, TAG_CREATE_ORDER);
                }else { //在线支付
                    // Money still due online means the order is posted later, from the popup's
                    // next step. With nothing due, balance and coupon cover the total and the
                    // order is posted at once.
                    if (defaultPayOnline > 0) { //账户余额不够时
                        showPayWindow(defaultPayOnline);
                    }else { //账户余额够用时
                        Iterator iter = remark.entrySet().iterator();
                        List<OrderConfirmModel> data = mPostModel.getData();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            int key = (int) entry.getKey();
                            String value = (String) entry.getValue();
                            OrderConfirmModel orderConfirmModel = data.get(key);
                            orderConfirmModel.setStrOrderRemark(value);
                        }
                        mPostModel.setData(data);
                        mPostModel.setOrderArea(mLocation);
                        mPostModel.setBussinessTel(text_business.getText().toString());
                        Gson gson = new Gson();
                        String strParams = gson.toJson(mPostModel);
                        getApiEngine().postCreateOrder(strParams, TAG_CREATE_ORDER);
                    }
                }
                break;

            case TAG_CREATE_ORDER://提交订单
                // The ticket number is kept in the field so the payment requests below can refer
                // to the created order.
                strTicketNum = jsonObject.optString("strTicketNum");
                if (strTicketNum != null) {
                    // Cash on delivery and fully covered online orders end here: success toast,
                    // cart refresh event, success page, then this screen closes.
                    if(check_pay_home.isChecked()){ //货到付款
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(this, "订单支付成功", Toast.LENGTH_SHORT).show();
                        clearCartProduct();
                        forward(ActivityOrderPaySuccess.class);
                        finish();
                    }else { //在线支付

                        if (defaultPayOnline > 0) { //需要在线支付
                            if (mPopupOrderPay.isShowing()) {
                                mPopupOrderPay.dismissAnim();
                            }
                            // 1 means Alipay and 2 means WeChat; any other value still refreshes
                            // the cart but starts no payment.
                            int payType = mPopupOrderPay.getPayMethodSelect(); //获取选中的支付方式
                            if (payType == 1) {  //支付宝支付

                                doAliPay(strTicketNum);
                                mPopupOrderPay.dismissAnim();
                            }
                            if (payType == 2) { //微信支付
                                doWeixinPay(strTicketNum);
                                mPopupOrderPay.dismissAnim();
                            }
                            clearCartProduct();
                        } else { //无需在线支付
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(this, "订单支付成功", Toast.LENGTH_SHORT).show();
                            clearCartProduct();
                            forward(ActivityOrderPaySuccess.class);
                            finish();
                        }
                    }
                }


                break;

            // The Alipay order string is read from Data.retrnStr; getJSONObject and getString
            // throw JSONException if either is missing.
            case TAG_GET_ALIPAY_SIGN: //获取支付宝的payinfo
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject jSONObject = jsonObject.getJSONObject("Data");
                // Final so the worker runnable below can capture it.
                final String payInfo = jSONObject.getString("retrnStr");
                if (jSONObject != null) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(ActivitySupplierConfirmOrder.this);
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(payInfo, true);
                            // PayTask.pay blocks until the user finishes, so it runs off the UI
                            // thread and hands its result string to mHandler as SDK_PAY_FLAG.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;

                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;

            case TAG_GET_PREPARE_ID://微信支付
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                jsonObject.optJSONObject("Data");

                break;

        }
    }


    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
        switch (tag) {
            case TAG_GET_ALIPAY_SIGN:
            case TAG_CREATE_ORDER:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onFailure(JSONObject jsonObject, int tag) throws JSONException {
        super.onFailure(jsonObject, tag);
        switch (tag) {
            case TAG_GET_PREPARE_ID:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.d("微信支付：", "调起失败");
                break;

            case TAG_CREATE_ORDER:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (jsonObject != null) {
                    if (jsonObject.optString("Message") != null) {
                        MyToast.showLong(jsonObject.optString("Message"));
                    }
                    // When the server sets IsNeedReload, its newModel replaces the rows, contact
                    // details, coupon and amounts, repeating initData's binding so that the next
                    // submission sends current values.
                    if (jsonObject.optBoolean("IsNeedReload")) { // 本地单据信息需要重新加载
                        JSONObject dataObject = jsonObject.getJSONObject("newModel");
                        if (dataObject != null) {
                            PostCreateOrderModel model = (PostCreateOrderModel)
                                    JsonHelper.getObject(dataObject, PostCreateOrderModel.class);
                            if (model != null) {
                                if (loadDialog.isShowing()) {
                                    loadDialog.dismiss();
                                }
                                List<OrderConfirmModel> data = model.getData();
                                // Only a non-empty row list triggers the reload; with no rows, the
                                // screen and the request body stay as they were.
                                if (data != null&&data.size()!=0) {
                                    mPostModel.setData(data);
                                    mAdapter.clear();
                                    mAdapter.addAll(data);
                                    mAdapter.notifyDataSetChanged();
                                    if (data.size() == 0) {
                                        bindUserData();
                                    } else {
                                        OrderConfirmModel confirm = data.get(0);
                                        if (confirm.getStrName() != null) {
                                            text_uname.setText(confirm.getStrName());
                                        }
                                        if (confirm.getStrPhone() != null) {
                                            text_phone.setText(confirm.getStrPhone());
                                        }
                                        if (confirm.getStrAddress() != null) {
                                            text_address.setText(confirm.getStrAddress());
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
                                    String StrAccount = model.getStrAccount();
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
                                    String FromOrder = model.getFromOrder();
                                    // defaultBalance starts at 0.0 and is never set to null, so
                                    // the balance is re-read on every reload;
                                    // defaultShouldPayMoney is not reset here, and keeps whatever
                                    // a later coupon choice computes.
                                    if (defaultBalance != null) {
                                        defaultBalance = Double.valueOf(userYE);
                                    }
                                    defaultPayBalance = Double.valueOf(userPayYE);
                                    defaultPayOnline = Double.valueOf(userPayOnline);
                                    defaultShouldMoney = Double.valueOf(strShouldMoney);
                                    textTitleCount.setText(nNum + "");
                                    textTotalMoney.setText("￥" + strTotalMoney);
                                    text_send_money.setText("+￥" + strFreightCount);
                                    text_total_discount.setText("-￥" + strDiscountCount);
                                    textTotalCount.setText(nNum + "");

                                    if (defaultPayOnline > 0) { //余额不够扣
                                        text_balance_pay.setText("-￥" + userYE);
                                        text_balance_pay_info.setText("-￥" + userYE);
                                    } else {
                                        text_balance_pay.setText("-￥" + userPayYE);
                                        text_balance_pay_info.setText("-￥" + userPayYE);
                                    }
                                    text_online_pay.setText("￥" + userPayOnline);
                                    text_balance.setText("￥" + userYE);
                                    mPostModel.setnPayType(nPayType);
                                    mPostModel.setStrAccount(StrAccount);
                                    mPostModel.setUserYE(userYE);
                                    mPostModel.setUserPayYE(userPayYE);
                                    mPostModel.setUserPayOnline(userPayOnline);
                                    mPostModel.setStrDiscountCount(strDiscountCount);
                                    mPostModel.setbUrgent(bUrgent);
                                    mPostModel.setStrFreightCount(strFreightCount);
                                    mPostModel.setDtNeedSendTime("");
                                    mPostModel.setnNum(nNum);
                                    mPostModel.setOrderArea(mLocation);
                                    mPostModel.setFromOrder(FromOrder);
                                    mPostModel.setStrCouponGuid(model.getStrCouponGuid());
                                    mPostModel.setStrCouponMoney(model.getStrCouponMoney());
                                    mPostModel.setStrTotalMoney(strTotalMoney);
                                    mPostModel.setStrShouldMoney(strShouldMoney);
                                }
                            }
                        }
                    }
                }
                break;

            // The server's Message is shown and the dialog's password is cleared, so the user can
            // retype it without reopening the dialog.
            case TAG_CHECK_PAY_PASSWORD://判断支付密码是否正确
                if (jsonObject!=null){
                    if (jsonObject.optString("Message") != null) {
                        MyToast.showLong(jsonObject.optString("Message"));
                    }
                }
                if (mDialogPasswod != null){
                    mDialogPasswod.clearPassword();
                }
                break;
        }
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void pay(View v) {
        // 未配置商户参数时提示并关闭页面
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(RSA_PRIVATE) || TextUtils.isEmpty(SELLER)) {
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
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

        // 签名
        String sign = sign(orderInfo);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ActivitySupplierConfirmOrder.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Binds one supplier order per row with layout item_shop_order_list; its remark boxes feed the
     * activity's remark map.
     */
    public class CreateOrderAdapter extends QuickAdapter<OrderConfirmModel> {
        public CreateOrderAdapter(Context context) {
            super(context, R.layout.item_shop_order_list);
        }

        @Override
        protected void convert(final BaseAdapterHelper helper, final OrderConfirmModel item) {
            // A single product fills the detail block with price, image, name, spec, quantity and
            // promotion icons. Any other count shows the supplier name and a horizontal
            // GridAdapter strip, and reads element 0, so the list must not be empty.
            if (item.getData().size() == 1) {
                OrderProductModel data = item.getData().get(0);
                helper.getView(R.id.rel_more).setVisibility(View.GONE);
                helper.getView(R.id.rel_single).setVisibility(View.VISIBLE);
                helper.setText(R.id.price_single, String.valueOf(data.getfMoney()));
                helper.setImageUrl(R.id.image_single, ServerHostUtil.getRealImageUrl(data.getStrPhotoUrl()));
                helper.setText(R.id.name_single, data.getStrName());
                helper.setText(R.id.gg_single, data.getStrGG());
                helper.setText(R.id.count_single, String.valueOf(data.getfNum()));
                helper.setText(R.id.text_freight, "+￥" + item.getfFreightPrice());
                // Each icon is shown when promotionIcon contains its keyword, so one product can
                // show several at once; an empty string hides all seven, and a null one changes
                // none.
                if (data.getPromotionIcon() != null) {
                    if (!(data.getPromotionIcon()).equals("")) {
                        String promotionIcon = data.getPromotionIcon();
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
                helper.setText(R.id.text_dep_name, item.getData().get(0).getStrSupplierName());
                helper.getView(R.id.rel_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.rel_single).setVisibility(View.GONE);
                helper.setAdapter(R.id.horizon_listView, new GridAdapter(getApplicationContext(), item.getData()));
            }

            // Set for both layouts after the branch, so the supplier name set in the multi-product
            // branch is overwritten by item.getStrSupplierName().
            helper.setText(R.id.text_freight, "+￥" + item.getfFreightPrice());
            helper.setText(R.id.text_item_total_count, item.getnCountNum());
            helper.setText(R.id.text_dep_name, item.getStrSupplierName());
            helper.setText(R.id.text_item_total_money, item.getfProductPrice());
            // Both the row container and the multi-product strip open ActivityOrderProductList
            // with this order as the "data" extra.
            helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    forward(ActivityOrderProductList.class, bundle);
                }
            });
            helper.setOnClickListener(R.id.rel_more, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    forward(ActivityOrderProductList.class, bundle);
                }
            });

            // Recycled rows keep their watcher in the view's tag. Removing it before setText stops
            // the old watcher from firing on the new text and stops watchers stacking up on one
            // EditText.
            TextView v = helper.getView(R.id.text_remark);
            TextWatcher oldWatcher = (TextWatcher) v.getTag(R.id.text_remark);
            if (oldWatcher != null) {
                v.removeTextChangedListener(oldWatcher);
            }
            // Restores any remark already typed for this position, or clears the box, so a
            // recycled view never shows another row's remark.
            String oldRemark = remark.get(helper.getPosition());
            v.setText(oldRemark == null ? "" : oldRemark);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The position is read when the text changes, not when the watcher is made, so
                    // the text is stored under the row the helper is showing at that moment.
                    remark.put(helper.getPosition(), editable.toString());
                }
            };
            v.addTextChangedListener(watcher);
            v.setTag(R.id.text_remark, watcher);

        }


    }


    /**
     * Caches the image, count and seven promotion icons of one grid cell, so getView calls
     * findViewById only when it inflates a new cell.
     */
    class ViewHolder1 {
        ImageView tv_image;
        TextView tv_count;
        ImageView icon_common_mz;
        ImageView icon_common_mf;
        ImageView icon_common_mj;
        ImageView icon_common_ph;
        ImageView icon_common_ms;
        ImageView icon_common_tj;
        ImageView icon_common_hd;
    }


    /**
     * Shows the products of one multi-product supplier order as image cells with a quantity and
     * promotion icons; it reads the list it was given and keeps no copy.
     */
    class GridAdapter extends BaseAdapter {
        private List<OrderProductModel> gridList;
        private Context context;

        public GridAdapter(Context context, List<OrderProductModel> gridList) {
            this.context = context;
            this.gridList = gridList;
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
        public View getView(int position, View convertView, ViewGroup parent) {

            Log.v("MyListViewBase", "getView " + position + " " + convertView);

            ViewHolder1 holder = null;
            // New cells are inflated and their views cached in the tag; recycled cells reuse the
            // holder, so every field must be rewritten below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_order_single_layout, null);
                holder = new ViewHolder1();
                holder.tv_image = (ImageView) convertView.findViewById(R.id.item_image);
                holder.tv_count = (TextView) convertView.findViewById(R.id.item_count);
                holder.icon_common_hd = (ImageView) convertView.findViewById(R.id.icon_common_hd);
                holder.icon_common_mf = (ImageView) convertView.findViewById(R.id.icon_common_mf);
                holder.icon_common_mj = (ImageView) convertView.findViewById(R.id.icon_common_mj);
                holder.icon_common_mz = (ImageView) convertView.findViewById(R.id.icon_common_mz);
                holder.icon_common_ph = (ImageView) convertView.findViewById(R.id.icon_common_ph);
                holder.icon_common_ms = (ImageView) convertView.findViewById(R.id.icon_common_ms);
                holder.icon_common_tj = (ImageView) convertView.findViewById(R.id.icon_common_tj);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder1) convertView.getTag();
            }
            ImageDisplay.show(context, ServerHostUtil.getRealImageUrl(gridList.get(position).getStrPhotoUrl()),
                    holder.tv_image);
            // The quantity is shown as "X" followed by fNum, for example X3.
            holder.tv_count.setText("X" + gridList.get(position).getfNum());
            // Uses the same keyword rules as the single-product block in
            // CreateOrderAdapter.convert.
            if (gridList.get(position).getPromotionIcon() != null) {
                if (!(gridList.get(position).getPromotionIcon()).equals("")) {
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

    /**
     * create the order info. 创建订单信息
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
        orderInfo += "&notify_url=" + "\"" + "http://notify.msp.hk/notify.htm"
                + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each parameter is added as key="value" and joined by &. This exact string is what sign()
        // signs, and pay(View) then appends the signature and sign_type to it.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 生成商户订单号，该值在商户端应保持唯一（可自定义格式规范）
     */
    private String getOutTradeNo() {
        // Ten clock digits (month, day, hour, minute, second) in the default locale start the key.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        // Appends a random int, which can be negative. For example, ten clock digits followed by
        // 123456789 make 19 characters, trimmed to the ten digits plus 12345.
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private String sign(String content) {
        // Delegates RSA signing of the order string to SignUtils, using the RSA_PRIVATE constant.
        return SignUtils.sign(content, RSA_PRIVATE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        unregisterReceiver(myClosePageReceiver);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Appended last to the Alipay payInfo by pay(View) so that the request names RSA as its
        // signing method.
        return "sign_type=\"RSA\"";
    }


    // 监听广播（）
    class MyClosePageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
                // Matches the same action that initView registers, and closes the checkout.
                if (intent.getAction().equals("com.evdatix.shop.finishOrder")) { //关闭当前页面
                    finish();
                }
        }
    }


    /**
     * Maps payment broadcasts to result pages: the orderPayReceiver action opens success, and the
     * two numbered variants open failure; each then closes this screen.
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
            }
            else if (action.equals("com.evdatix.shop.orderPayReceiver2")) {
                    forward(ActivityOrderPayFailer.class);
                    finish();
            }
        }

    }
        /**
         * 实现自己的二次定位监听器：
         */
        public class MyLocationListener implements BDLocationListener {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // A GPS fix stores the address for OrderArea and fills the address view only if it
                // is still empty. A network fix only stores the address, and any other result type
                // leaves mLocation unchanged.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {//GPS定位结果
                    mLocation = location.getAddrStr();
                    if (TextUtils.isEmpty(text_address.getText())) {
                        text_address.setText(mLocation);
                    }
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {//网络定位结果
                    mLocation = location.getAddrStr();
                }
                // Stops after the first callback of any kind, so one result per screen visit sets
                // mLocation.
                mLocationClient.stop();
            }
        }


}
