/*
 * Confirms an order that arrives as a serialized model in the launching Intent, shows its buyer,
 * product and amounts, and splits the amount due between the account balance and an online
 * payment. Tapping pay goes through a pay-password step (or straight to the payment popup), then
 * posts the order as JSON, then for any online part requests an Alipay or WeChat payment for the
 * returned ticket number. Server replies come back through onStart, OnResponse and onFailure,
 * keyed by the TAG_* request codes. The default* fields computed on load are shared state: they
 * drive the labels and are written back into the model before each order post. The Alipay SDK runs
 * on a worker thread and returns its result to the main thread through mHandler.
 */
package com.evdatix.shop.app.ui.shop;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.evdatix.shop.app.domain.PostCreateOrderPHItemModel;
import com.evdatix.shop.app.domain.PostCreateOrderPHModel;
import com.evdatix.shop.app.domain.PostCreateOrderPHProductModel;
import com.evdatix.shop.app.ui.activity.ActivityFindPayPsd;
import com.evdatix.shop.app.ui.activity.ActivityOrderPayFailer;
import com.evdatix.shop.app.ui.activity.ActivityOrderPaySuccess;
import com.evdatix.shop.app.ui.activity.ActivitySetPayPsd;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.utils.MyDesUtil;
import com.evdatix.shop.widget.ConfirmDialogPassword;
import com.evdatix.shop.widget.DialogSettingPassword;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.PopupOrderPay;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity's views are bound by ButterKnife annotations, so they can be used only after
 * setContentView in initView has run.
 */
public class ActivityShopConfirmBph extends BaseActivity {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.image_goods)
    ImageView image_goods;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.total_money)
    TextView textTotalMoney;
    @BindView(R.id.total_count)
    TextView textTotalCount;
    @BindView(R.id.text_order_remark)
    EditText text_order_remark;

    @BindView(R.id.text_uname)
    TextView text_uname;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_balance_pay)
    TextView text_balance_pay;
    @BindView(R.id.text_online_pay)
    TextView text_online_pay;

    @BindView(R.id.text_status_info)
    TextView text_status_info;
    @BindView(R.id.text_send_money)
    TextView text_send_money;
    @BindView(R.id.text_online_pay_info)
    TextView text_online_pay_info;

    @BindView(R.id.text_balance_pay_info)
    TextView text_balance_pay_info;
    @BindView(R.id.text_goods_name)
    TextView text_goods_name;
    @BindView(R.id.text_goods_gg)
    TextView text_goods_gg;
    @BindView(R.id.text_goods_price)
    TextView text_goods_price;
    @BindView(R.id.text_end_time)
    TextView text_end_time;
    @BindView(R.id.text_goods_status)
    TextView text_goods_status;
    @BindView(R.id.text_goods_count)
    TextView text_goods_count;
    @BindView(R.id.text_balance)
    TextView text_balance;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    private ProgressDialog dialog;

    private ProgressDialog loadDialog;

    /**
     * The order being confirmed: taken from the Intent extra "Data", replaced by the server's
     * "newModel" when order creation fails, and serialized by Gson for each order post.
     */
    private PostCreateOrderPHModel model = null;
    private PostCreateOrderPHItemModel mItemModel = null;
    private PostCreateOrderPHProductModel mProductModel = null;
    private String mLocation = "";
    /**
     * Item count taken from the first item's nCountNum, and written back into both nNum and the
     * first product's fNum before posting.
     */
    private int defaultCount = 0;

    /**
     * Passes an amount through MoneyFormate.mSave2 and then MoneyFormate.mFormate; it is used for
     * the balance/online split labels and for the strings written back into the model.
     */
    public String mFormateMoney(Double money) {
        return MoneyFormate.mFormate(MoneyFormate.mSave2(money));
    }

    /**
     * Amounts parsed from the model's strings; defaultPayBalance and defaultPayOnline are then
     * recomputed from defaultShouldMoney and defaultBalance, so they do not keep the server's
     * values.
     */
    private Double defaultTotalMoney = 0.0;
    private Double defaultShouldMoney = 0.0;
    private Double defaultFreight = 0.0;
    private Double defaultPayBalance = 0.0;
    private Double defaultPayOnline = 0.0;
    private Double defaultBalance = 0.0;
    private PopupOrderPay mPopupOrderPay;

    /**
     * Request code for ActivitySetPayPsd; onActivityResult matches on it to learn that a pay
     * password was set.
     */
    public static final int REQ_SETTING_PASSWORD = 100;

    private DialogSettingPassword mDialogSettingPassword;
   private ConfirmDialogPassword mDialogPasswod;

    /**
     * Single handler for the pay button; does nothing until a model has been loaded from the
     * Intent.
     */
    @OnClick(R.id.btn_pay)
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_pay:
                if (model == null) {
                    return;
                }

                // The remark goes only into the first item of the model, and an empty field leaves
                // any earlier remark in place.
                if (!TextUtils.isEmpty(text_order_remark.getText().toString())) {
                    model.getData().get(0).setStrOrderRemark(text_order_remark.getText().toString());
                }

                // A value of "1" opens the payment popup directly and "0" asks for the pay
                // password first; any other value, such as the "2" handled in initData, makes the
                // button do nothing.
                if ("1".equals(model.getIsSetPayPassword())) {

                    showPayWindow(defaultPayOnline);

                } else if ("0".equals(model.getIsSetPayPassword())) {
                    // The dialog is created once and reused, while its three listeners are set
                    // again on every tap, each replacing the previous one.
                    if (mDialogPasswod == null) {
                        mDialogPasswod = new ConfirmDialogPassword(ActivityShopConfirmBph.this, "为了您的账户安全请先输入支付密码", "");

                    }
                    mDialogPasswod.setOnPositiveClickListener(new ConfirmDialogPassword.OnPositiveClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(mDialogPasswod.getPassword())){
                                Toast.makeText(ActivityShopConfirmBph.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                            } else{
                                // The password and the global user's account are sent for
                                // checking; the reply arrives in OnResponse or onFailure under
                                // TAG_CHECK_PAY_PASSWORD.
                                RequestParams params = new RequestParams();
                                params.put("payPassword", mDialogPasswod.getPassword());
                                params.put("strAccount", Global.getUser().getStrAccount());

                                getApiEngine().checkPayPassword(params, TAG_CHECK_PAY_PASSWORD);
                            }
                        }
                    });
                    mDialogPasswod.setOnNegativeClickListener(new ConfirmDialogPassword.OnNegativeClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialogPasswod.dismiss();
                        }
                    });
                    mDialogPasswod.setmOnFindPasswordListener(new ConfirmDialogPassword.OnFindPasswordListener(){
                        @Override
                        public void onClick(View view) {
                            forward(ActivityFindPayPsd.class);
                        }
                    });
                    mDialogPasswod.show();
                }
                break;

        }
    }

    /**
     * Handles the return from the set-password screen started in initData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_SETTING_PASSWORD && resultCode == RESULT_OK) {
            if (mDialogSettingPassword != null && mDialogSettingPassword.isShowing()){
                mDialogSettingPassword.dismiss();
            }
            // Marking the password as set changes the next pay tap from doing nothing to showing
            // the password dialog.
            model.setIsSetPayPassword("0");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order_bph);
        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("正在提交订单...");

        loadDialog = new ProgressDialog(this);
        loadDialog.setTitle(null);
        loadDialog.setMessage("加载中...");

        // Lets another screen close this page by broadcasting "com.evdatix.shop.finishOrder";
        // onDestroy unregisters the receiver to match this registration.
        myClosePageReceiver = new MyClosePageReceiver();
        IntentFilter mMyClosePageFilter = new IntentFilter();
        mMyClosePageFilter.addAction("com.evdatix.shop.finishOrder");

        registerReceiver(myClosePageReceiver, mMyClosePageFilter);
    }

    /**
     * 设置相关参数
     */
    public void initLocation() {
        // Requires mLocationClient to be built already and must run before start(), which is the
        // order initData uses.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//需要地址信息
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void initData() {
        super.initData();

        // Location failures are printed and ignored, so the rest of the page still loads.
        try {
            mLocationClient = new LocationClient(this.getApplicationContext());
            mLocationClient.registerLocationListener(new MyLocationListener());
            initLocation();
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the global user's pay way to 0 every time this page loads.
        Global.getUser().setPayWay(0);

        // A missing or non-model extra leaves model null, which leaves the content hidden and
        // makes the pay button return early.
        model = (PostCreateOrderPHModel) getIntent().getSerializableExtra("Data");
        if (model != null) {

            List<PostCreateOrderPHItemModel> items = model.getData();
            if (items != null) {
                if (items.size() != 0) {
                    PostCreateOrderPHItemModel postCreateOrderPHItemModel = items.get(0);
                    if (postCreateOrderPHItemModel.getStrName() != null) {
                        text_uname.setText(postCreateOrderPHItemModel.getStrName());
                    }
                    if (postCreateOrderPHItemModel.getStrPhone() != null) {
                        text_phone.setText(postCreateOrderPHItemModel.getStrPhone());
                    }
                    if (postCreateOrderPHItemModel.getStrAddress() != null) {
                        text_address.setText(postCreateOrderPHItemModel.getStrAddress());
                    }
                    mItemModel = items.get(0);
                    // Only the first item and its first product are shown; an item whose product
                    // list is empty throws IndexOutOfBoundsException here.
                    mProductModel = mItemModel.getData().get(0);
                    text_status_info.setText(mProductModel.getPhRuler());
                    Picasso.with(getApplicationContext())
                            .load(mProductModel.getStrPhotoUrl())
                            .config(Bitmap.Config.RGB_565)
                            .into(image_goods);
                    text_goods_name.setText(mProductModel.getStrName());
                    text_goods_gg.setText(mProductModel.getStrGG());
                    text_goods_price.setText("￥" + mProductModel.getfMoney());

                    // Integer.valueOf and Double.valueOf throw NumberFormatException on null or
                    // non-numeric strings in the model, so each of these fields must hold a
                    // number.
                    defaultCount = Integer.valueOf(mItemModel.getnCountNum());
                    defaultTotalMoney = Double.valueOf(model.getStrTotalMoney());
                    defaultShouldMoney = Double.valueOf(model.getStrShouldMoney());
                    defaultBalance = Double.valueOf(model.getUserYE());
                    defaultPayBalance = Double.valueOf(model.getUserPayYE());
                    defaultFreight = Double.valueOf(model.getStrFreightCount());


                    text_send_money.setText(model.getStrFreightCount());
                    textTotalMoney.setText("￥" + defaultTotalMoney);
                    text_send_money.setText("￥" + defaultFreight);

                    text_end_time.setText(mProductModel.getEndTime());

                    // Balance is used first and the rest is paid online: should 120 with balance
                    // 50 gives payBalance 50 and payOnline 70, while should 30 with balance 50
                    // gives payBalance 30 and payOnline 0.
                    if (defaultShouldMoney > defaultBalance) {

                        defaultPayBalance = defaultBalance;
                        defaultPayOnline = defaultShouldMoney - defaultBalance;
                    } else {
                        defaultPayOnline = 0.0;
                        defaultPayBalance = defaultShouldMoney;
                    }

                    text_balance_pay.setText("-￥" + mFormateMoney(defaultPayBalance));

                    text_online_pay.setText("￥" + mFormateMoney(defaultPayOnline));
                    text_balance_pay_info.setText("-￥" + mFormateMoney(defaultPayBalance));
                    text_online_pay_info.setText("-￥" + mFormateMoney(defaultPayOnline));

                    text_balance.setText("￥" + defaultBalance);

                    text_goods_count.setText("x" + defaultCount);
                    textTotalCount.setText("" + defaultCount);
                    text_goods_status.setText(model.getPhStatus());
                }
                // The content is revealed once a model exists, even when its item list is empty.
                if (loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                content_layout.setVisibility(View.VISIBLE);

                // A value of "2" prompts the user to set a pay password; its button opens
                // ActivitySetPayPsd for a result rather than closing the dialog.
                if (model.getIsSetPayPassword() != null && model.getIsSetPayPassword().equals("2")) {

                    if (mDialogSettingPassword == null) {
                        mDialogSettingPassword = new DialogSettingPassword(ActivityShopConfirmBph.this, "您目前账户余额：" + defaultBalance, false);
                    }
                    mDialogSettingPassword.setOnPositiveClickListener(new DialogSettingPassword.OnPositiveClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(ActivityShopConfirmBph.this, ActivitySetPayPsd.class);
                            startActivityForResult(intent, REQ_SETTING_PASSWORD);

                        }
                    });
                    mDialogSettingPassword.show();
                }
            }

        }
    }

    /**
     * 显示支付方式选择窗口，确认后提交订单
     */
    public void showPayWindow(Double amount) {

        // The popup is reused across calls, and the listener below replaces any earlier one, so it
        // always reads the current default* values.
        if (mPopupOrderPay == null) {
            mPopupOrderPay = new PopupOrderPay(this);
        }
        mPopupOrderPay.setbuttonText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(amount)) + "确认支付");
        mPopupOrderPay.setOnNextStepClickListener(new PopupOrderPay.OnNextStepListener() {
            @Override
            public void onClick(View view) {
                // The computed amounts and count must be written into the model before it is
                // serialized, because the server receives the JSON built from this state.
                model.setStrShouldMoney(mFormateMoney(defaultShouldMoney));
                model.setStrTotalMoney(mFormateMoney(defaultTotalMoney));
                model.setnNum(defaultCount + "");
                model.getData().get(0).getData().get(0).setfNum(defaultCount);
                model.setUserPayYE(mFormateMoney(defaultPayBalance));
                getApiEngine().postCreateOrderPH(new Gson().toJson(model), TAG_CREATE_ORDER);
            }

        });

        mPopupOrderPay.show(mainLayout);
    }

    //支付宝支付
    public void doAliPay(String strTicketNum) {
        // Sends the ticket number and defaultPayOnline as JSON, encrypted with
        // MyDesUtil.encryptDES under EncryptData; the signed payment string comes back in
        // OnResponse under TAG_GET_ALIPAY_SIGN.
        RequestParams params = new RequestParams();
        Map<String, Object> map = new HashMap<>();
        map.put("TicketNum", strTicketNum);
        map.put("total_fee", defaultPayOnline);
        String bodyStr = new Gson().toJson(map);

        try {
            params.put("EncryptData",
                    MyDesUtil.encryptDES(bodyStr, "12345678"));
        } catch (Exception e) {
            String msg = e.getMessage();
        }
        //获取支付宝支付信息
        getApiEngine().doAlipay(params, TAG_GET_ALIPAY_SIGN);
    }

    //微信支付
    public void doWeixinPay(String strTicketNum) {
        // Same request body as doAliPay but sent to the WeChat endpoint; the reply is dispatched
        // under TAG_GET_PREPARE_ID.
        RequestParams params = new RequestParams();
        Map<String, Object> map = new HashMap<>();
        map.put("TicketNum", strTicketNum);
        map.put("total_fee", defaultPayOnline);
        String bodyStr = new Gson().toJson(map);

        try {
            params.put("EncryptData",
                    MyDesUtil.encryptDES(bodyStr, "12345678"));
        } catch (Exception e) {
            String msg = e.getMessage();
        }
        //获取微信预支付信息
        getApiEngine().doWexinPay(params, TAG_GET_PREPARE_ID);
    }


    /**
     * Runs when a request starts: order creation and Alipay signing show the progress dialog, and
     * the password check shows nothing.
     */
    @Override
    public void onStart(int paramInt) {
        super.onStart(paramInt);
        switch (paramInt) {
            case TAG_CREATE_ORDER:
                dialog.show();
                break;
            case TAG_GET_ALIPAY_SIGN:
                dialog.show();
                break;
            case TAG_CHECK_PAY_PASSWORD:
                break;
        }
    }

    /**
     * Ticket number from the last successful order creation, passed on to the payment requests.
     */
    private String strTicketNum = "";

    @Override
    public void OnResponse(JSONObject json, int paramInt, Object extra) throws JSONException {
        super.OnResponse(json, paramInt, extra);
        switch (paramInt) {
            case TAG_CHECK_PAY_PASSWORD:
                if (mDialogPasswod.isShowing()) {
                    mDialogPasswod.dismiss();
                }

                // When the balance covers everything, the order is posted here without showing the
                // payment popup.
                if (defaultPayOnline > 0) {

                    showPayWindow(defaultPayOnline);

                } else {


                    // Writes back the same fields in the same way as showPayWindow's listener, so
                    // both routes post an identical model.
                    model.setStrShouldMoney(mFormateMoney(defaultShouldMoney));
                    model.setStrTotalMoney(mFormateMoney(defaultTotalMoney));
                    model.getData().get(0).getData().get(0).setfNum(defaultCount);
                    model.setnNum(defaultCount + "");
                    model.setUserPayYE(mFormateMoney(defaultPayBalance));

                    String postModel = new Gson().toJson(model);

                    getApiEngine().postCreateOrderPH(postModel, TAG_CREATE_ORDER);
                }

                break;
            case TAG_CREATE_ORDER:
                // optString returns an empty string rather than null for a missing key, so this
                // branch runs on every successful creation reply.
                strTicketNum = json.optString("strTicketNum");
                if (strTicketNum != null) {
                    if (defaultPayOnline > 0) {

                        if (mPopupOrderPay.isShowing()) {
                            mPopupOrderPay.dismissAnim();
                        }
                        // Reads the method chosen in the popup: 1 requests Alipay and 2 requests
                        // WeChat, and any other value starts no payment. It relies on
                        // showPayWindow having created the popup, which happens whenever the
                        // online part is above zero.
                        int paySelect = mPopupOrderPay.getPayMethodSelect();
                        if (paySelect == 1) {
                            doAliPay(strTicketNum);
                            mPopupOrderPay.dismissAnim();
                        }

                        if (paySelect == 2) {
                            doWeixinPay(strTicketNum);
                            mPopupOrderPay.dismissAnim();
                        }

                    } else {
                        // With no online part the balance pays in full, so success is shown at
                        // once without a payment SDK step.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(this, "订单支付成功", Toast.LENGTH_SHORT).show();
                        forward(ActivityOrderPaySuccess.class);
                        finish();
                    }
                }
                break;
            case TAG_GET_PREPARE_ID:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                json.optJSONObject("Data");

                break;
            case TAG_GET_ALIPAY_SIGN:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // getJSONObject and getString throw JSONException when "Data" or "retrnStr" is
                // missing, so the null check below is reached only with a present object.
                JSONObject data = json.getJSONObject("Data");
                final String  payInfo = data.getString("retrnStr");

                if (data != null) {
                    // PayTask.pay blocks while the Alipay screen runs, so it is called on a new
                    // thread and its result string is posted to mHandler for the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ActivityShopConfirmBph.this);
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
                break;

        }
    }

    @Override
    public void onFailure(JSONObject json, int paramInt) throws JSONException {
        super.onFailure(json, paramInt);
        switch (paramInt) {
            // A failed password check leaves the dialog open and clears the typed password for
            // another try.
            case TAG_CHECK_PAY_PASSWORD:
                if (json != null && json.optString("Mesage") != null) {
                    MyToast.showLong(json.optString("Message"));
                }
                // The dialog exists here only if the password path in onClick was taken.
                if ((mDialogPasswod != null)) {
                    mDialogPasswod.clearPassword();

                }
                break;
            case TAG_CREATE_ORDER:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (json != null && json.optString("Message") != null) {
                    MyToast.showLong(json.optString("Message"));
                }
                if (json == null) {
                    break;
                }
                // On failure the server may send a refreshed order under "newModel"; when it
                // parses, the page is rebuilt and the balance/online split is recomputed from the
                // new values, so the next attempt uses them.
                model = JsonHelper.getObject(json.getJSONObject("newModel"), PostCreateOrderPHModel.class);

                if (model != null) {
                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }

                    List<PostCreateOrderPHItemModel> items = model.getData();
                    if (items != null) {
                        if (items.size() != 0) {
                            PostCreateOrderPHItemModel postCreateOrderPHItemModel = items.get(0);
                            if (postCreateOrderPHItemModel.getStrName() != null) {
                                text_uname.setText(postCreateOrderPHItemModel.getStrName());
                            }
                            if (postCreateOrderPHItemModel.getStrPhone() != null) {
                                text_phone.setText(postCreateOrderPHItemModel.getStrPhone());
                            }
                            if (postCreateOrderPHItemModel.getStrAddress() != null) {
                                text_address.setText(postCreateOrderPHItemModel.getStrAddress());
                            }
                            mItemModel = items.get(0);
                            mProductModel = mItemModel.getData().get(0);
                            Picasso.with(this)
                                    .load(mProductModel.getStrPhotoUrl())
                                    .into(image_goods);
                            text_goods_name.setText(mProductModel.getStrName());
                            text_goods_gg.setText(mProductModel.getStrGG());
                            text_goods_price.setText("￥" + mProductModel.getfMoney());

                            defaultCount = Integer.valueOf(mItemModel.getnCountNum());

                            text_goods_count.setText("X" + defaultCount);


                            defaultTotalMoney = Double.valueOf(model.getStrTotalMoney());
                            defaultShouldMoney = Double.valueOf(model.getStrShouldMoney());
                            defaultBalance = Double.valueOf(model.getUserYE());
                            defaultPayBalance = Double.valueOf(model.getUserPayYE());
                            defaultFreight = Double.valueOf(model.getStrFreightCount());

                            text_send_money.setText(model.getStrFreightCount());
                            textTotalMoney.setText("￥" + defaultTotalMoney);
                            text_send_money.setText("￥" + defaultFreight);

                            text_end_time.setText(mProductModel.getEndTime());

                            // Same split rule as initData, applied to the refreshed model.
                            if (defaultShouldMoney > defaultBalance) {

                                defaultPayBalance = defaultBalance;
                                defaultPayOnline = defaultShouldMoney - defaultBalance;
                            } else {
                                defaultPayOnline = 0.0;
                                defaultPayBalance = defaultShouldMoney;
                            }

                            text_balance_pay.setText("-￥" + mFormateMoney(defaultPayBalance));
                            text_online_pay.setText("￥" + mFormateMoney(defaultPayOnline));
                            text_online_pay_info.setText("-￥" + mFormateMoney(defaultPayOnline));
                            text_balance.setText("￥" + defaultBalance);

                            text_goods_count.setText("x" + defaultCount);

                        }
                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                    }

                }

                break;
            // A failed WeChat request only closes the progress dialog and logs it; the user stays
            // on this page.
            case TAG_GET_PREPARE_ID:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.d("微信支付：", "调起失败");
                break;
            default:
                break;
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

    /**
     * SDK_PAY_FLAG tags Alipay results posted to mHandler; the TAG_* values identify each API
     * request in the start, response and failure callbacks.
     */
    private static final int SDK_PAY_FLAG = 1;
    protected static final int TAG_GET_PREPARE_ID = 13;
    protected static final int TAG_GET_ALIPAY_SIGN = 14;
    protected static final int TAG_CREATE_ORDER = 21;
    protected static final int TAG_CHECK_PAY_PASSWORD = 9;

    MyClosePageReceiver myClosePageReceiver;


    /**
     * Receives the Alipay result on the main thread, so toasts and screen changes are allowed;
     * PayResult parses the raw string into a status code.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityShopConfirmBph.this, "支付成功", Toast.LENGTH_SHORT).show();
                        forward(ActivityOrderPaySuccess.class);
                        finish();
                    } else {
                        // Status "8000" only shows a pending message and keeps this page open;
                        // every other non-"9000" status goes to the failure page.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ActivityShopConfirmBph.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 该笔订单支付失败
                            Toast.makeText(ActivityShopConfirmBph.this, "支付失败", Toast.LENGTH_SHORT).show();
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
        // When any of PARTNER, RSA_PRIVATE or SELLER is empty, a warning is shown and its button
        // closes the page, with no payment attempted.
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

        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        try {
            // 对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        // The signed string is appended after URL-encoding the signature, then sent to PayTask on
        // a worker thread, and the result goes through mHandler as in OnResponse.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ActivityShopConfirmBph.this);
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
     * Maps payment broadcast actions to pages: "orderPayReceiver" opens the success page, and the
     * "1" and "2" variants open the failure page; each closes this activity.
     */
    class MyOrderPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // An Intent without an action would make action null and throw here.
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

        // 服务接口名称
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型
        orderInfo += "&payment_type=\"1\"";

        // 参数编码
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付完成后跳转的页面路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each field is written as key="value" and joined with &, and pay() then signs this exact
        // string, so a change to any field changes the signature.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 生成商户订单号
     */
    private String getOutTradeNo() {
        // The key is ten characters of month, day and time, followed by the text of a random int,
        // which can begin with a minus sign.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        // Keeps the first 15 characters: the ten time characters plus the first five characters of
        // the random number's text.
        key = key.substring(0, 15);
        return key;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private String sign(String content) {
        // RSA-signs the order string with RSA_PRIVATE through SignUtils; pay() URL-encodes the
        // result before adding it.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Appended after the signature in pay(), outside the signed content.
        return "sign_type=\"RSA\"";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the location client is stopped only if initData
        // managed to create it.
        unregisterReceiver(myClosePageReceiver);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Request-level failure without a JSON body: both progress dialogs are closed so the page does
     * not stay blocked.
     */
    @Override
    public void onFailure(int paramInt) {
        super.onFailure(paramInt);

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    /**
     * Closes this page when another screen broadcasts the finish-order action registered in
     * initView.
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
     * 实现BDLocationListenner接口(百度的回调接口，主要是执行回调方法)
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A GPS fix fills the address only when the order supplied none; a network fix just
            // stores the address in mLocation.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                mLocation = location.getAddrStr();
                if (TextUtils.isEmpty(text_address.getText())) {
                    text_address.setText(mLocation);
                }
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                mLocation = location.getAddrStr();
            }
            // The client is stopped after the first callback of any type, so at most one location
            // is used per page load.
            mLocationClient.stop();
        }
    }


    /**
     * Created in initData and used by initLocation, the listener and onDestroy; it stays null if
     * construction failed, which onDestroy checks.
     */
    private LocationClient mLocationClient;

}
