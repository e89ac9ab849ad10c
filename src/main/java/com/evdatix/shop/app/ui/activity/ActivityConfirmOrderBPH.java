/*
 * Shows an order confirmation screen for a single product whose order data arrives as a serialized
 * PostCreateOrderPHModel under the intent extra "Data". initData fills the views from the first
 * item and its first product and splits the amount due between account balance and online payment.
 * The pay button leads through an optional server-side pay-password check and a payment-method
 * popup to postCreateOrderPH. The create-order response then either finishes a balance-only
 * payment or requests a signed Alipay string (or a WeChat prepay id) with DES-encrypted
 * parameters. Alipay runs on a worker thread and reports back through mHandler; every API reply is
 * routed by its request tag through OnResponse or onFailure.
 */
package com.evdatix.shop.app.ui.activity;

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
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 拍卖确认订单
 */
public class ActivityConfirmOrderBPH extends BaseActivity {

    /**
     * Request code for ActivitySetPayPsd, started from the "set password" dialog; onActivityResult
     * only reacts when this code comes back with RESULT_OK.
     */
    public static final int REQ_SETTING_PASSWORD = 100;

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.text_status_info)
    TextView text_status_info;

    @BindView(R.id.total_count)
    TextView textTotalCount;                        //总数

    @BindView(R.id.total_money)
    TextView textTotalMoney;                        //总价格

    @BindView(R.id.text_send_money)
    TextView text_send_money;                        //运费

    @BindView(R.id.text_online_pay)
    TextView text_online_pay;                        //在线支付

    @BindView(R.id.text_online_pay_info)
    TextView text_online_pay_info;                        //在线支付

    @BindView(R.id.text_balance)
    TextView text_balance;                            //金鼎余额

    @BindView(R.id.text_balance_pay)
    TextView text_balance_pay;                        //金鼎支付

    @BindView(R.id.text_balance_pay_info)
    TextView text_balance_pay_info;                        //金鼎支付

    @BindView(R.id.text_uname)
    TextView text_uname;

    @BindView(R.id.text_phone)
    TextView text_phone;

    @BindView(R.id.text_address)
    TextView text_address;

    @BindView(R.id.text_order_remark)
    EditText text_order_remark;

    /*--------商品-----------StartS*/

    @BindView(R.id.image_goods)
    ImageView image_goods;

    @BindView(R.id.text_goods_name)
    TextView text_goods_name;

    @BindView(R.id.text_goods_gg)
    TextView text_goods_gg;

    @BindView(R.id.text_goods_price)
    TextView text_goods_price;
    @BindView(R.id.text_goods_status)
    TextView text_goods_status;
    @BindView(R.id.text_end_time)
    TextView text_end_time;

    @BindView(R.id.text_goods_count)
    TextView text_goods_count;

    /*---------商品------------END*/

    private ProgressDialog dialog;

    private ProgressDialog loadDialog;
    private DialogSettingPassword mDialogSettingPassword;

    /**
     * Holds the whole order as received. The pay paths write derived amounts and counts back into
     * it before serializing it to JSON, and a failed create-order replaces it with the server's
     * "newModel".
     */
    private PostCreateOrderPHModel model = null; //确认订单数据源
    /**
     * The screen only ever uses index 0 of model.getData() and index 0 of that item's own product
     * list; these two fields cache those entries.
     */
    private PostCreateOrderPHItemModel mItemModel = null;
    private PostCreateOrderPHProductModel mProductModel = null;

    private LocationClient mLocationClient;
    /**
     * Filled by MyLocationListener from either a GPS or a network fix; only a GPS fix also copies
     * it into the address view.
     */
    private String mLocation = "";

    /**
     * The TAG_ constants are passed to each getApiEngine() call and come back as the tag argument
     * of onStart, OnResponse and onFailure, which is how replies are told apart.
     */
    protected static final int TAG_GET_PREPARE_ID = 13;  /*获取微信prepayid*/

    protected static final int TAG_GET_ALIPAY_SIGN = 14;  /*获取支付宝签名*/

    protected static final int TAG_CHECK_PAY_PASSWORD = 9;//支付密码验证

    protected static final int TAG_CREATE_ORDER = 21;//创建订单

    private PopupOrderPay mPopupOrderPay;

    private ConfirmDialogPassword mDialogPasswod;//密码输入框

    /**
     * Parsed from the first item's nCountNum and written back to model nNum and the product's fNum
     * before every create-order upload.
     */
    private int defaultCount = 0;//数量

    /**
     * These amounts are parsed from the model's strings in initData and again after a failed
     * create-order; defaultShouldMoney is the amount actually split between balance and online
     * payment.
     */
    private Double defaultTotalMoney = 0d;//订单总金额
    private Double defaultShouldMoney = 0d;//实付金额
    private Double defaultFreight = 0d;//运费

    /**
     * After the split in initData, defaultPayBalance + defaultPayOnline equals defaultShouldMoney,
     * and defaultPayOnline is zero whenever the balance covers the whole amount.
     */
    private Double defaultPayBalance = 0d;//金鼎余额支付

    private Double defaultPayOnline = 0d;//在线支付


    private Double defaultBalance = 0d;//账户余额


    /**
     * Set from "strTicketNum" in the create-order response and handed to doAliPay or doWeixinPay.
     */
    private String strTicketNum = "";//订单号


    /**
     * Used both for labels and for the strings written back into model before upload, so display
     * and server see the same formatting; showPayWindow applies the same mSave2 then mFormate pair
     * inline.
     */
    public String mFormateMoney(Double money) {

        return MoneyFormate.mFormate(MoneyFormate.mSave2(money));

    }

    /**
     * Registered in initView and unregistered in onDestroy, so its lifetime matches the
     * activity's.
     */
    MyClosePageReceiver myClosePageReceiver;

    @OnClick(R.id.btn_pay)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:

                // Model is null when no "Data" extra was passed; the click then does nothing.
                if (model == null)//如果创建订单信息没有参数，则不可支付
                {
                    return;
                }

                // The remark only reaches the upload when the field is non-empty, and it is stored
                // on the first item only.
                if (!TextUtils.isEmpty(text_order_remark.getText().toString())){
                    model.getData().get(0).setStrOrderRemark(text_order_remark.getText().toString());
                }
                // The flag value "1" goes straight to the payment popup and "0" asks for the pay
                // password first. Any other value, including "2" (password not set), leaves the
                // click without effect.
                if ("1".equals(model.getIsSetPayPassword()))//有支付密码
                {
                    //直接支付密码
                    showPayWindow(defaultPayOnline);
                } else if ("0".equals(model.getIsSetPayPassword()))//无支付密码
                {
                    // The dialog is created once and reused. Its three listeners are set again on
                    // every click, replacing the previous ones.
                    if (null == mDialogPasswod) {
                        mDialogPasswod = new ConfirmDialogPassword(ActivityConfirmOrderBPH.this, "为了您的账户安全请先输入支付密码", "");
                    }
                    mDialogPasswod.setOnPositiveClickListener(new ConfirmDialogPassword.OnPositiveClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty password shows a toast and sends no request; the dialog
                            // stays open.
                            if (TextUtils.isEmpty(mDialogPasswod.getPassword())) {
                                Toast.makeText(ActivityConfirmOrderBPH.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            RequestParams params = new RequestParams();
                            params.put("payPassword", mDialogPasswod.getPassword());
                            params.put("strAccount", Global.getUser().getStrAccount());
                            // The result comes back as TAG_CHECK_PAY_PASSWORD: success continues
                            // in OnResponse, rejection in onFailure, which clears the field.
                            getApiEngine().checkPayPassword(params,
                                    TAG_CHECK_PAY_PASSWORD);
                        }
                    });

                    mDialogPasswod.setOnNegativeClickListener(new ConfirmDialogPassword.OnNegativeClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialogPasswod.dismiss();
                        }
                    });

                    // Opens the find-password screen while the password dialog stays in place.
                    mDialogPasswod.setmOnFindPasswordListener(new ConfirmDialogPassword.OnFindPasswordListener() {

                        @Override
                        public void onClick(View v) {
                            forward(ActivityFindPayPsd.class);
                        }
                    });

                    mDialogPasswod.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting a password succeeded, so the flag becomes "0". The next pay click then goes
        // through the password dialog instead of doing nothing.
        if (requestCode == REQ_SETTING_PASSWORD && resultCode == RESULT_OK) {
            if (mDialogSettingPassword != null && mDialogSettingPassword.isShowing()) {
                mDialogSettingPassword.dismiss();
            }
            model.setIsSetPayPassword("0");
        }
    }

    @Override
    protected void initView() {

        // Both progress dialogs are only created here. dialog is shown by onStart for create-order
        // and Alipay requests; loadDialog is only ever dismissed in this class.
        setContentView(R.layout.activity_confirm_order_bph);

        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("正在提交订单...");
        loadDialog = new ProgressDialog(this);
        loadDialog.setTitle(null);
        loadDialog.setMessage("加载中...");
        myClosePageReceiver = new MyClosePageReceiver();
        IntentFilter filter = new IntentFilter();
        // Must match the action tested in MyClosePageReceiver.onReceive; any broadcast with this
        // action closes the screen.
        filter.addAction("com.evdatix.shop.finishOrder");
        registerReceiver(myClosePageReceiver, filter);
    }

    /**
     * Requests high-accuracy fixes in bd09ll coordinates with address text. It must run after
     * mLocationClient is created and before start(), which is the order initData keeps.
     */
    public void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");    //设置返回的定位结果坐标系

        option.setIsNeedAddress(true);    //设置需要地址信息

        mLocationClient.setLocOption(option);
    }

    /**
     * GPS results record the address and fill the address view only when it is still empty, so an
     * address from the order data is never overwritten. Network results only record it, and other
     * result types change nothing.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override

        public void onReceiveLocation(BDLocation location) {

            if (location.getLocType() == BDLocation.TypeGpsLocation) {//61
                // GPS定位结果

                mLocation = location.getAddrStr();

                if (TextUtils.isEmpty(text_address.getText())) {
                    text_address.setText(mLocation);
                }

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 161
                // 网络定位结果

                mLocation = location.getAddrStr();

            }

            // Stopping after the first callback of any type makes the lookup one-shot.
            mLocationClient.stop();

        }

    }

    /**
     * Location setup comes first and is wrapped so that a failure only prints a stack trace and
     * the order data still loads below.
     */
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


        // Resets the shared user's pay-way value each time this screen loads.
        Global.getUser().setPayWay(0);

        model = (PostCreateOrderPHModel) getIntent().getSerializableExtra("Data");
        if (model != null) {//获取传递过来的数据

            List<PostCreateOrderPHItemModel> mItemList = model.getData();

            if (mItemList != null) {
                if (mItemList.size() != 0) {
                    // Name, phone and address come from the first item; null fields leave the
                    // layout's default text.
                    PostCreateOrderPHItemModel mModel = mItemList.get(0);
                    if (mModel.getStrName() != null) {
                        text_uname.setText(mModel.getStrName());
                    }
                    if (mModel.getStrPhone() != null) {
                        text_phone.setText(mModel.getStrPhone());
                    }
                    if (mModel.getStrAddress() != null) {
                        text_address.setText(mModel.getStrAddress());
                    }

                    mItemModel = mItemList.get(0);
                    // Takes the first product of the first item; an empty product list would throw
                    // here.
                    mProductModel = mItemModel.getData().get(0);

                    text_status_info.setText(mProductModel.getPhRuler());

                    Picasso.with(getApplicationContext())
                            .load(mProductModel.getStrPhotoUrl())
                            .config(Bitmap.Config.RGB_565)
                            .into(image_goods);

                    text_goods_name.setText(mProductModel.getStrName());
                    text_goods_gg.setText(mProductModel.getStrGG());
                    text_goods_price.setText("￥" + mProductModel.getfMoney());
                    // These strings must be numeric. Integer.valueOf and Double.valueOf throw on
                    // text that does not parse, and Double.valueOf also throws on null.
                    defaultCount = Integer.valueOf(mItemModel.getnCountNum());
                    defaultTotalMoney = Double.valueOf(model.getStrTotalMoney());
                    defaultShouldMoney = Double.valueOf(model.getStrShouldMoney());
                    defaultBalance = Double.valueOf(model.getUserYE());
                    // This server value is overwritten by the balance/online split a few lines
                    // down.
                    defaultPayBalance = Double.valueOf(model.getUserPayYE());

                    defaultFreight = Double.valueOf(model.getStrFreightCount());

                    /*------------------订单价格-----start------------*/

                    //运费
                    text_send_money.setText(model.getStrFreightCount());
                    textTotalMoney.setText("￥" + defaultTotalMoney);

                    // Replaces the raw freight text set two lines above with the "￥"-prefixed
                    // parsed value.
                    text_send_money.setText("￥" + defaultFreight);
                    text_end_time.setText(mProductModel.getEndTime());
                    // Example: should-pay 120 with balance 50 gives balance 50 and online 70; with
                    // balance 200 it gives balance 120 and online 0, so no payment popup is needed
                    // later.
                    if (defaultShouldMoney > defaultBalance) {//余额不足，启动余额+支付支付业务

                        defaultPayBalance = defaultBalance;
                        defaultPayOnline = defaultShouldMoney - defaultBalance;

                    } else {//余额足 启动余额支付业务
                        defaultPayOnline = 0d;
                        defaultPayBalance = defaultShouldMoney;

                    }

                    text_balance_pay.setText("-￥" + mFormateMoney(defaultPayBalance));
                    text_online_pay.setText("￥" + mFormateMoney(defaultPayOnline));

                    text_balance_pay_info.setText("-￥" + mFormateMoney(defaultPayBalance));
                    // Both summary labels carry a minus sign, unlike text_online_pay above, which
                    // shows the online amount without one.
                    text_online_pay_info.setText("-￥" + mFormateMoney(defaultPayOnline));

                    text_balance.setText("￥" + defaultBalance);
                    text_goods_count.setText("x" + defaultCount);
                    textTotalCount.setText("" + defaultCount);

                    text_goods_status.setText(model.getPhStatus());
                    /*------------------订单价格-----end------------*/
                }

                if (loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
                // The content becomes visible whenever a model was passed, even when its item list
                // is empty.
                content_layout.setVisibility(View.VISIBLE);

                if (model.getIsSetPayPassword() != null) {
                    // "2" means no pay password exists. The dialog shows the balance, and its
                    // positive button opens ActivitySetPayPsd for a result handled in
                    // onActivityResult.
                    if (model.getIsSetPayPassword().equals("2")) {//没有设置支付密码
                        if (mDialogSettingPassword == null) {
                            mDialogSettingPassword = new DialogSettingPassword(this, "您目前账户余额：" + defaultBalance, false);
                        }

                        mDialogSettingPassword.setOnPositiveClickListener(new DialogSettingPassword.OnPositiveClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ActivityConfirmOrderBPH.this, ActivitySetPayPsd.class);
                                startActivityForResult(intent, REQ_SETTING_PASSWORD);
                            }
                        });

                        mDialogSettingPassword.show();
                    }
                }
            }
        }
    }

    /*显示支付方式选择窗口*/
    public void showPayWindow(Double payMoney) {


        // Created once and reused, so the payment method chosen earlier stays readable through
        // getPayMethodSelect when the create-order reply arrives.
        if (mPopupOrderPay == null) {
            mPopupOrderPay = new PopupOrderPay(this);
        }

        mPopupOrderPay.setbuttonText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(payMoney)) + "确认支付");

        // Going on from the popup writes the current derived amounts and count back into model,
        // serializes all of it with Gson and creates the order. The reply, tagged
        // TAG_CREATE_ORDER, decides whether to pay online.
        mPopupOrderPay.setOnNextStepClickListener(new PopupOrderPay.OnNextStepListener() {
            @Override
            public void onClick(View v) {

                // The same write-back appears in the balance-only branch of OnResponse; both must
                // stay in step, or the server receives different fields depending on the path.
                model.setStrShouldMoney(mFormateMoney(defaultShouldMoney));
                model.setStrTotalMoney(mFormateMoney(defaultTotalMoney));
                model.setnNum("" + defaultCount);
                PostCreateOrderPHProductModel mProduct = model.getData().get(0).getData().get(0);
                mProduct.setfNum(defaultCount);
                model.setUserPayYE(mFormateMoney(defaultPayBalance));
                String json = new Gson().toJson(model);
                getApiEngine().postCreateOrderPH(json, TAG_CREATE_ORDER);
            }
        });
        mPopupOrderPay.show(mainLayout);
    }

    /**
     * Sends the ticket number and defaultPayOnline as JSON, DES-encrypted into "EncryptData". If
     * encryption throws, the exception is caught and the request goes out without that field; the
     * reply arrives as TAG_GET_ALIPAY_SIGN.
     */
    public void doAliPay(String ticketNum) {
        //获取数据
        RequestParams params = new RequestParams();

        HashMap<String, Object> map = new HashMap<>();
        map.put("TicketNum",  ticketNum);
        map.put("total_fee",  defaultPayOnline);
        String json = new Gson().toJson(map);
        try {
            params.put("EncryptData", MyDesUtil.encryptDES(json, "12345678"));
        }catch (Exception e){
            e.getMessage();
        }

        getApiEngine().doAlipay(params, TAG_GET_ALIPAY_SIGN);
    }

    /**
     * Same encrypted payload as doAliPay, sent as TAG_GET_PREPARE_ID; that reply only closes the
     * progress dialog.
     */
    public void doWeixinPay(String ticketNum) {
        //获取数据
        RequestParams params = new RequestParams();
        HashMap<String, Object> map = new HashMap<>();
        map.put("TicketNum",  ticketNum);
        map.put("total_fee",  defaultPayOnline);
        String json = new Gson().toJson(map);
        try {
            params.put("EncryptData", MyDesUtil.encryptDES(json, "12345678"));
        }catch (Exception e){
            e.getMessage();
        }
        getApiEngine().doWexinPay(params, TAG_GET_PREPARE_ID);
    }



    /**
     * The "submitting order" progress dialog appears only for create-order and Alipay-sign
     * requests; password checks and WeChat requests show none.
     */
    @Override
    public void onStart(int tag) {
        super.onStart(tag);
        switch (tag) {
            case TAG_GET_ALIPAY_SIGN:
                dialog.show();
                break;

            case TAG_CREATE_ORDER:
                dialog.show();
                break;

        }
    }

    /**
     * Each branch closes the progress dialog it opened in onStart before moving to the next step,
     * so the dialog does not stay up across screens.
     */
    @Override
    public void OnResponse(JSONObject json, int tag, Object t) throws JSONException {

        super.OnResponse(json, tag, t);

        switch (tag) {

            // The password was accepted. If any amount remains for online payment the method popup
            // opens; otherwise the order is created at once, paid entirely from balance.
            case TAG_CHECK_PAY_PASSWORD://验证密码

                if (mDialogPasswod.isShowing()) {
                    mDialogPasswod.dismiss();
                }
                if (defaultPayOnline > 0d) {
                    //调用输入密码
                    showPayWindow(defaultPayOnline);
                } else {
                    model.setStrShouldMoney(mFormateMoney(defaultShouldMoney));
                    model.setStrTotalMoney(mFormateMoney(defaultTotalMoney));
                    PostCreateOrderPHProductModel mProduct = model.getData().get(0).getData().get(0);
                    mProduct.setfNum(defaultCount);

                    model.setnNum("" + defaultCount);
                    model.setUserPayYE(mFormateMoney(defaultPayBalance));
                    String json2 = new Gson().toJson(model);
                    getApiEngine().postCreateOrderPH(json2, TAG_CREATE_ORDER);
                }
                break;

            case TAG_CREATE_ORDER://创建订单成功返回

                strTicketNum = json.optString("strTicketNum");

                if (strTicketNum != null) {

                    // An online amount above zero can only come through showPayWindow, so
                    // mPopupOrderPay exists here. Method 1 requests an Alipay sign and 2 a WeChat
                    // prepay id; any other value sends nothing.
                    if (defaultPayOnline > 0d) {//调用支付

                        if (mPopupOrderPay.isShowing()) {
                            mPopupOrderPay.dismissAnim();
                        }


                        int payway = mPopupOrderPay.getPayMethodSelect();//1支付宝支付，2微信支付


                        if (payway == 1) {//支付宝
                            doAliPay(strTicketNum);
                            mPopupOrderPay.dismissAnim();
                        }
                        if (payway == 2) {//微信支付
                            doWeixinPay(strTicketNum);
                            mPopupOrderPay.dismissAnim();
                        }
                    } else {//金鼎支付
                        // With nothing to pay online, a successful create-order is treated as a
                        // completed payment: a toast, the success screen, and this screen closes.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(ActivityConfirmOrderBPH.this, "订单支付成功", Toast.LENGTH_SHORT).show();

                        forward(ActivityOrderPaySuccess.class);

                        finish();

                    }


                }

                break;

            case TAG_GET_ALIPAY_SIGN:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // getJSONObject throws JSONException when "Data" is missing, which this method
                // passes on. "retrnStr" is handed to PayTask unchanged as the complete signed
                // order string.
                JSONObject object = json.getJSONObject("Data");

                final String payInfo = object.getString("retrnStr");  //已经获取到了签名，将签名拼接到请求中

                if (object != null) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ActivityConfirmOrderBPH.this);
                            String result = alipay.pay(payInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread.
                    // The result string returns to the main thread through mHandler as
                    // SDK_PAY_FLAG.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
            case TAG_GET_PREPARE_ID://获取微信iD
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                json.optJSONObject("Data");
                break;
        }


    }

    /**
     * Replies the server marks as failures arrive here with their JSON body; transport failures go
     * to onFailure(int) below.
     */
    @Override
    public void onFailure(JSONObject json, int tag) throws JSONException {

        super.onFailure(json, tag);

        switch (tag) {
            // A rejected password shows the server message and clears the entered text; the dialog
            // stays open for another try.
            case TAG_CHECK_PAY_PASSWORD:
                if (json != null && json.optString("Mesage") != null) {
                    MyToast.showLong(json.optString("Message"));
                }
                if (mDialogPasswod != null) {
                    mDialogPasswod.clearPassword();
                }

                break;

            case TAG_GET_PREPARE_ID:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.d("微信支付：", "调起失败");
                break;
            // A failed create-order carries a fresh "newModel". The code replaces model with it
            // and rebuilds the views and the balance/online split, so the next pay attempt uses
            // the server's current figures.
            case TAG_CREATE_ORDER:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (json != null && json.optString("Message") != null) {
                    MyToast.showLong(json.optString("Message"));
                }


                // getJSONObject throws JSONException if "newModel" is absent or json is null, and
                // the exception leaves this method.
                model = JsonHelper.getObject(json.getJSONObject("newModel"), PostCreateOrderPHModel.class);
                if (model != null) {

                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    List<PostCreateOrderPHItemModel> mItemList = model.getData();

                    if (mItemList != null) {
                        if (mItemList.size() != 0) {
                            PostCreateOrderPHItemModel mModel = mItemList.get(0);
                            if (mModel.getStrName() != null) {
                                text_uname.setText(mModel.getStrName());
                            }
                            if (mModel.getStrPhone() != null) {
                                text_phone.setText(mModel.getStrPhone());
                            }
                            if (mModel.getStrAddress() != null) {
                                text_address.setText(mModel.getStrAddress());
                            }

                            mItemModel = mItemList.get(0);
                            mProductModel = mItemModel.getData().get(0);

                            // Unlike initData, this reload does not set the RGB_565 bitmap config.
                            Picasso.with(ActivityConfirmOrderBPH.this)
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

                            /*------------------订单价格-----start------------*/


                            //运费
                            text_send_money.setText(model.getStrFreightCount());
                            textTotalMoney.setText("￥" + defaultTotalMoney);

                            text_send_money.setText("￥" + defaultFreight);
                            text_end_time.setText(mProductModel.getEndTime());
                            // Same split as initData: Example: should-pay 80 with balance 30 gives
                            // balance 30 and online 50.
                            if (defaultShouldMoney > defaultBalance) {//余额不足，启动余额+支付支付业务

                                defaultPayBalance = defaultBalance;
                                defaultPayOnline = defaultShouldMoney - defaultBalance;

                            } else {//余额足 启动余额支付业务
                                defaultPayOnline = 0d;
                                defaultPayBalance = defaultShouldMoney;

                            }

                            text_balance_pay.setText("-￥" + mFormateMoney(defaultPayBalance));
                            text_online_pay.setText("￥" + mFormateMoney(defaultPayOnline));
                            text_online_pay_info.setText("-￥" + mFormateMoney(defaultPayOnline));

                            text_balance.setText("￥" + defaultBalance);

                            text_goods_count.setText("x" + defaultCount);
                            /*------------------订单价格-----end------------*/
                        }

                        if (loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * On a tag-less failure both progress dialogs are closed whatever request was running.
     */
    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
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
     * Shared by both Alipay threads and mHandler as the message code for a finished PayTask.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during construction on the main thread, so handleMessage runs there and can touch
     * views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    // "9000" opens the success screen and "8000" only shows a toast and keeps this
                    // screen; any other status opens the failure screen, and both screen changes
                    // finish this activity.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {

                        Toast.makeText(ActivityConfirmOrderBPH.this, "支付成功", Toast.LENGTH_SHORT).show();

                        forward(ActivityOrderPaySuccess.class);//支付成功跳转页面
                        finish();

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ActivityConfirmOrderBPH.this, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(ActivityConfirmOrderBPH.this, "支付失败",
                                    Toast.LENGTH_SHORT).show();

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
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Appended last to the locally built pay string in pay(View).
        return "sign_type=\"RSA\"";
    }

    /**
     * 注意：商品信息的拼接规范 create the order info. 创建订单信息
     */
    private String getOrderInfo(String subject, String body, String price) {
        // Builds quoted key="value" pairs joined by "&"; the trade number comes from
        // getOutTradeNo, so each call yields a new one.
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
        orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        orderInfo += "&notify_url=" + "\"" + "http://notify.msp.hk/notify.htm" + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    private String getOutTradeNo() {
        // The key is the 10 characters of month, day, hour, minute and second plus the decimal
        // text of nextInt, cut to 15 characters. When the random number has at least five
        // characters, its first five remain; a negative value keeps its minus sign as the first of
        // them.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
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
        // Signs with the RSA_PRIVATE constant through SignUtils.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * Builds and signs an order locally instead of asking the server. When any of PARTNER,
     * RSA_PRIVATE or SELLER is empty, a warning dialog appears whose button finishes the activity,
     * and no payment starts.
     */
    public void pay(View v) {
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(RSA_PRIVATE) || TextUtils.isEmpty(SELLER)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }
        // Fixed subject, body and price are used; nothing from model or the computed amounts
        // enters this order.
        String orderInfo = getOrderInfo("测试的商品", "该测试商品的详细描述", "0.01");

        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ActivityConfirmOrderBPH.this);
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
     * Lets other screens close this one by broadcasting the finishOrder action registered in
     * initView.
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

    /**
     * Unregistering here pairs with registerReceiver in initView. Stopping the location client
     * covers the case where no fix arrived to stop it in the listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myClosePageReceiver);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * 继续支付
     */
    class MyOrderPayReceiver extends BroadcastReceiver {

        /**
         * "orderPayReceiver" opens the success screen, and the "1" and "2" variants open the
         * failure screen; each of the three finishes this activity, while other actions do
         * nothing.
         */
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
