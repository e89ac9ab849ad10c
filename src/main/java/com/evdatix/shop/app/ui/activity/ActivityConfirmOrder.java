/*
 * Confirms and pays an order in one of two flows, chosen by which extra is present; if both are
 * present, the legacy CreateOrder wins because it is checked first everywhere. In the model flow,
 * the pay button goes through the pay password check, then pay() posts the order, and the order's
 * answer either ends on the success screen or asks the server to sign the online part. The Alipay
 * signature is handed to the SDK on a worker thread, whose result comes back through mHandler on
 * the main thread. A chosen coupon recomputes the payable and online amounts and is written into
 * the model before it is posted.
 */
package com.evdatix.shop.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evdatix.shop.Alipay.PayResult;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonCouponModel;
import com.evdatix.shop.app.domain.CommonGoods;
import com.evdatix.shop.app.domain.CreateOrder;
import com.evdatix.shop.app.domain.OrderConfirmModel;
import com.evdatix.shop.app.domain.OrderProductModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.User;
import com.evdatix.shop.app.domain.UserCouponModel;
import com.evdatix.shop.app.event.ReGetCartEvent;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.ServerHostUtil;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.utils.MyDesUtil;
import com.evdatix.shop.widget.ConfirmDialogPassword;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.PopupOrderPay;
import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单. Opened two ways: with "data" (a CreateOrder from /Api) and "from" ("detail" for buy
 * now, "car" for the cart), where paying places the order through doOrderOne / doOrderCar; or
 * with "Data" (a PostCreateOrderModel) and "payFrom", where paying checks the pay password when
 * one is set, posts the order and pays what the balance does not cover online.
 */
public class ActivityConfirmOrder extends BaseActivity {
    /**
     * Request codes matched in onActivityResult: coupon choice and pay password setup.
     */
    public static final int REQ_SELECT_FEE = 99;
    public static final int REQ_SETTING_PASSWORD = 100;
    /**
     * The what of the message that carries the Alipay SDK result from the worker thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Each request passes one of these tags, and the same number comes back to onStart,
     * OnResponse, onFailure and onFinish to tell the calls apart.
     */
    protected static final int TAG_CHECK_PAY_PASSWORD = 9;
    protected static final int TAG_GET_PREPARE_ID = 13;
    protected static final int TAG_GET_ALIPAY_SIGN = 14;
    protected static final int TAG_CREATE_ORDER = 21;
    protected static final int TAG_ORDER_LEGACY = 22;

    @BindView(R.id.text_uname)
    TextView text_uname;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_count)
    TextView text_count;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.listView)
    ListView listView;

    private CreateOrder order;          // legacy order draft
    /**
     * Empty rather than null so the "detail" check needs no null test; any value but "detail"
     * places the order through doOrderCar.
     */
    private String from = "";
    private PostCreateOrderModel model;  // order model of the api/Orders flow
    /**
     * With 1, also the default when the extra is missing, a created order makes the cart reload.
     */
    private int payFrom = 1;
    /**
     * The three amounts are read from the model in initData; a coupon choice later recomputes
     * payOnline from shouldMoney and balance.
     */
    private double shouldMoney = 0.0;
    private double balance = 0.0;
    private double payOnline = 0.0;

    private ProgressDialog dialog;
    private ConfirmDialogPassword mDialogPassword;
    private PopupOrderPay mPopupOrderPay;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // A null SDK result leaves the status null, which matches neither code and lands
                // in the failure branch.
                String resultStatus = new PayResult((String) msg.obj).getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(ActivityConfirmOrder.this, "支付成功", Toast.LENGTH_SHORT).show();
                    forward(ActivityOrderPaySuccess.class);
                    finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(ActivityConfirmOrder.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ActivityConfirmOrder.this, "支付失败", Toast.LENGTH_SHORT).show();
                    forward(ActivityOrderPayFailer.class);
                    finish();
                }
            }
        }
    };

    @OnClick({R.id.btn_pay, R.id.rel_fee, R.id.rel_address})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                if (order != null) {
                    RequestParams params = new RequestParams();
                    params.put("userId", Global.getUser().getId());
                    // Buy now sends only the first goods' goods_id; with no goods the cart order
                    // is placed even when from is "detail".
                    if ("detail".equals(from) && order.getGoods() != null && order.getGoods().size() != 0) {
                        params.put("goodsId", order.getGoods().get(0).getGoods_id());
                        getApiEngine().doOrderOne(params, TAG_ORDER_LEGACY);
                    } else {
                        getApiEngine().doOrderCar(params, TAG_ORDER_LEGACY);
                    }
                } else if (model != null) {
                    // "0" asks for the password, "2" sends the user to set one first, and any
                    // other value, null included, pays at once.
                    if ("0".equals(model.getIsSetPayPassword())) {
                        showPasswordDialog();
                    } else if ("2".equals(model.getIsSetPayPassword())) {
                        // No pay password yet: it is set first, and asked for from then on.
                        MyToast.showShort("请先设置支付密码");
                        startActivityForResult(new Intent(this, ActivitySetPayPsd.class), REQ_SETTING_PASSWORD);
                    } else {
                        pay();
                    }
                }
                break;
            case R.id.rel_fee:
                // Coupons exist only in the model flow, so the legacy flow always gets the
                // no-coupon toast.
                UserCouponModel coupons = model == null ? null : model.getCouponList();
                if (coupons == null || coupons.getData() == null || coupons.getData().size() == 0) {
                    MyToast.showShort("没有可用优惠券");
                    return;
                }
                Intent intent = new Intent(this, ActivitySelectFees.class);
                intent.putExtra("data", coupons);
                // The chosen coupon comes back in onActivityResult.
                startActivityForResult(intent, REQ_SELECT_FEE);
                break;
            case R.id.rel_address:
                forward(ActivityUserAddress.class);
                break;
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order_common);
        // Made once here; onStart shows it for the order and Alipay requests and onFinish hides
        // it.
        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("正在提交订单...");
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        order = (CreateOrder) extras.getSerializable("data");
        model = (PostCreateOrderModel) extras.getSerializable("Data");
        payFrom = extras.getInt("payFrom", 1);
        if (extras.getString("from") != null) {
            from = extras.getString("from");
        }
        if (order != null) {
            bindAddress(order.getName(), order.getPhone(), order.getAddress());
            text_count.setText(String.valueOf(order.getNum()));
            text_money.setText("￥" + order.getMoney());
            // A draft without goods shows an empty list.
            List<CommonGoods> goods = order.getGoods() != null ? order.getGoods() : new ArrayList<CommonGoods>();
            listView.setAdapter(new QuickAdapter<CommonGoods>(this, R.layout.item_confirm_order_goods, goods) {
                @Override
                protected void convert(BaseAdapterHelper helper, CommonGoods item) {
                    bindGoodsRow(helper, item.getBig_image(), item.getName(), item.getPrice(), item.getNum());
                }
            });
        } else if (model != null) {
            List<OrderProductModel> products = new ArrayList<>();
            List<OrderConfirmModel> data = model.getData();
            if (data != null && data.size() != 0) {
                OrderConfirmModel first = data.get(0);
                // The address comes from the first shop entry, while the products of every entry
                // are merged into one list, e.g. two shops with 2 and 3 products give 5 rows.
                bindAddress(first.getStrName(), first.getStrPhone(), first.getStrAddress());
                for (OrderConfirmModel shop : data) {
                    if (shop.getData() != null) {
                        products.addAll(shop.getData());
                    }
                }
            } else {
                // With no shop data, the user's own receiver name and address are shown, with the
                // account in the phone field.
                User user = Global.getUser();
                bindAddress(user.getStrName(), user.getStrAccount(), user.getStrAddress());
            }
            listView.setAdapter(new QuickAdapter<OrderProductModel>(this, R.layout.item_confirm_order_goods, products) {
                @Override
                protected void convert(BaseAdapterHelper helper, OrderProductModel item) {
                    // A null fNum is shown as X0.
                    bindGoodsRow(helper, ServerHostUtil.getRealImageUrl(item.getStrPhotoUrl()), item.getStrName(),
                            item.getfMoney(), item.getfNum() == null ? 0 : item.getfNum());
                }
            });
            text_count.setText(String.valueOf(model.getnNum()));
            // Amounts that cannot be parsed become 0.0, so a missing online part means the order
            // is posted without the pay popup.
            shouldMoney = parse(model.getStrShouldMoney());
            balance = parse(model.getUserYE());
            payOnline = parse(model.getUserPayOnline());
            text_money.setText("￥" + MoneyFormate.mFormate(shouldMoney));
        }
    }

    private void bindAddress(String name, String phone, String address) {
        // A null value leaves the layout's text as it is.
        if (name != null) {
            text_uname.setText(name);
        }
        if (phone != null) {
            text_phone.setText(phone);
        }
        if (address != null) {
            text_address.setText(address);
        }
    }

    private void bindGoodsRow(BaseAdapterHelper helper, String image, String name, String price, int num) {
        helper.setText(R.id.text_goods_name, name);
        helper.setText(R.id.text_goods_price, "￥" + price);
        helper.setText(R.id.text_goods_count, "X" + num);
        // Picasso rejects an empty path but takes null and then only shows the placeholder, so an
        // empty image is mapped to null.
        Picasso.with(this).load(TextUtils.isEmpty(image) ? null : image).placeholder(R.drawable.icon_product_default)
                .into((ImageView) helper.getView(R.id.image_goods));
    }

    /**
     * Double.valueOf throws on null and on bad text; both give 0.0, e.g. "12.50" gives 12.5 and
     * null gives 0.0.
     */
    private static double parse(String money) {
        try {
            return Double.valueOf(money);
        } catch (Exception e) {
            return 0.0;
        }
    }

    private void showPasswordDialog() {
        // Built once and reused, so the listeners are attached only on the first call.
        if (mDialogPassword == null) {
            mDialogPassword = new ConfirmDialogPassword(this, "为了您的账户安全请先输入支付密码", "");
            mDialogPassword.setOnPositiveClickListener(new ConfirmDialogPassword.OnPositiveClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty password is refused here, without a request.
                    if (TextUtils.isEmpty(mDialogPassword.getPassword())) {
                        Toast.makeText(ActivityConfirmOrder.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    RequestParams params = new RequestParams();
                    params.put("payPassword", mDialogPassword.getPassword());
                    params.put("strAccount", Global.getUser().getStrAccount());
                    // On success OnResponse dismisses the dialog and calls pay(); on failure
                    // onFailure clears what was typed.
                    getApiEngine().checkPayPassword(params, TAG_CHECK_PAY_PASSWORD);
                }
            });
            mDialogPassword.setOnNegativeClickListener(new ConfirmDialogPassword.OnNegativeClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogPassword.dismiss();
                }
            });
            mDialogPassword.setmOnFindPasswordListener(new ConfirmDialogPassword.OnFindPasswordListener() {
                @Override
                public void onClick(View v) {
                    forward(ActivityFindPayPsd.class);
                }
            });
        }
        mDialogPassword.show();
    }

    /**
     * Posts the order; when the balance does not cover it the pay-way popup comes first.
     */
    private void pay() {
        // The balance covers everything, so the order is posted with no popup, and its answer goes
        // straight to the success screen.
        if (payOnline <= 0) {
            // The whole model is sent as JSON, including any coupon fields set in
            // onActivityResult.
            getApiEngine().postCreateOrder(new Gson().toJson(model), TAG_CREATE_ORDER);
            return;
        }
        if (mPopupOrderPay == null) {
            mPopupOrderPay = new PopupOrderPay(this);
        }
        // The popup preselects WeChat when the model's default is 3, and Alipay otherwise.
        if (model.getOnLinePayDefault() == 3) {
            mPopupOrderPay.CheckWeixin();
        } else {
            mPopupOrderPay.CheckAli();
        }
        // The button shows the online part rounded by mSave2 and then formatted.
        mPopupOrderPay.setbuttonText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(payOnline)) + "确认支付");
        mPopupOrderPay.setOnNextStepClickListener(new PopupOrderPay.OnNextStepListener() {
            @Override
            public void onClick(View v) {
                // The order is posted only after the user confirms; the chosen pay method is read
                // from the popup when the order's answer arrives.
                getApiEngine().postCreateOrder(new Gson().toJson(model), TAG_CREATE_ORDER);
            }
        });
        mPopupOrderPay.show(listView);
    }

    /** Asks the server to sign an online payment of the part the balance does not cover. */
    private void payOnline(String ticketNum, boolean weixin) {
        HashMap<String, Object> map = new HashMap<>();
        // The ticket number links the payment to the order just created; total_fee is only the
        // online part, not the full amount.
        map.put("TicketNum", ticketNum);
        map.put("total_fee", payOnline);
        RequestParams params = new RequestParams();
        try {
            // The map is sent as JSON, DES-encrypted into the single EncryptData parameter.
            params.put("EncryptData", MyDesUtil.encryptDES(new Gson().toJson(map), "YOUR_DES_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (weixin) {
            getApiEngine().doWexinPay(params, TAG_GET_PREPARE_ID);
        } else {
            getApiEngine().doAlipay(params, TAG_GET_ALIPAY_SIGN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With a password now set, the next tap on pay asks for it instead of sending the user to
        // set one.
        if (requestCode == REQ_SETTING_PASSWORD && resultCode == RESULT_OK) {
            model.setIsSetPayPassword("0");
            return;
        }
        // Only a successful coupon choice that returned data goes on.
        if (requestCode != REQ_SELECT_FEE || resultCode != RESULT_OK || data == null) {
            return;
        }
        CommonCouponModel coupon = (CommonCouponModel) data.getSerializableExtra("data");
        if (coupon == null) {
            return;
        }
        // The coupon comes off the payable amount; the balance pays first, the rest goes online.
        double pay = Math.max(0.0, shouldMoney - parse(coupon.getfCouponMoney()));
        // E.g. shouldMoney 100, coupon 20, balance 50: pay 80, payOnline 30; a 120 coupon gives 0
        // and 0. Each choice starts again from shouldMoney, so a new coupon replaces the old one
        // instead of adding to it.
        payOnline = Math.max(0.0, pay - balance);
        text_money.setText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(pay)));
        // The model's coupon list is cut to the chosen coupon, so a later tap on the fee row
        // offers only that one.
        List<CommonCouponModel> selected = new ArrayList<>();
        selected.add(coupon);
        UserCouponModel couponModel = new UserCouponModel();
        couponModel.setData(selected);
        model.setCouponList(couponModel);
        // Stored on the model so postCreateOrder sends the coupon with the order.
        model.setStrCouponGuid(coupon.getStrGuid());
        model.setStrCouponMoney(coupon.getfCouponMoney());
    }

    @Override
    public void onStart(int tag) {
        super.onStart(tag);
        // Only these three requests show the dialog; the password check and the WeChat request do
        // not.
        if (tag == TAG_CREATE_ORDER || tag == TAG_ORDER_LEGACY || tag == TAG_GET_ALIPAY_SIGN) {
            dialog.show();
        }
    }

    @Override
    public void onFinish(int tag) {
        super.onFinish(tag);
        // The showing check lets this run after every request, including those that never showed
        // the dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object extra) throws JSONException {
        super.OnResponse(response, tag, extra);
        switch (tag) {
            case TAG_ORDER_LEGACY:
                Toast.makeText(this, "下单成功", Toast.LENGTH_SHORT).show();
                forward(ActivityOrderPaySuccess.class);
                finish();
                break;
            case TAG_CHECK_PAY_PASSWORD:
                mDialogPassword.dismiss();
                pay();
                break;
            case TAG_CREATE_ORDER:
                // optString gives "" when the field is missing.
                String ticketNum = response.optString("strTicketNum");
                if (payFrom == 1) {
                    // The cart's lines became this order: the cart reloads.
                    EventBus.getDefault().post(new ReGetCartEvent(1));
                }
                // The popup exists only if pay() built it, which happens only when an online part
                // was left.
                if (payOnline > 0 && mPopupOrderPay != null) {
                    mPopupOrderPay.dismissAnim();
                    // Method 2 is WeChat and goes to doWexinPay; any other method goes to Alipay.
                    payOnline(ticketNum, mPopupOrderPay.getPayMethodSelect() == 2);
                } else {
                    Toast.makeText(this, "订单支付成功", Toast.LENGTH_SHORT).show();
                    forward(ActivityOrderPaySuccess.class);
                    finish();
                }
                break;
            case TAG_GET_ALIPAY_SIGN:
                // Missing Data or retrnStr throws JSONException out of OnResponse, and no payment
                // starts.
                final String payInfo = response.getJSONObject("Data").getString("retrnStr");
                // PayTask.pay blocks until the SDK finishes, so it runs off the main thread and
                // hands its result to mHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String result = new PayTask(ActivityConfirmOrder.this).pay(payInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                }).start();
                break;
        }
    }

    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
        // The server's Message is shown whenever it is present, for any tag.
        if (response != null && !TextUtils.isEmpty(response.optString("Message"))) {
            MyToast.showLong(response.optString("Message"));
        }
        if (tag == TAG_CHECK_PAY_PASSWORD && mDialogPassword != null) {
            // The dialog stays open with an empty field, so the user can type the password again.
            mDialogPassword.clearPassword();
        }
    }
}
