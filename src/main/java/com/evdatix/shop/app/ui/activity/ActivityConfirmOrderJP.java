/*
 * Confirmation screen for a pending order. It shows per-shop product rows, the receiver's details
 * and the split between account balance and online payment, all taken from a PostCreateOrderModel
 * passed in the launching Intent, and then drives payment. Pressing pay asks for the pay password.
 * A successful server check writes the per-shop remarks and the located address into the model and
 * posts it as JSON to create the order. The create response's ticket number either ends the flow
 * when nothing is due online, or starts an online payment whose SDK result returns through
 * mHandler on the main thread. The model, the default* amounts, the remark map and mLocation are
 * state shared by initData, the network callbacks and the adapters.
 */
package com.evdatix.shop.app.ui.activity;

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
import com.evdatix.shop.app.domain.OrderConfirmModel;
import com.evdatix.shop.app.domain.OrderProductModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.ServerHostUtil;
import com.evdatix.shop.utils.ImageDisplay;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MyDesUtil;
import com.evdatix.shop.widget.ConfirmDialogPassword;
import com.evdatix.shop.widget.DialogCommonTips;
import com.evdatix.shop.widget.DialogSettingPassword;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.NoScrollListView;
import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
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
 * 确认订单
 */
public class ActivityConfirmOrderJP extends BaseActivity {

    @BindView(R.id.text_title_count)
    TextView textTitleCount;
    @BindView(R.id.total_money)
    TextView textTotalMoney;
    @BindView(R.id.text_uname)
    TextView text_uname;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.text_send_money)
    TextView text_send_money;
    @BindView(R.id.total_count)
    TextView textTotalCount;

    @BindView(R.id.text_online_pay)
    TextView text_online_pay;
    @BindView(R.id.text_balance_pay)
    TextView text_balance_pay;
    @BindView(R.id.text_balance)
    TextView text_balance;
    @BindView(R.id.text_balance_pay_info)
    TextView text_balance_pay_info;

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.text_arrow)
    TextView text_arrow;

    @BindView(R.id.noscroll_listView)
    NoScrollListView mNoScrollListView;

    /**
     * Row adapter for mNoScrollListView, created in initView as a CreateOrderAdapter; initData and
     * the reload path in onFailure clear it and refill it from model.getData().
     */
    private QuickAdapter<OrderConfirmModel> mAdapter;
    /**
     * Order being confirmed. It is filled from the "Data" extra in initData and replaced by
     * "newModel" when order creation fails with IsNeedReload. Gson serializes it as the
     * create-order body, and the pay-password handling, remark write-back and reload paths all
     * dereference it.
     */
    private PostCreateOrderModel model = null;

    public static final int REQ_SETTING_PASSWORD = 100;

    /**
     * Tags handed to getApiEngine() requests and returned to onStart, OnResponse and onFailure,
     * which switch on them to tell the calls apart.
     */
    protected static final int TAG_CHECK_PAY_PASSWORD = 9;
    protected static final int TAG_GET_PREPARE_ID = 13;
    protected static final int TAG_GET_ALIPAY_SIGN = 14;
    protected static final int TAG_GET_INIT_ORDER_DATA = 20;
    protected static final int TAG_CREATE_ORDER = 21;
    protected static final int TAG_CHECK_PAY_PSWD_STATE = 22;

    DialogCommonTips mDialogCommonTips;

    private LocationClient mLocationClient;

    /**
     * Street address from the latest location fix, set by MyLocationListener. It stays empty until
     * a GPS or network fix arrives, and is copied into the model as the order area before the
     * order is posted and after a reload.
     */
    private String mLocation = "";

    /**
     * Read from the Intent extras, with 1 as the fallback when the key is absent.
     */
    private int payFrom = 1;

    MyClosePageReceiver myClosePageReceiver;

    /**
     * dialog covers order submission and the payment-sign request: onStart shows it, and the
     * responses and failures dismiss it. loadDialog belongs to TAG_GET_INIT_ORDER_DATA and to
     * model binding.
     */
    private ProgressDialog dialog;
    private ProgressDialog loadDialog;

    /**
     * Amounts parsed from the model's strings in initData and again on reload. defaultBalance
     * compared with defaultPayBalance gates the pay button. defaultPayOnline above zero decides
     * whether an online payment follows order creation and is sent as its total_fee.
     */
    private int defaultCount = 0;
    private Double defaultTotalMoney = 0.0;
    private Double defaultShouldMoney = 0.0;
    private Double defaultFreight = 0.0;
    private Double defaultPayBalance = 0.0;
    private Double defaultPayOnline = 0.0;
    private Double defaultBalance = 0.0;

    /**
     * what-code for payment SDK results posted to mHandler; both the server-signed path in
     * OnResponse and the locally signed pay(View) use it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Ticket number of the created order, read from the create-order response and passed to the
     * online payment request.
     */
    private String strTicketNum = "";
    private ConfirmDialogPassword mDialogPasswod;
    private DialogSettingPassword mDialogSettingPassword;

    /**
     * For pay, the balance is compared with the amount the balance must cover. For example, a
     * balance of 50.0 against 80.0 due shows the top-up toast, while a balance of 100.0 opens the
     * password dialog. The dialog is built once, and its three listeners are set again on every
     * press. For hide_list, the product list is toggled and the arrow icon and label are swapped.
     */
    @OnClick({R.id.btn_pay, R.id.hide_list})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                if (defaultBalance < defaultPayBalance) {
                    MyToast.showLong("您的账户余额不足，请先充值后购买");
                } else {
                    /** 余额支付 **/
                    if (null == mDialogPasswod) {
                        mDialogPasswod = new ConfirmDialogPassword(this, "为了您的账户安全请先输入支付密码", "");
                    }
                    mDialogPasswod.setOnPositiveClickListener(new ConfirmDialogPassword.OnPositiveClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(mDialogPasswod.getPassword())) {
                                Toast.makeText(ActivityConfirmOrderJP.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Only a success response for TAG_CHECK_PAY_PASSWORD goes on to create
                            // the order; a failure just shows the server's Message in onFailure.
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

                break;
            case R.id.hide_list:
                if (mNoScrollListView.getVisibility() == View.VISIBLE) {
                    mNoScrollListView.setVisibility(View.GONE);
                    // setBounds is needed because setCompoundDrawables, unlike its
                    // WithIntrinsicBounds variant, uses the drawable's own bounds and draws
                    // nothing sized without them.
                    Drawable drawableBottom = this.getResources().getDrawable(R.drawable.arrow_right);
                    drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
                    text_arrow.setCompoundDrawables(null, null, drawableBottom, null);
                    text_arrow.setText("展开");
                } else {
                    mNoScrollListView.setVisibility(View.VISIBLE);
                    Drawable drawableBottom = this.getResources().getDrawable(R.drawable.icon_down_big);
                    drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
                    text_arrow.setCompoundDrawables(null, null, drawableBottom, null);
                    text_arrow.setText("收起");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_SETTING_PASSWORD:
                if (resultCode == RESULT_OK) {
                    if (mDialogSettingPassword != null) {
                        if (mDialogSettingPassword.isShowing()) {
                            mDialogSettingPassword.dismiss();
                        }
                        model.setIsSetPayPassword("0");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Per-shop order remarks keyed by adapter position. The TextWatcher each row installs writes
     * them, and they are copied into the model's OrderConfirmModel items just before the order is
     * posted. They outlive row recycling, which is why each bind restores the row's text from this
     * map.
     */
    private HashMap<Integer, String> remark = new HashMap<>();

    /**
     * Fallback for an order with no shop rows. It fills the receiver name, the phone (the user's
     * account) and the address from the logged-in user, and leaves each field as it is when the
     * user value is null.
     */
    public void bindUserData() {
        User user = Global.getUser();
        if (user != null) {
            if (user.getStrName() != null) {
                text_uname.setText(user.getStrName());
            }
            if (user.getStrAccount() != null) {
                text_phone.setText(user.getStrAccount());
            }
            if (user.getStrAddress() != null) {
                text_address.setText(user.getStrAddress());
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order_jp);
        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("正在提交订单...");

        loadDialog = new ProgressDialog(this);
        loadDialog.setTitle(null);
        loadDialog.setMessage("加载中...");

        myClosePageReceiver = new MyClosePageReceiver();
        IntentFilter filterPay = new IntentFilter();
        filterPay.addAction("com.evdatix.shop.finishOrder");
        registerReceiver(myClosePageReceiver, filterPay);

        mAdapter = new CreateOrderAdapter(this);
        mNoScrollListView.setAdapter(mAdapter);
    }

    /**
     * Requests high-accuracy fixes in bd09ll coordinates with address lookup, so
     * BDLocation.getAddrStr() in MyLocationListener has an address to return. It needs
     * mLocationClient to exist already, which is why initData creates the client first.
     */
    public void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(new MyLocationListener());
            initLocation();
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Global.getUser().setPayWay(0);
        // getExtras() is dereferenced directly, so the launching Intent must carry extras.
        payFrom = getIntent().getExtras().getInt("payFrom", 1);
        model = (PostCreateOrderModel) getIntent().getSerializableExtra("Data");

        if (model != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            List<OrderConfirmModel> data = model.getData();
            if (data != null) {
                mAdapter.clear();
                mAdapter.addAll(data);
                mAdapter.notifyDataSetChanged();
                if (data.size() == 0) {
                    bindUserData();
                } else {
                    // Receiver details come from the first shop row only; a null field keeps
                    // whatever text the layout already held.
                    OrderConfirmModel orderConfirmModel = data.get(0);
                    if (orderConfirmModel.getStrName() != null) {
                        text_uname.setText(orderConfirmModel.getStrName());
                    }
                    if (orderConfirmModel.getStrPhone() != null) {
                        text_phone.setText(orderConfirmModel.getStrPhone());
                    }
                    if (orderConfirmModel.getStrAddress() != null) {
                        text_address.setText(orderConfirmModel.getStrAddress());
                    }
                }
            }

            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            content_layout.setVisibility(View.VISIBLE);

            String userYE = model.getUserYE();
            String userPayYE = model.getUserPayYE();
            String userPayOnline = model.getUserPayOnline();
            String strFreightCount = model.getStrFreightCount();
            int nNum = model.getnNum();
            String strTotalMoney = model.getStrTotalMoney();
            String strShouldMoney = model.getStrShouldMoney();

            // Double.valueOf needs every money string to be a decimal number; a null or
            // non-numeric value throws here and stops the binding.
            defaultBalance = Double.valueOf(userYE);
            defaultPayBalance = Double.valueOf(userPayYE);
            defaultPayOnline = Double.valueOf(userPayOnline);
            defaultFreight = Double.valueOf(strFreightCount);
            defaultCount = nNum;
            defaultTotalMoney = Double.valueOf(strTotalMoney);
            defaultShouldMoney = Double.valueOf(strShouldMoney);

            textTitleCount.setText(nNum + "");
            textTotalMoney.setText("￥" + strTotalMoney);
            text_send_money.setText("￥" + strFreightCount);
            textTotalCount.setText(nNum + "");
            // When part of the order is paid online, the whole balance is shown as deducted;
            // otherwise only the balance share is. For example, userYE "30" with userPayOnline
            // "20" shows -￥30 and ￥20 online, while userYE "100", userPayYE "60" and userPayOnline
            // "0" show -￥60.
            if (defaultPayOnline > 0) {
                text_balance_pay.setText("-￥" + userYE);
                text_balance_pay_info.setText("-￥" + userYE);
            } else {
                text_balance_pay.setText("-￥" + userPayYE);
                text_balance_pay_info.setText("-￥" + userPayYE);
            }
            text_online_pay.setText("￥" + userPayOnline);
            text_balance.setText("￥" + userYE);

            if (model.getIsSetPayPassword() != null && model.getIsSetPayPassword().equals("2")) {
                if (mDialogSettingPassword == null) {
                    // Created once and reused. Its message embeds the parsed double, so a userYE
                    // of "12.50" displays as 12.5.
                    mDialogSettingPassword = new DialogSettingPassword(ActivityConfirmOrderJP.this, "您目前账户余额：" + defaultBalance, false);
                }
                mDialogSettingPassword.setOnPositiveClickListener(new DialogSettingPassword.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityConfirmOrderJP.this, ActivitySetPayPsd.class);
                        startActivityForResult(intent, REQ_SETTING_PASSWORD);
                    }
                });
                mDialogSettingPassword.show();
            }
        }
    }

    /**
     * 支付宝支付
     *
     * @param ticketNum
     */
    public void doAliPay(String ticketNum) {
        // Sends the ticket number and defaultPayOnline as total_fee, serialized to JSON and
        // DES-encrypted into EncryptData, to get a signed payment string. The reply arrives in
        // OnResponse under TAG_GET_ALIPAY_SIGN, and the submit dialog stays up until then.
        RequestParams params = new RequestParams();
        HashMap<String, Object> map = new HashMap<>();
        map.put("TicketNum", ticketNum);
        map.put("total_fee", defaultPayOnline);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            String enJson = MyDesUtil.encryptDES(json, "YOUR_DES_KEY");
            params.put("EncryptData", enJson);
        } catch (Exception e) {
            String message = e.getMessage();
        }
        getApiEngine().doAlipay(params, TAG_GET_ALIPAY_SIGN);
    }

    /**
     * 微信支付
     *
     * @param ticketNum
     */
    public void doWeixinPay(String ticketNum) {
        // Builds the same encrypted body as doAliPay and sends it through doWexinPay; the response
        // comes back under TAG_GET_PREPARE_ID, which only closes the submit dialog.
        RequestParams params = new RequestParams();
        HashMap<String, Object> map = new HashMap<>();
        map.put("TicketNum", ticketNum);
        map.put("total_fee", defaultPayOnline);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            String enJson = MyDesUtil.encryptDES(json, "YOUR_DES_KEY");
            params.put("EncryptData", enJson);
        } catch (Exception e) {
            String message = e.getMessage();
        }
        getApiEngine().doWexinPay(params, TAG_GET_PREPARE_ID);
    }


    @Override
    public void onStart(int tag) {
        // Called when a tagged request starts. It shows loadDialog for the initial data load and
        // the submit dialog for order creation and the sign request; the matching dismissals are
        // in OnResponse and both onFailure overloads.
        super.onStart(tag);
        switch (tag) {
            case TAG_GET_INIT_ORDER_DATA:
                loadDialog.show();
                break;
            case TAG_CREATE_ORDER:
                dialog.show();
                break;
            case TAG_GET_PREPARE_ID:
                break;
            case TAG_GET_ALIPAY_SIGN:
                dialog.show();
                break;
            case TAG_CHECK_PAY_PASSWORD:
                break;
        }
    }

    public void clearCartProduct() {
    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object data) throws JSONException {
        // Success dispatch that chains the payment steps: password check, then order creation,
        // then online payment setup. Each step is requested only from the success branch of the
        // one before it.
        super.OnResponse(response, tag, data);
        switch (tag) {
            case TAG_CHECK_PAY_PASSWORD:
                try {
                    // 把各店铺的备注写回订单后提交
                    Iterator<Map.Entry<Integer, String>> integerEntryIterator = remark.entrySet().iterator();
                    List<OrderConfirmModel> data1 = model.getData();
                    // Keys past the current row count are skipped. For example, a remark typed at
                    // position 3 before a reload shrank the order to 2 shops is dropped instead of
                    // throwing IndexOutOfBoundsException.
                    while (integerEntryIterator.hasNext()) {
                        Map.Entry<Integer, String> integerStringEntry = integerEntryIterator.next();
                        int key = integerStringEntry.getKey();
                        String value = integerStringEntry.getValue();
                        if (key >= data1.size()) continue;
                        OrderConfirmModel item = data1.get(key);
                        item.setStrOrderRemark(value);
                    }
                    model.setData(data1);
                    // Attaches the last located address, which is still empty if no fix has
                    // arrived.
                    model.setOrderArea(mLocation);
                    Gson gson = new Gson();
                    String jsonData = gson.toJson(model);
                    getApiEngine().postCreateOrder(jsonData, TAG_CREATE_ORDER);
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.showLong("订单提交失败，请重试");
                }
                break;
            case TAG_CREATE_ORDER:
                strTicketNum = response.optString("strTicketNum");
                // With an online share above zero, a getOnLinePayDefault() value of 3 routes to
                // doWeixinPay and any other value to doAliPay. With nothing due online, the page
                // goes straight to ActivityOrderPaySuccess and closes itself.
                if (strTicketNum != null && defaultPayOnline > 0) {
                    if (model.getOnLinePayDefault() == 3) {
                        doWeixinPay(strTicketNum);
                    } else {
                        doAliPay(strTicketNum);
                    }
                } else if (strTicketNum != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(ActivityConfirmOrderJP.this, "订单支付成功", Toast.LENGTH_SHORT).show();
                    clearCartProduct();
                    forward(ActivityOrderPaySuccess.class);
                    finish();
                }
                break;
            case TAG_GET_PREPARE_ID:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                response.optJSONObject("Data");
                break;
            case TAG_GET_ALIPAY_SIGN:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // getJSONObject and getString throw JSONException when Data or retrnStr is
                // missing, which leaves this method before any payment starts.
                JSONObject data2 = response.getJSONObject("Data");
                final String payInfo = data2.getString("retrnStr");
                if (data2 != null) {
                    // PayTask.pay blocks while the SDK's payment screen runs, so it goes on a
                    // worker thread. The result string is posted to mHandler so the outcome and
                    // any page change are handled on the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(ActivityConfirmOrderJP.this);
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
                break;
        }
    }

    @Override
    public void onFailure(int tag) {
        // Failure without a response body: only the sign request closes its dialog here.
        super.onFailure(tag);
        if (tag == TAG_GET_ALIPAY_SIGN && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        // Failure with a server body. For order creation it shows the Message. When IsNeedReload
        // is true, it swaps in newModel and rebinds the rows, receiver and amounts the same way
        // initData does, except that an empty row list leaves the receiver fields untouched.
        super.onFailure(response, tag);
        switch (tag) {
            case TAG_CREATE_ORDER:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response != null) {
                    if (response.optString("Message") != null) {
                        MyToast.showLong(response.optString("Message"));
                    }
                    // optBoolean yields false when IsNeedReload is absent, so only an explicit
                    // true replaces the model.
                    boolean isNeedReload = response.optBoolean("IsNeedReload");
                    if (isNeedReload) {
                        // getJSONObject throws if newModel is missing while IsNeedReload is true,
                        // and the old model then stays in place.
                        model = (PostCreateOrderModel) JsonHelper.getObject(response.getJSONObject("newModel"), PostCreateOrderModel.class);
                        if (model != null) {
                            if (loadDialog.isShowing()) {
                                loadDialog.dismiss();
                            }
                            List<OrderConfirmModel> data = model.getData();
                            if (data != null) {
                                mAdapter.clear();
                                mAdapter.addAll(data);
                                mAdapter.notifyDataSetChanged();
                                if (data.size() != 0) {
                                    OrderConfirmModel orderConfirmModel = data.get(0);
                                    if (orderConfirmModel.getStrName() != null) {
                                        text_uname.setText(orderConfirmModel.getStrName());
                                    }
                                    if (orderConfirmModel.getStrPhone() != null) {
                                        text_phone.setText(orderConfirmModel.getStrPhone());
                                    }
                                    if (orderConfirmModel.getStrAddress() != null) {
                                        text_address.setText(orderConfirmModel.getStrAddress());
                                    }
                                }
                            }

                            if (loadDialog.isShowing()) {
                                loadDialog.dismiss();
                            }

                            String userYE = model.getUserYE();
                            String userPayYE = model.getUserPayYE();
                            String userPayOnline = model.getUserPayOnline();
                            String strFreightCount = model.getStrFreightCount();
                            int nNum = model.getnNum();
                            String strTotalMoney = model.getStrTotalMoney();
                            String strShouldMoney = model.getStrShouldMoney();

                            // Same parsing rule as in initData: each string must be a decimal
                            // number, or Double.valueOf throws.
                            defaultBalance = Double.valueOf(userYE);
                            defaultPayBalance = Double.valueOf(userPayYE);
                            defaultPayOnline = Double.valueOf(userPayOnline);
                            defaultFreight = Double.valueOf(strFreightCount);
                            defaultCount = nNum;
                            defaultTotalMoney = Double.valueOf(strTotalMoney);
                            defaultShouldMoney = Double.valueOf(strShouldMoney);

                            textTitleCount.setText(nNum + "");
                            textTotalMoney.setText("￥" + strTotalMoney);
                            text_send_money.setText("￥" + strFreightCount);
                            textTotalCount.setText(nNum + "");
                            if (defaultPayOnline > 0) {
                                text_balance_pay.setText("-￥" + userYE);
                                text_balance_pay_info.setText("-￥" + userYE);
                            } else {
                                text_balance_pay.setText("-￥" + userPayYE);
                                text_balance_pay_info.setText("-￥" + userPayYE);
                            }
                            text_online_pay.setText("￥" + userPayOnline);
                            text_balance.setText("￥" + userYE);
                            model.setOrderArea(mLocation);
                        }
                    }
                }

                break;
            case TAG_GET_PREPARE_ID:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.d("微信支付：", "调起失败");
                break;
            case TAG_CHECK_PAY_PASSWORD:
                if (response != null) {
                    if (response.optString("Message") != null) {
                        MyToast.showLong(response.optString("Message"));
                    }
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityConfirmOrderJP.this, "支付成功", Toast.LENGTH_SHORT).show();
                        forward(ActivityOrderPaySuccess.class);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ActivityConfirmOrderJP.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(ActivityConfirmOrderJP.this, "支付失败", Toast.LENGTH_SHORT).show();
                            forward(ActivityOrderPayFailer.class);
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One row per shop in the order. A row with exactly one product shows that product's details;
     * a row with more shows a horizontal GridAdapter of thumbnails. Tapping either opens
     * ActivityOrderProductList with the shop item.
     */
    public class CreateOrderAdapter extends QuickAdapter<OrderConfirmModel> {

        public CreateOrderAdapter(Context context) {
            super(context, R.layout.item_shop_order_list);
        }

        @Override
        protected void convert(final BaseAdapterHelper helper, final OrderConfirmModel item) {
            // fProductPrice 商品总消费  freight 运费 nCountNum总件数
            // 当且仅当是一个item的时候才是单项显示

            if (item.getData().size() == 1) {
                OrderProductModel orderProductModel = item.getData().get(0);
                helper.getView(R.id.rel_more).setVisibility(View.GONE);
                helper.getView(R.id.rel_single).setVisibility(View.VISIBLE);
                helper.setText(R.id.price_single, String.valueOf(orderProductModel.getfMoney()));
                helper.setImageUrl(R.id.image_single, ServerHostUtil.getRealImageUrl(orderProductModel.getStrPhotoUrl()));
                helper.setText(R.id.name_single, orderProductModel.getStrName());
                helper.setText(R.id.gg_single, orderProductModel.getStrGG());
                helper.setText(R.id.count_single, String.valueOf(orderProductModel.getfNum()));
                helper.setText(R.id.text_freight, "+￥" + item.getfFreightPrice());
                // Each badge is visible exactly when the icon string contains its keyword, so a
                // string holding several keywords shows several badges. An empty string hides them
                // all, and null leaves their visibility as it was.
                if (null != orderProductModel.getPromotionIcon()) {
                    if (!orderProductModel.getPromotionIcon().equals("")) {
                        String promotionIcon = orderProductModel.getPromotionIcon();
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

            // Set again after the branch so both layouts get the shop's freight. text_dep_name
            // likewise ends up with the shop-level supplier name, replacing the first product's
            // supplier name set in the multi-product branch.
            helper.setText(R.id.text_freight, "+￥" + item.getfFreightPrice());

            helper.setText(R.id.text_item_total_count, item.getnCountNum());
            helper.setText(R.id.text_dep_name, item.getStrSupplierName());
            helper.setText(R.id.text_item_total_money, item.getfProductPrice());
            helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    forward(ActivityOrderProductList.class, bundle);
                }
            });
            helper.setOnClickListener(R.id.rel_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    forward(ActivityOrderProductList.class, bundle);
                }
            });
            // The watcher from this view's previous binding is kept in the view tag and removed
            // before setText. Otherwise, restoring this row's remark would fire the old watcher
            // and overwrite another position's entry in the map.
            TextView text_remark = helper.getView(R.id.text_remark);
            TextWatcher oldWatcher = (TextWatcher) text_remark.getTag(R.id.text_remark);
            if (oldWatcher != null) {
                text_remark.removeTextChangedListener(oldWatcher);
            }
            String oldRemark = remark.get(helper.getPosition());
            text_remark.setText(oldRemark == null ? "" : oldRemark);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read when the text changes rather than captured at bind
                    // time, so the key matches the row the helper currently shows.
                    remark.put(helper.getPosition(), s.toString());
                }
            };
            text_remark.addTextChangedListener(watcher);
            text_remark.setTag(R.id.text_remark, watcher);
        }
    }


    /**
     * item 的 grid
     */
    class GridAdapter extends BaseAdapter {
        /**
         * Horizontal thumbnails for a multi-product shop row: an image and quantity per product,
         * with the same promotion badge rules as the single-product row.
         */
        private List<OrderProductModel> gridList;
        private Context context;


        public GridAdapter(Context context, List<OrderProductModel> arrListGridText) {
            this.context = context;
            this.gridList = arrListGridText;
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
            ViewHolder1 holder = null;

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
            ImageDisplay.show(context, ServerHostUtil.getRealImageUrl(gridList.get(position).getStrPhotoUrl()), holder.tv_image);
            holder.tv_count.setText("X" + gridList.get(position).getfNum());
            if (null != gridList.get(position).getPromotionIcon()) {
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

    /**
     * Child views of one grid cell, stored as that cell's tag.
     */
    class ViewHolder1 {
        ImageView tv_image;
        TextView tv_count;
        ImageView icon_common_hd;
        ImageView icon_common_mf;
        ImageView icon_common_mj;
        ImageView icon_common_mz;
        ImageView icon_common_ph;
        ImageView icon_common_ms;
        ImageView icon_common_tj;
    }


    /**
     * Takes the address from a GPS or network fix into mLocation. Only a GPS fix also fills the
     * address field, and only when it is still empty, so receiver data bound from the model is
     * kept. Any other result shows a toast. The client is stopped after the first callback, so
     * each start makes one attempt.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                mLocation = location.getAddrStr();
                if (TextUtils.isEmpty(text_address.getText())) {
                    text_address.setText(mLocation);
                }
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                mLocation = location.getAddrStr();
            } else {
                Toast.makeText(ActivityConfirmOrderJP.this, "位置获取失败", Toast.LENGTH_SHORT).show();
            }

            mLocationClient.stop();
        }
    }

    /**
     * Closes this page when the finishOrder broadcast arrives; it is registered in initView.
     */
    class MyClosePageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.evdatix.shop.finishOrder")) {
                finish();
            }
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
     * Maps three payment broadcasts to result pages: orderPayReceiver opens the success page and
     * the two numbered variants open the failure page. In each case this page is closed.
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

    // 商户PID
    public static final String PARTNER = "";
    // 商户收款账号
    public static final String SELLER = "";
    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    // 支付宝公钥
    public static final String RSA_PUBLIC = "";

    //支付宝支付用到的方法
    public void pay(View v) {
        // Local signing path. When PARTNER, RSA_PRIVATE or SELLER is empty, a warning dialog
        // appears and confirming it closes the page. Otherwise a fixed test order at 0.01 is built
        // and signed with RSA_PRIVATE. Its signature is URL-encoded and appended with the sign
        // type, and the string is paid through PayTask on a worker thread, just like the
        // server-signed path.
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(RSA_PRIVATE) || TextUtils.isEmpty(SELLER)) {
            new AlertDialog.Builder(this).setTitle("警告")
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

        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        // If the UTF-8 encoding throws, the unencoded signature is kept and still appended.
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ActivityConfirmOrderJP.this);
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

        // The result is key="value" pairs joined by &, each value wrapped in double quotes and not
        // escaped, so subject, body and price must not contain quotes or & characters.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 获取外部订单号
     */
    private String getOutTradeNo() {
        // Ten digits of month, day, hour, minute and second are followed by a random int, and the
        // first 15 characters are kept. That leaves the ten date digits plus the first five
        // characters of the int: nextInt 123456789 contributes 12345, and -987654321 contributes
        // -9876.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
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
        // Delegates to SignUtils with RSA_PRIVATE; pay URL-encodes the returned value before
        // appending it.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Appended by pay after the sign field as the last parameter of the payment string.
        return "sign_type=\"RSA\"";
    }

}
