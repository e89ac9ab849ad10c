/*
 * Runs the wallet top-up screen. It shows spending totals, balances and top-up promotions, and
 * turns an entered amount into an Alipay or WeChat payment. initData sends three account requests,
 * and OnResponse routes each reply by its tag, so replies may arrive in any order. The charge
 * button opens a pay-method popup; the chosen method sends an encrypted order request, and the
 * ticket number it returns feeds a second encrypted payment request. For Alipay, the returned pay
 * string runs through PayTask on a worker thread and the result goes to mHandler, which toasts the
 * outcome and opens the success or failure screen; pay() builds and signs an order locally and
 * then uses the same thread-and-handler route.
 */
package com.evdatix.shop.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evdatix.shop.Alipay.PayResult;
import com.evdatix.shop.Alipay.SignUtils;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ChargeEventDialogModel;
import com.evdatix.shop.app.domain.ChargeEventModel;
import com.evdatix.shop.app.domain.UserMoney;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.utils.MyDesUtil;
import com.evdatix.shop.widget.DialogChargeEvent;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;


public class ActivityUserMoneyPackageNew extends BaseActivity {

    /**
     * 充值Tag
     */
    protected static final int TAG_GET_USER_MONEY = 1;//获取用户钱包总额
    /**
     * OnResponse switches on these tags to tell replies apart. TAG_GET_USER_MONEY and
     * TAG_GET_USER_MONEY_AGAIN share one branch that fills the spending totals, and only the
     * latter then opens ActivityChargeSuccess.
     */
    protected static final int TAG_DO_USER_CHARGE = 2;      //充值
    protected static final int TAG_GET_USER_MONEY_AGAIN = 3;//充值成功后获取用户钱包总额
    protected static final int TAG_CREATE_ALI_ORDER = 4;              //生成支付宝订单
    protected static final int TAG_CREATE_WEIXIN_ORDER = 5;           //生成微信订单
    protected static final int TAG_DO_ALI_PAY = 6;            //获取支付宝支付信息
    protected static final int TAG_DO_WEIXIN_PAY = 7;         //获取微信支付信息
    protected static final int TAG_GET_CHARGE_EVENT = 8;      //获取充值条件
    protected static final int TAG_CHARGE_EVENT_COUNTER = 9;      //检查是否可参加充值活动
    protected static final int TAG_GET_INIT_MONEY = 10;//获取用户余额

    @BindView(R.id.text_money_all)
    TextView text_money_all;        //钱包总金额
    @BindView(R.id.text_money_year) TextView text_money_year;       //年交易额
    @BindView(R.id.text_money_month)  TextView text_money_month;        //月交易额
    @BindView(R.id.text_charge_number)  TextView text_charge_number;    //充值金额
    /**
     * Tapping this view asks whether the entered amount qualifies for a promotion. It is hidden
     * together with lin_charge_promotion when no promotions are returned.
     */
    @BindView(R.id.text_get_counter)  TextView text_get_counter;    //充值优惠 gone
    @BindView(R.id.list_charge_event) NoScrollListView list_charge_event;      //优惠金额列表
    @BindView(R.id.text_all_balance)    TextView text_all_balance;      //当前总金额
    @BindView(R.id.text_balance) TextView text_balance;             //当前有效金额
    @BindView(R.id.text_moeny_later) TextView text_moeny_later;     //当前时效金额
    @BindView(R.id.btn_charge)   Button btn_charge;
    @BindView(R.id.lin_charge_promotion)   LinearLayout lin_charge_promotion;
    private QuickAdapter<ChargeEventModel> mAdapter;    //优惠金额适配器
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    /**
     * Created on the first charge tap and reused afterwards; its next-step listener is replaced on
     * every tap.
     */
    private PopupOrderPay mPopupOrderPay;   //弹出选择支付方式

    /**
     * 充值活动dialog
     */
    private DialogChargeEvent mDialogChargeEvent;



    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_money_package_new);

        // Keeps btn_charge enabled only while the amount field has text, and stops the amount from
        // being a lone 0.
        text_charge_number.addTextChangedListener(new TextWatcher() {
            //最近一次变化后的文本内容
            private CharSequence temp;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the latest text, which afterTextChanged tests instead of the Editable.
                temp = s;
            }
            //文本内容变化前调用
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //文本内容变化后调用，首位不能为0，有内容时才可充值
            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Only a field holding exactly "0" is cleared: typing 0 first empties the field,
                // while "50" stays. Clearing fires the watcher again with empty text, and that
                // second pass disables btn_charge.
                if (s.toString().length() == 1 && editable.equals("0")){
                    s.clear();
                }else{
                    if (temp.length() > 0){
                        btn_charge.setEnabled(true);
                    }else {
                        btn_charge.setEnabled(false);
                    }
                }
            }
        });
        mAdapter = new QuickAdapter<ChargeEventModel>(this, R.layout.item_charge_event) {
            @Override
            protected void convert(BaseAdapterHelper helper, ChargeEventModel item) {
                helper.setText(R.id.text_info, item.getT1());
                // Numbers rows as position + 1 with a leading 0: position 0 shows "01" and
                // position 9 shows "010".
                helper.setText(R.id.text_order_number, "0"+ (helper.getPosition()+1));
            }
        };
        list_charge_event.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        // Stored on the shared Global user object, not on this screen.
        Global.getUser().setPayWay(1);     //默认支付宝支付
        RequestParams params = new RequestParams();
        params.put("strAccount", Global.getUser().getStrAccount());
        // Three independent requests follow, each handled under its own tag, so their reply order
        // does not matter. getUserInitMoney answers under TAG_GET_USER_MONEY (spending totals),
        // and getUserFianlMoney answers under TAG_GET_INIT_MONEY (balances).
        getApiEngine().getUserInitMoney(params, TAG_GET_USER_MONEY);

        RequestParams params2 = new RequestParams();
        params2.put("strAccount", Global.getUser().getStrAccount());
        getApiEngine().getUserChargeEvent(params2, TAG_GET_CHARGE_EVENT);

        RequestParams params3 = new RequestParams();
        params3.put("strAccount", Global.getUser().getStrAccount());
        getApiEngine().getUserFianlMoney(params3, TAG_GET_INIT_MONEY);
    }

    /**
     * Builds the order-creation payload: a JSON map with the account and the amount, DES-encrypted
     * by MyDesUtil and sent as the single EncryptData parameter. The amount must parse as a whole
     * number: "100" becomes fPrice 100, while "12.5" throws NumberFormatException here, outside
     * the try. If encryption fails, the params are returned without EncryptData.
     */
    public RequestParams sendData() {
        RequestParams requestParams = new RequestParams();

        Map<String, Object> map = new HashMap<>();
        map.put("strAccount", Global.getUser().getStrAccount());
        map.put("fPrice", Integer.valueOf(text_charge_number.getText().toString().trim()));
        String value = new Gson().toJson(map);
        try {
            String encryptData = MyDesUtil.encryptDES(value, "12345678");
            requestParams.put("EncryptData", encryptData);
        } catch (Exception e) {
            e.getStackTrace();
        }
        return requestParams;
    }
    @Override
    public void OnResponse(JSONObject response, int tag, final Object cookie) throws JSONException {
        super.OnResponse(response, tag, cookie);

        switch (tag) {
            case TAG_DO_ALI_PAY:
                // Last Alipay step: Data.retrnStr is the pay string handed to the SDK.
                // getJSONObject and getString throw JSONException when either is missing.
                final JSONObject data = response.getJSONObject("Data");
                final String payInfo = data.getString("retrnStr");
                if (data != null) {
                    // PayTask.pay blocks until the payment finishes, so it runs on a new thread.
                    // The result string travels back to the UI thread as an SDK_PAY_FLAG message
                    // to mHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ActivityUserMoneyPackageNew.this);
                            String result = alipay.pay(payInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;
            case TAG_DO_WEIXIN_PAY:
                response.optJSONObject("Data");
                break;
            case TAG_CREATE_ALI_ORDER:
                // Data here is the ticket number of the order created by doUserCharge. It is
                // paired with the amount text, untrimmed unlike in sendData, in a second encrypted
                // payload and sent to doAlipay, whose reply returns as TAG_DO_ALI_PAY.
                String data_1 = response.optString("Data");
                if (data_1 != null){
                    RequestParams params = new RequestParams();
                    Map<String, Object> map = new HashMap<>();
                    map.put("TicketNum", data_1);
                    map.put("total_fee", text_charge_number.getText().toString());
                    String value = new Gson().toJson(map);
                    try {
                        String encryptData = MyDesUtil.encryptDES(value, "12345678");
                        Log.v("EncryptData:", encryptData);
                        params.put("EncryptData", encryptData);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    getApiEngine().doAlipay(params, TAG_DO_ALI_PAY);
                }
                break;
            case TAG_CREATE_WEIXIN_ORDER:
                // The same step for WeChat: the ticket number and amount are encrypted and sent to
                // doWexinPay under TAG_DO_WEIXIN_PAY.
                String data_2 = response.optString("Data");
                if (data_2 != null){
                    RequestParams params = new RequestParams();
                    Map<String, Object> map = new HashMap<>();
                    map.put("TicketNum", data_2);
                    map.put("total_fee", text_charge_number.getText().toString());
                    String value = new Gson().toJson(map);
                    try {
                        String encryptData = MyDesUtil.encryptDES(value, "12345678");
                        Log.v("EncryptData:", encryptData);
                        params.put("EncryptData", encryptData);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    getApiEngine().doWexinPay(params, TAG_DO_WEIXIN_PAY);
                }
                break;
            case TAG_GET_USER_MONEY://获取钱包总余额
            case TAG_GET_USER_MONEY_AGAIN:
                // optString returns an empty string for an absent key, so a missing field blanks
                // its view rather than keeping the old text.
                String str_money_all = response.optString("ExpenditureCount");
                String str_money_year = response.optString("ExpenditureCount_Year");
                String str_money_month = response.optString("ExpenditureCount_Month");
                if (str_money_all != null){
                    text_money_all.setText(str_money_all);
                }
                if (str_money_year != null){
                    text_money_year.setText(str_money_year);
                }
                if (str_money_month != null){
                    text_money_month.setText(str_money_month);
                }
                // Only the AGAIN tag goes on to the success screen, after the totals are
                // refreshed.
                if (tag == TAG_GET_USER_MONEY_AGAIN){
                    forward(ActivityChargeSuccess.class);
                }
                break;
            case TAG_GET_CHARGE_EVENT:
                // getJSONArray throws if Data is missing. The promotion area and the qualification
                // link are shown only when the list has entries, and the adapter contents are
                // replaced by the new list.
                List<ChargeEventModel> data_event = JsonHelper.getList(response.getJSONArray("Data"), ChargeEventModel.class);
                if (data_event != null) {
                    if (data_event.size() == 0){
                        lin_charge_promotion.setVisibility(View.GONE);
                        text_get_counter.setVisibility(View.GONE);
                    }else {
                        lin_charge_promotion.setVisibility(View.VISIBLE);
                        text_get_counter.setVisibility(View.VISIBLE);
                    }

                    mAdapter.clear();
                    mAdapter.addAll(data_event);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case TAG_CHARGE_EVENT_COUNTER:
                // Reply to the qualification check. A non-empty list opens DialogChargeEvent with
                // the first entry's mark and the whole list, but only if that mark is non-null. An
                // empty list shows the server's Message in a long toast.
                List<ChargeEventDialogModel> data_charge_event = JsonHelper.getList(response.getJSONArray("Data"), ChargeEventDialogModel.class);
                if (data_charge_event != null) {
                    if (data_charge_event.size() != 0) {
                        if (data_charge_event.get(0).getStrMark() != null) {
                            mDialogChargeEvent = new DialogChargeEvent(this, data_charge_event.get(0).getStrMark(), data_charge_event);
                            mDialogChargeEvent.show();
                        }
                    }else{
                        if (response.optString("Message") != null)MyToast.showLong(response.optString("Message"));
                    }
                }
                break;
            case TAG_GET_INIT_MONEY:
                // The total balance is the current balance plus the time-limited balance, both
                // parsed from strings: "100.50" and "20" give 120.5, which is then rounded and
                // formatted. Nothing is shown unless both values are present, and a non-numeric
                // string throws NumberFormatException.
                UserMoney userMoney = (UserMoney) JsonHelper.getObject(response.getJSONObject("Data"), UserMoney.class);
                if (userMoney != null){
                    String fUnUseBalance = userMoney.getfUnUseBalance();       //时效余额
                    String balance = userMoney.getBalance();                   //当前余额
                    double final_balance = 0.0;
                    if (balance != null && fUnUseBalance != null){
                        final_balance = Double.valueOf (balance).doubleValue() + Double.valueOf (fUnUseBalance).doubleValue();
                        text_all_balance.setText(MoneyFormate.mFormate(MoneyFormate.mSave2(final_balance)));
                        text_balance.setText(balance);
                        text_moeny_later.setText(fUnUseBalance);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.back_btn, R.id.text_get_counter, R.id.text_go_info, R.id.right_btn,
            R.id.lin_find_password, R.id.lin_order_history, R.id.lin_edit_password, R.id.lin_charge_history, R.id.btn_charge})
    void onClick(View v){
        // One handler serves all the listed views: the back button finishes the activity, and the
        // other links open their screens.
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.text_get_counter:   //获取有无充值活动
                // Both the qualification check and the charge need a non-empty amount; otherwise a
                // toast asks for one and nothing is sent.
                if (TextUtils.isEmpty(text_charge_number.getText().toString())) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                RequestParams params_get_event = new RequestParams();
                // Sends the trimmed amount as strMoney; the reply arrives as
                // TAG_CHARGE_EVENT_COUNTER.
                params_get_event.put("strMoney", text_charge_number.getText().toString().trim());
                getApiEngine().getUserEventCounter(params_get_event, TAG_CHARGE_EVENT_COUNTER);
                break;
            case R.id.text_go_info:
                forward(ActivityChargeIntro.class);
                break;
            case R.id.right_btn:      //钱包交易明细
                forward(ActivityUserMoneyPackageDetail.class);
                break;
            case R.id.lin_find_password:
                forward(ActivityFindPayPsd.class);
                break;
            case R.id.lin_order_history://充值明细界面
                forward(ActivityUserMoneyList.class);
                break;
            case R.id.lin_edit_password://修改密码界面
                forward(ActivityEditPayPassword.class);
                break;
            case R.id.lin_charge_history://充值历史界面
                forward(ActivityUserChargeHistory.class);
                break;
                //确定充值
            case R.id.btn_charge:
                if (TextUtils.isEmpty(text_charge_number.getText().toString())) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mPopupOrderPay == null) {
                    mPopupOrderPay = new PopupOrderPay(this);
                }
                // The title and listener are set again on every tap so the reused popup reflects
                // the current amount.
                mPopupOrderPay.setTitleText("充值金额￥" + text_charge_number.getText().toString());
                mPopupOrderPay.setOnNextStepClickListener(new PopupOrderPay.OnNextStepListener() {
                    @Override
                    public void onClick(View v) {
                        // Method 1 sends the order under TAG_CREATE_ALI_ORDER and method 2 under
                        // TAG_CREATE_WEIXIN_ORDER; any other value sends nothing and leaves the
                        // popup open. sendData runs at this moment, so it reads the amount as it
                        // stands when the next step is pressed.
                        int pay_method = mPopupOrderPay.getPayMethodSelect();

                        if (pay_method == 1) {  //支付宝
                            //生成订单
                            getApiEngine().doUserCharge(sendData(), TAG_CREATE_ALI_ORDER);
                            mPopupOrderPay.dismissAnim();
                        } else if (pay_method == 2) { //微信
                            getApiEngine().doUserCharge(sendData(), TAG_CREATE_WEIXIN_ORDER);
                            mPopupOrderPay.dismissAnim();
                        }
                    }
                });
                mPopupOrderPay.show(mainLayout);
                break;
        }
    }

    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
        if (response != null) {
            response.optString("Message");
        }
    }
    /**
     * PARTNER, SELLER and RSA_PRIVATE are read only along the local pay() path. pay refuses to go
     * on while any of them is empty, and getOrderInfo and sign put them into the order and its
     * signature.
     */
    public static final String PARTNER = "";
    // 商户收款账号
    public static final String SELLER = "";
    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    // 支付宝公钥
    public static final String RSA_PUBLIC = "";

    /**
     * The only message kind mHandler acts on; both Alipay paths post their result with it.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the SDK result string, and only its status decides the
                    // outcome. On success, the spending totals are requested again under
                    // TAG_GET_USER_MONEY, which does not reopen the success screen, and the
                    // success screen is opened here directly.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityUserMoneyPackageNew.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        RequestParams params = new RequestParams();
                        params.put("strAccount", Global.getUser().getStrAccount());
                        getApiEngine().getUserInitMoney(params, TAG_GET_USER_MONEY);
                        forward(ActivityChargeSuccess.class);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // A pending status only shows a toast and stays on this screen. Every
                        // other status counts as a failure and opens ActivityChargeFailer.
                        Toast.makeText(ActivityUserMoneyPackageNew.this, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(ActivityUserMoneyPackageNew.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                        forward(ActivityChargeFailer.class);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * call alipay sdk pay. 调用SDK支付
     *
     */
    public void pay(View v) {
        // 未配置商户信息时提示并关闭页面
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(RSA_PRIVATE)
                || TextUtils.isEmpty(SELLER)) {
            // The warning's button finishes the activity, so the payment never starts.
            new AlertDialog.Builder(this).setTitle("警告")
                    .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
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
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();

        // payInfo is orderInfo followed by &sign="<url-encoded signature>"&sign_type="RSA", and it
        // then takes the same worker-thread and mHandler route as the TAG_DO_ALI_PAY branch. If
        // URL encoding fails, the unencoded signature is used.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ActivityUserMoneyPackageNew.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * get the sdk version. 获取SDK版本号
     *
     */
    public void getSDKVersion() {
        // Shows the Alipay SDK's version string in a short toast.
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }

    /**
     * create the order info. 创建订单信息
     *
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
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // The string is key="value" pairs joined by &, starting
        // partner="…"&seller_id="…"&out_trade_no="…". sign() signs exactly this text, so it must
        // not change between signing and payment.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 获取外部订单号
     *
     */
    private String getOutTradeNo() {
        // MMddHHmmss yields 10 digits, formatted with the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        // Appends the decimal text of a random int, which may carry a minus sign, and keeps the
        // first 15 characters. With nextInt 123456789 the key is the 10 date digits followed by
        // 12345; with -987654321 they are followed by -9876.
        key = key + r.nextInt();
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
        // Delegates RSA signing to SignUtils with RSA_PRIVATE; the caller URL-encodes the result.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    private String getSignType() {
        // Appended last to payInfo, after the sign pair, to name the signature type.
        return "sign_type=\"RSA\"";
    }
}
