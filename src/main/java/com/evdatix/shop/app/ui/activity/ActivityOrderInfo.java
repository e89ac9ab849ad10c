/*
 * Shows one customer order's details and offers the actions that fit its state. initData takes the
 * order from the launching intent and requests its details. The reply fills in the status,
 * amounts, address and products, and decides which action buttons appear. Each button sends its
 * own request keyed by the ticket number in strTicNumber, and OnResponse routes every reply by its
 * request code, usually showing a success toast, posting RefreshOrderListEvent and closing the
 * screen. The activity stays registered on the default EventBus from onCreate to onDestroy, so a
 * HiderOrderButtonEvent can hide the refund button and close it.
 */
package com.evdatix.shop.app.ui.activity;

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
import com.evdatix.shop.app.domain.OrderConfirmModel;
import com.evdatix.shop.app.domain.OrderItemModel;
import com.evdatix.shop.app.domain.OrderProductInfoModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.event.HomeCartNumberEvent;
import com.evdatix.shop.app.event.HomeFragEvent;
import com.evdatix.shop.app.event.common.BaseEvent.HiderOrderButtonEvent;
import com.evdatix.shop.app.event.common.RefreshOrderListEvent;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the bound views plus four fields filled from the intent and the details
 * reply: strTicNumber, strTel, fCountMoney and initOrderData.
 */
public class ActivityOrderInfo extends BaseActivity
{
    /**
     * Request codes are passed with each API call and handed back to onStart, OnResponse and
     * onFailure to pick a branch, so every code must stay distinct from the others.
     */
    protected static final int TAG_DO_APPRIVE          = 2;

    protected static final int TAG_GET_PRODUCT         = 3;

    protected static final int TAG_GET_BUY_AGAIN       = 6;

    protected static final int TAG_GET_INIT_ORDER_DATA = 4;

    protected static final int TAG_REMOVE_ORDER        = 1;

    protected static final int TAG_GET_ORDER_INFO      = 5;

    @BindView(R.id.text_phone)
    TextView                 text_phone;

    @BindView(R.id.mainView)
    RelativeLayout           mainView;

    @BindView(R.id.lin_pay_coupon)
    LinearLayout             lin_pay_coupon;

    @BindView(R.id.lin_pay_discount)
    LinearLayout             lin_pay_discount;

    @BindView(R.id.item_order_coupon)
    TextView                 item_order_coupon;

    @BindView(R.id.item_order_balance)
    TextView                 item_order_balance;

    @BindView(R.id.text_remark)
    TextView                 text_remark;

    @BindView(R.id.rel_single)
    RelativeLayout           rel_single;

    @BindView(R.id.lin_remark)
    LinearLayout             lin_remark;

    @BindView(R.id.gg_single)
    TextView                 gg_single;

    @BindView(R.id.name_single)
    TextView                 name_single;

    @BindView(R.id.price_single)
    TextView                 price_single;

    @BindView(R.id.count_single)
    TextView                 count_single;

    @BindView(R.id.image_single)
    ImageView                image_single;

    @BindView(R.id.lin_freight)
    LinearLayout             lin_freight;

    @BindView(R.id.lin_pay_balance)
    LinearLayout             lin_pay_balance;

    @BindView(R.id.btn_buy_again)
    Button                   btn_buy_again;

    @BindView(R.id.item_order_points)
    TextView                 item_order_points;

    @BindView(R.id.lin_pay_score)
    LinearLayout             lin_pay_score;

    @BindView(R.id.item_order_freight)
    TextView                 item_order_freight;

    @BindView(R.id.btn_remove_order)
    Button                   btn_remove_order;

    @BindView(R.id.item_pay_method)
    TextView                 item_order_method;

    @BindView(R.id.lin_pay_method)
    LinearLayout             lin_pay_method;

    @BindView(R.id.text_uname)
    TextView                 text_uname;

    @BindView(R.id.btn_go_buy)
    Button                   btn_go_buy;

    @BindView(R.id.btn_ensure_get)
    Button                   btn_ensure_get;

    @BindView(R.id.list)
    HorizontalListView       mListView;

    @BindView(R.id.text_address)
    TextView                 text_address;

    @BindView(R.id.text_state)
    TextView                 text_state;

    @BindView(R.id.item_order_number)
    TextView                 item_order_number;

    @BindView(R.id.text_dep_name)
    TextView                 text_dep_name;

    @BindView(R.id.item_order_date)
    TextView                 item_order_date;

    @BindView(R.id.btn_back_money)
    Button                   btn_back_money;

    @BindView(R.id.btn_call_provider)
    LinearLayout             btn_call_provider;

    @BindView(R.id.text_total_info)
    TextView                 text_total_info;

    @BindView(R.id.lin_more)
    LinearLayout             lin_more;

    @BindView(R.id.item_order_discount)
    TextView                 item_order_discount;

    @BindView(R.id.text_provider_name)
    TextView                 text_provider_name;

    @BindView(R.id.btn_go_apprive)
    Button                   btn_go_apprive;

    /**
     * Backs the horizontal product list, which is used only when the order holds more than one
     * product; a single product goes to the rel_single row instead.
     */
    private QuickAdapter<OrderProductInfoModel> mAdapter;

    /**
     * Shown only while the order details load (onStart) and dismissed by the TAG_GET_ORDER_INFO
     * branches of OnResponse and of both onFailure overloads.
     */
    private ProgressDialog                      mDialog;

    /**
     * Stays empty until the details reply carries a non-empty supplier phone; when it is empty the
     * call row is hidden, so the dial action is not offered.
     */
    private String                              strTel                 = "";

    private PopupCloseOrder                     mPopupCloseOrder       = null;

    private PopupBackMoney                      mPopupBackMoney        = null;

    private PopupAppraise                       mPopupAppraise         = null;

    /**
     * Set once in initData and sent as the order key by every action request and by the refund
     * screen, so actions depend on initData having run with a valid order.
     */
    private String                              strTicNumber           = "";

    /**
     * Amount handed to the refund screen; it stays empty until the order details arrive and the
     * pay type is non-null.
     */
    private String                              fCountMoney            = "";

    /**
     * The order exactly as the caller passed it; the goods-list shortcut converts it for the next
     * screen.
     */
    private OrderItemModel                      initOrderData          = null;

    /**
     * Builds the layout, the loading dialog and the multi-product adapter; the adapter must be
     * attached to mListView before OnResponse fills it.
     */
    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_order_info);
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("正在加载...");
        mDialog.setTitle(null);
        // Each product cell shows the image resolved through ServerHostUtil and the quantity as
        // "X" plus the count (a count of 2 shows "X2"); tapping the cell opens that product's
        // detail screen.
        mAdapter = new QuickAdapter<OrderProductInfoModel>(this, R.layout.item_order_single_layout)
        {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderProductInfoModel item)
            {
                helper.setImageUrl(R.id.item_image, ServerHostUtil.getRealImageUrl(item.getStrPhotoUrl()));
                helper.setText(R.id.item_count, "X" + item.getFNum());
                helper.setOnClickListener(R.id.container, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Bundle bundle = new Bundle();
                        // ActivityGoodsInfo receives the product GUID under the key "guid".
                        bundle.putString("guid", item.getProductGuid());
                        forward(ActivityGoodsInfo.class, bundle);
                    }
                });
            }
        };
        mListView.setAdapter(mAdapter);
    }

    /**
     * The three popup actions (refund, appraise, cancel) ask for confirmation first, while the
     * direct actions (pay, buy again, confirm receipt) are guarded against fast double taps, keyed
     * by the tapped button's id.
     */
    @OnClick({R.id.btn_back_money, R.id.btn_call_provider, R.id.lin_go_list, R.id.btn_remove_order, R.id.btn_go_buy
            , R.id.btn_buy_again, R.id.btn_ensure_get, R.id.btn_go_apprive})
    void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_back_money:
                // The popup is built once and reused; its listener is set again on every tap, so
                // it reads strTicNumber and fCountMoney as they are at that moment.
                if (mPopupBackMoney == null)
                {
                    mPopupBackMoney = new PopupBackMoney(this);
                }
                mPopupBackMoney.setOnPositiveClickListener(new PopupBackMoney.OnPositiveClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The refund screen gets the ticket number and the formatted paid amount,
                        // and is started for a result with request code 1.
                        Intent intent = new Intent(ActivityOrderInfo.this, ActivityOrderBackMoney.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNumber", strTicNumber);
                        bundle.putString("money", fCountMoney);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }
                });
                mPopupBackMoney.show();
                break;
            case R.id.btn_go_apprive:
                // Same lazy build-and-reuse pattern as the refund popup.
                if (mPopupAppraise == null)
                {
                    mPopupAppraise = new PopupAppraise(this);
                }

                mPopupAppraise.setOnPositiveClickListener(new PopupAppraise.OnPositiveClickListener()
                {
                    @Override
                    public void onClick(View view)

                    {
                        // The three ratings are read from the popup when the user confirms, not
                        // when it opens, and the review text is always sent empty; the reply comes
                        // back as TAG_DO_APPRIVE.
                        RequestParams params = new RequestParams();
                        params.put("strTicketNum", strTicNumber);
                        params.put("strAccount", Global.getUser().getStrAccount());
                        params.put("sQuality", mPopupAppraise.getRating1());
                        params.put("sSpeed", mPopupAppraise.getRating2());
                        params.put("sAttitude", mPopupAppraise.getRating3());
                        params.put("strContent", "");
                        getApiEngine().doOrderApprise(params, TAG_DO_APPRIVE);
                    }
                });
                mPopupAppraise.show();
                break;
            case R.id.btn_call_provider:
                //电话
                try
                {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call; any exception, such as no app handling the intent, is
                    // printed and ignored.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strTel)));
                } catch(Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_call:
                //聊天洽谈,创建会话
                startChat();
                break;
            case R.id.btn_remove_order:
                //取消订单
                if (mPopupCloseOrder == null)
                {
                    mPopupCloseOrder = new PopupCloseOrder(ActivityOrderInfo.this);
                }
                mPopupCloseOrder.setOnPositiveClickListener(new PopupCloseOrder.OnPositiveClickListener()
                {
                    @Override
                    public void onClick(View view)

                    {
                        // The cancel request sends the ticket number as "orderNo"; on success
                        // OnResponse tells the order lists to refresh and closes this screen.
                        RequestParams params = new RequestParams();
                        params.put("orderNo", strTicNumber);
                        getApiEngine().getDoRemoveOrder(params, TAG_REMOVE_ORDER);
                    }
                });
                mPopupCloseOrder.show();
                break;
            case R.id.btn_go_buy:
                // Pay now: asks the server for the confirm-order data of this order, and the
                // TAG_GET_INIT_ORDER_DATA branch then opens the matching confirm screen.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_go_buy))
                {
                    RequestParams params = new RequestParams();
                    params.put("orderNo", strTicNumber);
                    getApiEngine().getConfirmOrder(params, TAG_GET_INIT_ORDER_DATA);
                }
                break;
            case R.id.btn_buy_again:
                // Buy again: the TAG_GET_BUY_AGAIN reply moves the user to the main screen.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_buy_again))
                {
                    RequestParams params2 = new RequestParams();
                    params2.put("orderNo", strTicNumber);
                    getApiEngine().getOrderBuyAgain(params2, TAG_GET_BUY_AGAIN);
                }
                break;
            case R.id.btn_ensure_get:
                // Confirm receipt sends the ticket under "ticketNo" plus the user's account, keys
                // that differ from those of the other order requests.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_ensure_get))
                {
                    RequestParams params3 = new RequestParams();
                    params3.put("ticketNo", strTicNumber);
                    params3.put("strAccount", Global.getUser().getStrAccount());
                    getApiEngine().doEnsureGetProduct(params3, TAG_GET_PRODUCT);
                }
                break;
            case R.id.lin_go_list:
                // Gson turns the order into a JSON tree using its serialized field names, so the
                // two models must share those names for the fields to carry over.
                Bundle bundle = new Bundle();
                // The goods list reads an order as the confirm screens hand it: the same keys,
                // its goods under Data.
                JsonObject order = new Gson().toJsonTree(initOrderData).getAsJsonObject();
                // Moves the products array under the key "Data"; if the tree has no "products"
                // member, remove returns null and Gson stores JSON null, so the list arrives
                // empty.
                order.add("Data", order.remove("products"));
                // The converted model travels as a Serializable extra under "data".
                bundle.putSerializable("data", new Gson().fromJson(order, OrderConfirmModel.class));
                forward(ActivityOrderProductList.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the request code when a request starts; only the details load shows the progress
     * dialog, so the action requests run without it.
     */
    @Override
    public void onStart(int requestCode)
    {
        super.onStart(requestCode);
        if (requestCode == TAG_GET_ORDER_INFO)
        {
            mDialog.show();

        }
    }

    /**
     * @overview 异步任务执行结束后的回调
     */
    @Override
    public void OnResponse(JSONObject response, int requestCode, Object description) throws JSONException
    {
        // Each case handles a successful reply for one request code; codes without a case are left
        // to the base class.
        super.OnResponse(response, requestCode, description);
        switch (requestCode)
        {
            // Cancelling, reviewing and confirming receipt all post RefreshOrderListEvent so open
            // order lists reload, then finish this screen.
            case TAG_REMOVE_ORDER:
                Toast.makeText(ActivityOrderInfo.this, "订单取消成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new RefreshOrderListEvent());
                finish();
                break;
            case TAG_DO_APPRIVE:
                Toast.makeText(ActivityOrderInfo.this, "订单评价成功", Toast.LENGTH_SHORT).show();
                // The button is hidden before finish is called, so the screen closes with it
                // already gone.
                if (btn_go_apprive.getVisibility() == View.VISIBLE)
                {
                    btn_go_apprive.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new RefreshOrderListEvent());
                finish();
                break;
            case TAG_GET_PRODUCT:
                Toast.makeText(ActivityOrderInfo.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                if (btn_ensure_get.getVisibility() == View.VISIBLE)
                {
                    btn_ensure_get.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new RefreshOrderListEvent());
                finish();
                break;
            case TAG_GET_INIT_ORDER_DATA:
                // If the reply does not parse, or no user is logged in, nothing opens.
                PostCreateOrderModel data = JsonHelper.getObject(response, PostCreateOrderModel.class);
                if (data != null && Global.getUser() != null)
                {
                    // User type "4" gets ActivityConfirmOrderJP and every other type gets
                    // ActivityConfirmOrder; both receive the parsed model as "Data" and payFrom 2.
                    if (Global.getUser().getUserType().equals("4"))
                    {
                        Intent intent = new Intent(this, ActivityConfirmOrderJP.class);
                        intent.putExtra("Data", data);
                        intent.putExtra("payFrom", 2);
                        startActivity(intent);
                    }
                    else
                    {
                        Intent intent = new Intent(this, ActivityConfirmOrder.class);
                        intent.putExtra("Data", data);
                        intent.putExtra("payFrom", 2);
                        startActivity(intent);
                    }
                }

                break;
            case TAG_GET_BUY_AGAIN:
                // A reply without a "Data" array throws JSONException, which this method declares;
                // a null list skips the navigation.
                List<ProductModel> datas = JsonHelper.getList(response.getJSONArray("Data"), ProductModel.class);
                if (datas != null)
                {
                    for (int i = 0; i < datas.size(); i++)
                    {
                        ProductModel mode = datas.get(i);
                    }
                    // Asks for the cart badge to refresh and sends HomeFragEvent(2) before
                    // returning to the main screen.
                    EventBus.getDefault().post(new HomeCartNumberEvent());
                    EventBus.getDefault().post(new HomeFragEvent(2));
                    Intent intent1 = new Intent(this, ActivityMain.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing ActivityMain in the task and
                    // finishes the activities above it, this screen included, instead of creating
                    // a new main screen.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent1);
                }

                break;
            case TAG_GET_ORDER_INFO:
                // The main view is revealed as soon as the reply arrives, before the payload is
                // checked.
                if (mDialog.isShowing())
                {
                    mDialog.dismiss();
                }
                mainView.setVisibility(View.VISIBLE);
                List<OrderProductInfoModel> mList = JsonHelper.getList(response.getJSONArray("Data"),
                        OrderProductInfoModel.class);
                if (mList != null)
                {
                    int num = mList.size();
                    // Every order-level field (state, amounts, pay type, address, supplier) is
                    // read from the first product entry; the other entries add only product rows.
                    OrderProductInfoModel mOrderProdcutModel = mList.get(0);
                    if (mOrderProdcutModel.getStrPayOnlineType() != null)
                    {
                        // With pay type "4" (labelled balance payment below) only the balance part
                        // FPayYE counts; for other types the online amount is added to it, with a
                        // null balance counting as 0. For example, an online amount of 30 with no
                        // balance gives 30 before rounding and formatting.
                        if (mOrderProdcutModel.getStrPayOnlineType().equals("4"))
                        {
                            fCountMoney = MoneyFormate.mFormate(
                                    MoneyFormate.mSave2(mOrderProdcutModel.getFPayYE() == null ? 0
                                            : mOrderProdcutModel.getFPayYE()));
                        }
                        else
                        {
                            fCountMoney = MoneyFormate.mFormate(
                                    MoneyFormate.mSave2
                                            (mOrderProdcutModel.getFPayOnlineALi() + (mOrderProdcutModel.getFPayYE() == null
                                                    ? 0 : mOrderProdcutModel.getFPayYE())));
                        }
                    }
                    // Each known state sets its label and turns on the buttons that state allows;
                    // this code only shows buttons and never hides them. States 10 and -10 also
                    // hide the freight and every payment row.
                    if (mOrderProdcutModel.getNState() == 10)
                    {
                        text_state.setText("待付款");
                        btn_remove_order.setVisibility(View.VISIBLE);
                        btn_go_buy.setVisibility(View.VISIBLE);
                        lin_freight.setVisibility(View.GONE);
                        lin_pay_method.setVisibility(View.GONE);
                        lin_pay_balance.setVisibility(View.GONE);
                        lin_pay_score.setVisibility(View.GONE);
                        lin_pay_coupon.setVisibility(View.GONE);
                        lin_pay_discount.setVisibility(View.GONE);
                    }
                    else if (mOrderProdcutModel.getNState() == 20)
                    {
                        text_state.setText("待发货");
                        btn_buy_again.setVisibility(View.VISIBLE);
                        btn_back_money.setVisibility(View.VISIBLE);
                    }
                    else if (mOrderProdcutModel.getNState() == 30)
                    {
                        text_state.setText("待收货");
                        btn_back_money.setVisibility(View.VISIBLE);
                        btn_ensure_get.setVisibility(View.VISIBLE);
                    }
                    else if (mOrderProdcutModel.getNState() == 40)
                    {
                        text_state.setText("待评价");
                        btn_buy_again.setVisibility(View.VISIBLE);
                        btn_go_apprive.setVisibility(View.VISIBLE);
                    }
                    else if (mOrderProdcutModel.getNState() == -20)
                    {
                        text_state.setText("已退款");
                    }
                    else if (mOrderProdcutModel.getNState() == -30)
                    {
                        text_state.setText("退款中");
                    }
                    else if (mOrderProdcutModel.getNState() == -10)
                    {
                        text_state.setText("已关闭");
                        btn_buy_again.setVisibility(View.VISIBLE);
                        lin_freight.setVisibility(View.GONE);
                        lin_pay_method.setVisibility(View.GONE);
                        lin_pay_balance.setVisibility(View.GONE);
                        lin_pay_score.setVisibility(View.GONE);
                        lin_pay_coupon.setVisibility(View.GONE);
                        lin_pay_discount.setVisibility(View.GONE);
                    }
                    else if (mOrderProdcutModel.getNState() == 99)
                    {
                        text_state.setText("已完成");
                        btn_buy_again.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // An unknown state ends the handler here, after the main view is shown but
                        // before any amount, address or product is filled in.
                        return;
                    }
                    if (mOrderProdcutModel.getFFreightPrice() != null)
                    {
                        // This plain freight value is replaced further down by the "+￥" form
                        // whenever the freight is non-null.
                        item_order_freight.setText(String.valueOf(mOrderProdcutModel.getFFreightPrice()));
                    }
                    if (mOrderProdcutModel.getFPayYE() != null)
                    {
                        // Paid-from-balance amounts are shown as a deduction with a "-￥" prefix.
                        item_order_balance.setText(String.valueOf("-￥" + mOrderProdcutModel.getFPayYE()));
                    }
                    // Count and subtotal become one line, for example 3 items at 59.9 yield
                    // "共3件商品小计：￥59.9".
                    text_total_info.setText("共" + mOrderProdcutModel.getNCountNum() + "件商品小计：" + "￥" +
                            mOrderProdcutModel.getFCountPrice());
                    // A non-empty remark shows the remark row with its text and an empty one hides
                    // the row; a null remark shows the row without setting any text.
                    if (mOrderProdcutModel.getStrOrderRemark() != null)
                    {
                        if (!mOrderProdcutModel.getStrOrderRemark().equals(""))
                        {
                            lin_remark.setVisibility(View.VISIBLE);
                            text_remark.setText(mOrderProdcutModel.getStrOrderRemark());
                        }
                        else
                        {
                            lin_remark.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        lin_remark.setVisibility(View.VISIBLE);
                    }
                    // Pay types "4", "3" and "2" each set their own label; any other type leaves
                    // the label as the layout had it.
                    if (mOrderProdcutModel.getStrPayOnlineType() != null)
                    {
                        if (mOrderProdcutModel.getStrPayOnlineType().equals("4"))
                        {
                            item_order_method.setText("余额支付");
                        }
                        if (mOrderProdcutModel.getStrPayOnlineType().equals("3"))
                        {
                            item_order_method.setText("微信支付");
                        }
                        if (mOrderProdcutModel.getStrPayOnlineType().equals("2"))
                        {
                            item_order_method.setText("支付宝支付");
                        }
                    }
                    // A null or empty supplier phone hides the call row; otherwise the row is
                    // shown and the number is kept in strTel for the dial action.
                    if (mOrderProdcutModel.getStrSupplierPhone() != null)
                    {
                        if (mOrderProdcutModel.getStrSupplierPhone().equals(""))
                        {
                            btn_call_provider.setVisibility(View.GONE);
                        }
                        else
                        {
                            btn_call_provider.setVisibility(View.VISIBLE);
                            strTel = mOrderProdcutModel.getStrSupplierPhone();
                        }
                    }
                    else
                    {
                        btn_call_provider.setVisibility(View.GONE);
                    }
                    if (mOrderProdcutModel.getFPayCoupon() != null)
                    {
                        item_order_coupon.setText("-￥" + mOrderProdcutModel.getFPayCoupon());
                    }
                    if (mOrderProdcutModel.getStrSupplierName() != null)
                    {
                        text_provider_name.setText("由" + mOrderProdcutModel.getStrSupplierName() + "配送");
                    }
                    item_order_points.setText(mOrderProdcutModel.getNPayScore() + "");
                    if (mOrderProdcutModel.getFFreightPrice() != null)
                    {
                        // Overwrites the plain freight value written above with the "+￥" form.
                        item_order_freight.setText("+￥" + mOrderProdcutModel.getFFreightPrice());
                    }
                    if (mOrderProdcutModel.getStrName() != null)
                    {
                        text_uname.setText(mOrderProdcutModel.getStrName());
                    }
                    if (mOrderProdcutModel.getStrPhone() != null)
                    {
                        text_phone.setText(mOrderProdcutModel.getStrPhone());
                    }
                    if (mOrderProdcutModel.getStrAddress() != null)
                    {
                        text_address.setText(mOrderProdcutModel.getStrAddress());
                    }
                    item_order_number.setText(mOrderProdcutModel.getStrTicketNum());
                    if (mOrderProdcutModel.getDtAddTime() != null)
                    {
                        // Replaces each "T" in the server timestamp with a space, so the date-time
                        // separator reads as a space.
                        item_order_date.setText(mOrderProdcutModel.getDtAddTime().replace("T", " "));
                    }
                    // These checks write the same labels that the state branches above already
                    // set, so the shown status stays the same.
                    if (mOrderProdcutModel.getNState() == 40)
                    {
                        text_state.setText("待评价");
                    }
                    if (mOrderProdcutModel.getNState() == -20)
                    {
                        text_state.setText("已退款");
                    }
                    if (mOrderProdcutModel.getNState() == -30)
                    {
                        text_state.setText("退款中");
                    }
                    if (mOrderProdcutModel.getNState() == -10)
                    {
                        text_state.setText("已关闭");
                    }
                    if (mOrderProdcutModel.getStrSupplierName() != null)
                    {
                        text_dep_name.setText(mOrderProdcutModel.getStrSupplierName());
                    }
                    if (mOrderProdcutModel.getNState() == 99)
                    {
                        text_state.setText("已完成");
                    }
                    // Exactly one product fills the fixed single-product row and hides the list;
                    // two or more hide that row and fill the horizontal list instead.
                    if (mList.size() == 1)
                    {
                        if (rel_single.getVisibility() == View.GONE)
                        {
                            rel_single.setVisibility(View.VISIBLE);
                        }
                        if (lin_more.getVisibility() == View.VISIBLE)
                        {
                            lin_more.setVisibility(View.GONE);
                        }
                        if (mList.get(0).getStrGG() != null)
                        {
                            gg_single.setText(mList.get(0).getStrGG());
                        }
                        if (mList.get(0).getFMoney() != null)
                        {
                            price_single.setText(String.valueOf(mList.get(0).getFMoney()));
                        }
                        count_single.setText(mList.get(0).getFNum() + "");
                        if (mList.get(0).getProductName() != null)
                        {
                            name_single.setText(mList.get(0).getProductName());
                        }
                        // RGB_565 decodes the image at two bytes per pixel with no alpha channel,
                        // halving memory against ARGB_8888.
                        Picasso.with(getApplicationContext()).load(ServerHostUtil.getRealImageUrl(mList.get(0).getStrPhotoUrl()))
                               .config(Bitmap.Config.RGB_565).into(image_single);
                    }
                    else
                    {
                        if (rel_single.getVisibility() == View.VISIBLE)
                        {
                            rel_single.setVisibility(View.GONE);
                        }
                        if (lin_more.getVisibility() == View.GONE)
                        {
                            lin_more.setVisibility(View.VISIBLE);
                        }
                        // addAll appends to whatever the adapter already holds.
                        mAdapter.addAll(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mOrderProdcutModel.getFOtherPrice() != null)

                    {
                        // The extra discount is rounded and formatted the same way as fCountMoney
                        // and shown with a leading "-".
                        String orderDiscount = MoneyFormate.mFormate(MoneyFormate.mSave2(mOrderProdcutModel.
                                getFOtherPrice().doubleValue()));
                        item_order_discount.setText("-" + orderDiscount);
                    }
                    // For user type "4" the discount and coupon rows are hidden whatever the order
                    // state.
                    if (Global.getUser().getUserType().equals("4"))

                    {
                        lin_pay_discount.setVisibility(View.GONE);
                        lin_pay_coupon.setVisibility(View.GONE);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * @overview 异步任务执行结束后的回调
     */
    @Override
    public void onFailure(JSONObject response, int requestCode) throws JSONException
    {
        super.onFailure(response, requestCode);
        // Only a failed details load is reported and clears the dialog; a failed action request
        // gets nothing here beyond the base class.
        if (requestCode == TAG_GET_ORDER_INFO)
        {
            MyToast.showLong("数据加载失败");
            if (mDialog.isShowing())
            {
                mDialog.dismiss();
            }
        }
    }

    /**
     * @overview 异步任务执行结束后的回调
     */
    @Override
    public void onFailure(int requestCode)
    {
        // Same handling as the overload above, for failures that arrive without a JSON body.
        super.onFailure(requestCode);
        if (requestCode == TAG_GET_ORDER_INFO)
        {
            MyToast.showLong("数据加载失败");
            if (mDialog.isShowing())
            {
                mDialog.dismiss();
            }
        }
    }

    /**
     * @overview 初始化数据
     */
    @Override
    protected void initData()
    {
        // Without a "data" extra, or when the order has no ticket number, no request is sent and
        // the screen keeps its empty layout.
        super.initData();
        // Loads the order passed as the "data" extra, as ActivitySupplierOrderInfo does.
        initOrderData = (OrderItemModel) getIntent().getSerializableExtra("data");
        if (initOrderData != null)
        {
            // Every later action request reuses this ticket number.
            strTicNumber = initOrderData.getStrTicketNum();
            if (strTicNumber != null)
            {
                RequestParams params = new RequestParams();
                params.put("strTicketNum", strTicNumber);
                params.put("strAccount", Global.getUser().getStrAccount());
                // The reply arrives in OnResponse as TAG_GET_ORDER_INFO, and onStart shows the
                // loading dialog while it is pending.
                getApiEngine().getOrderInfo(params, TAG_GET_ORDER_INFO);
            }
        }
    }

    //断开事件
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so a destroyed screen gets
        // no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registration is required for onRefreshList to receive HiderOrderButtonEvent.
        EventBus.getDefault().register(this);
    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(HiderOrderButtonEvent event)
    {
        // ThreadMode.MAIN delivers on the UI thread, which the view changes need. Type 4 closes
        // the screen only if the refund button is showing, hiding that button first; type 5 and
        // any other type do nothing.
        if (event.getType() == 4)
        {
            if (btn_back_money.getVisibility() == View.VISIBLE)
            {
                btn_back_money.setVisibility(View.GONE);
                finish();
            }
        }
        else if (event.getType() == 5)
        {

        }

    }
}
