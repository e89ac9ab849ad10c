/*
 * Shows a supplier's orders for one status as a paged list with action buttons on each order, and
 * reloads the list after an action succeeds. getInstance stores the status, and initView builds
 * the row adapter and the scroll listener, then starts the first refresh half a second later.
 * Refresh and load-more both call the same list endpoint with nPageIndex and nPageSize; OnResponse
 * replaces the rows for a refresh and appends them for a load-more, and it keeps Count and
 * TotalPage, which the scroll listener reads to decide when to ask for another page. Button
 * handlers send requests with the TAG constants, and OnResponse and onFailure switch on those
 * tags; a RefreshOrderListEvent on the EventBus also triggers a refresh.
 */
package com.evdatix.shop.app.ui.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.OrderItemModel;
import com.evdatix.shop.app.domain.OrderItemProductModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.event.common.RefreshOrderListEvent;
import com.evdatix.shop.app.event.supplier.SupplierHomeFragEvent;
import com.evdatix.shop.app.ui.activity.ActivityOrderBackMoney;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.global.DeviceUtil;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.PopupAppraise;
import com.evdatix.shop.widget.PopupBackMoney;
import com.evdatix.shop.widget.PopupCloseOrder;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getApiEngine, forward, getInflater and the OnResponse and onFailure callbacks overridden below
 * are inherited, so every request this class sends reports back through those two callbacks with
 * the tag it was sent with.
 */
public class FragmentSupplierOrderList extends BaseFragment {

    /**
     * Each request is sent with one of these tags, and OnResponse and onFailure use the tag to
     * tell which request answered, so every value must stay distinct.
     */
    protected static final int TAG_REFRESH = 1;
    protected static final int TAG_LOAD_MORE = 2;
    protected static final int TAG_DO_ORDER_APPRISE = 3;
    protected static final int TAG_REMOVE_ORDER = 4;
    protected static final int TAG_GET_PRODUCT = 5;
    protected static final int TAG_GET_INIT_ORDER_DATA = 6;
    protected static final int TAG_GET_BUY_AGAIN = 7;
    protected static final int TAG_REMOVE_SUPPLIER_ORDER_20 = 8;

    /**
     * Holds the rows shown. A refresh clears it and refills it, a load-more appends to it, and
     * onActivityResult removes the row at CurIndex.
     */
    private QuickAdapter<OrderItemModel> mAdapter;
    private MultiStateListView mListView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The three popups are created on first use and reused. Their confirm listener is replaced on
     * every button click, so a confirm always acts on the row clicked last.
     */
    private PopupAppraise mPopupAppraise;
    private PopupCloseOrder mPopupCloseOrder;
    private PopupBackMoney mPopupBackMoney; // 申请退款

    private String strSource = "";
    /**
     * The order-state filter, sent as strState on every list request. It is set by getInstance and
     * read back from the arguments in initView when the field is null, as it is when the system
     * recreates the fragment through its no-argument constructor.
     */
    private String status;
    /**
     * Position of the row whose refund was last confirmed, or -1 before any refund.
     * onActivityResult removes the row at this position.
     */
    private int CurIndex = -1;
    /**
     * Zero-based index of the last page requested. getData sets it to 0, the scroll listener
     * increments it before asking for the next page, and a failed load-more decrements it so the
     * same page is asked for again.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Count is the server's total number of orders for this status. TotalPage is derived from it,
     * and both are set again on every refresh and load-more reply.
     */
    private int Count = 0;
    private int TotalPage = 0;

    /**
     * The status goes both into the field, which is ready to use at once, and into the arguments
     * bundle, which survives recreation of the fragment.
     */
    public static FragmentSupplierOrderList getInstance(String status) {
        FragmentSupplierOrderList fragmentOrderList = new FragmentSupplierOrderList();
        fragmentOrderList.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        fragmentOrderList.setArguments(args);
        return fragmentOrderList;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        // If the fragment was recreated without getInstance, the field is null, and the status
        // comes back from the arguments saved by getInstance.
        if (status == null && getArguments() != null) status = getArguments().getString("status");
        View view = getInflater().inflate(R.layout.fragment_order_all, null);
        mListView = (MultiStateListView) view.findViewById(R.id.list);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        // The empty view's click posts SupplierHomeFragEvent(0) and opens ActivitySupplierMain.
        // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and closes the
        // activities above it, rather than stacking a new copy.
        mListView.setEmptyView(R.layout.custom_empty_user_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SupplierHomeFragEvent(0));
                Intent intent = new Intent(getActivity(), ActivitySupplierMain.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

        });
        // startRefresh shows this error view when no network is available.
        mListView.setErrorView(R.layout.custom_error_view);
        // convert runs for each visible row on a view that may be recycled. For that reason every
        // state branch below sets the visibility of all six buttons, so no button stays shown from
        // an order bound to the row earlier.
        mAdapter = new QuickAdapter<OrderItemModel>(getActivity(),
                R.layout.item_my_order) {

            @Override
            protected void convert(BaseAdapterHelper helper, final OrderItemModel item) {
                // getStrOrderType and getnState must be non-null, because equals is called on each
                // of them.
                helper.setText(R.id.text_order_number, item.getStrTicketNum());

                // For order type "3", the only buttons ever shown are confirm receipt in state
                // "30" and comment in state "40". Pay, remove, refund and buy-again stay hidden in
                // every state, and tapping the row does nothing either.
                if (item.getStrOrderType().equals("3")) {
                    // State "15" appears only under order type "3", where it is labeled as goods
                    // being grouped.
                    if (item.getnState().equals("15")) {
                        helper.setText(R.id.text_order_status, "拼货中");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                    } else if (item.getnState().equals("20")) {
                        helper.setText(R.id.text_order_status, "待发货");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                    } else if (item.getnState().equals("30")) {
                        helper.setText(R.id.text_order_status, "待收货");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);

                    } else if (item.getnState().equals("40")) {
                        helper.setText(R.id.text_order_status, "待评价");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                    } else if (item.getnState().equals("99")) {
                        helper.setText(R.id.text_order_status, "已完成");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                    } else if (item.getnState().equals("-20")) {
                        helper.setText(R.id.text_order_status, "已退款");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                    } else if (item.getnState().equals("-30")) {
                        helper.setText(R.id.text_order_status, "退款中");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                    } else if (item.getnState().equals("-10")) {
                        helper.setText(R.id.text_order_status, "已关闭");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.text_order_status, "");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                    }
                } else {
                    // For every other order type, state "10" is labeled as awaiting payment. It is
                    // the only state that shows the pay button, and it also shows remove.
                    if (item.getnState().equals("10")) {
                        helper.setText(R.id.text_order_status, "待付款");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        helper.setVisible(R.id.btn_buy_again, false);
                    } else if (item.getnState().equals("20")) {
                        helper.setText(R.id.text_order_status, "待发货");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        // For state "20", the buttons depend on the source. Source "1" and any
                        // unknown source show refund only. Source "2" with online pay type "5"
                        // shows remove and buy-again. Source "2" with any other pay type shows
                        // refund and buy-again. getStrPayOnlineType is read only when the source
                        // is "2".
                        if (item.getStrSource().equals("1")) {
                            helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                            helper.getView(R.id.btn_back_money).setVisibility(View.VISIBLE);
                            helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        } else if (item.getStrSource().equals("2")) {
                            if (item.getStrPayOnlineType().equals("5")) {
                                helper.getView(R.id.btn_remove_order).setVisibility(View.VISIBLE);
                                helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                                helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                                helper.getView(R.id.btn_back_money).setVisibility(View.VISIBLE);
                                helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
                            }
                        } else {
                            helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                            helper.getView(R.id.btn_back_money).setVisibility(View.VISIBLE);
                            helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        }
                    } else if (item.getnState().equals("30")) {
                        helper.setText(R.id.text_order_status, "待收货");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                    } else if (item.getnState().equals("40")) {
                        helper.setText(R.id.text_order_status, "待评价");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);

                        helper.getView(R.id.btn_comment).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                    } else if (item.getnState().equals("-20")) {
                        helper.setText(R.id.text_order_status, "已退款");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
                    } else if (item.getnState().equals("-30")) {
                        helper.setText(R.id.text_order_status, "退款中");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
                    } else if (item.getnState().equals("-10")) {
                        helper.setText(R.id.text_order_status, "已关闭");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);

                    } else if (item.getnState().equals("99")) {
                        helper.setText(R.id.text_order_status, "已完成");
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.text_order_status, "");
                        helper.getView(R.id.btn_go_pay).setVisibility(View.GONE);
                        helper.getView(R.id.btn_remove_order).setVisibility(View.GONE);
                        helper.getView(R.id.btn_ensure_get).setVisibility(View.GONE);
                        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
                        helper.getView(R.id.btn_back_money).setVisibility(View.GONE);
                        helper.getView(R.id.btn_buy_again).setVisibility(View.GONE);
                        if (item.getfPayTotalMoney() != null) {
                            helper.setText(R.id.text_real_pay, item.getfPayTotalMoney());
                        }
                    }
                }

                // An order with exactly one product shows that product's name, price, image, count
                // and spec inline. Any other size, including zero, goes to the horizontal list, so
                // getProducts must not return null.
                if (item.getProducts().size() == 1) {
                    final OrderItemProductModel product = item.getProducts().get(0);
                    helper.getView(R.id.horizon_list).setVisibility(View.GONE);
                    helper.getView(R.id.rel_single).setVisibility(View.VISIBLE);
                    if (product.getStrName() != null) {
                        helper.setText(R.id.name_single, product.getStrName());
                    }
                    if (product.getfMoney() != null) {
                        helper.setText(R.id.price_single, String.valueOf(String.valueOf(product.getfMoney())));
                    }
                    ImageView tv_image = helper.getView(R.id.image_single);
                    if (product.getStrPhotoUrl() != null) {
                        // RGB_565 uses half the memory of ARGB_8888 but drops alpha. The default
                        // product icon is shown while the image loads and again if it fails.
                        Picasso.with(context).load(product.getStrPhotoUrl()).config(Bitmap.Config.RGB_565)
                                .transform(new CropSquareTransformation())
                                .placeholder(R.drawable.icon_product_default)
                                .error(R.drawable.icon_product_default)
                                .into(tv_image);
                    }
                    // The empty-string prefix turns fNum into text, whatever numeric type it has.
                    if (product.getfNum() != null)
                        helper.setText(R.id.count_single, "" + product.getfNum());
                    if (product.getStrGG() != null) {
                        helper.setText(R.id.gg_single, product.getStrGG());
                    }


                } else {
                    helper.getView(R.id.rel_single).setVisibility(View.GONE);
                    helper.getView(R.id.horizon_list).setVisibility(View.VISIBLE);
                    // A new gridAdapter is made on each bind, so the horizontal list always shows
                    // this order's products and not those of a row recycled earlier.
                    helper.setAdapter(R.id.horizon_list, new gridAdapter(getActivity(), item.getProducts()));
                }
                // Listeners are set again on every bind, so each one captures the item now bound
                // to this row. Buy-again sends the order number as orderNo.
                helper.setOnClickListener(R.id.btn_buy_again, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early when ButtonUtils reports a quick repeat click on this
                        // button id, so one tap does not send two requests.
                        if (ButtonUtils.isFastDoubleClick(R.id.btn_buy_again))
                            return;
                        RequestParams params = new RequestParams();
                        params.put("orderNo", item.getStrTicketNum());
                        getApiEngine().getOrderBuyAgain(params, TAG_GET_BUY_AGAIN);
                    }
                });
                helper.setOnClickListener(R.id.btn_go_pay,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ButtonUtils.isFastDoubleClick(R.id.btn_go_pay))
                                    return;
                                // 去支付
                                RequestParams params = new RequestParams();
                                params.put("orderNo", item.getStrTicketNum());
                                // This only fetches the data for the confirm-order screen.
                                // OnResponse opens ActivitySupplierConfirmOrder when the
                                // TAG_GET_INIT_ORDER_DATA reply arrives.
                                getApiEngine().getConfirmOrder(params, TAG_GET_INIT_ORDER_DATA);
                            }
                        });
                // 申请退款
                helper.setOnClickListener(R.id.btn_back_money,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ButtonUtils.isFastDoubleClick(R.id.btn_back_money))
                                    return;
                                // Refunds go through a confirm popup first. Only the popup's
                                // positive button records the row and opens the refund screen.
                                if (mPopupBackMoney == null) {
                                    mPopupBackMoney = new PopupBackMoney(getActivity());
                                }
                                mPopupBackMoney.setOnPositiveClickListener(new PopupBackMoney.OnPositiveClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The row position is read when the user confirms, not
                                        // when the popup is built, so it names the row that is
                                        // current at that moment.
                                        CurIndex = helper.getPosition();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderNumber", item.getStrTicketNum());
                                        // A null field counts as 0; other text must be numeric,
                                        // since Double.valueOf throws on non-numeric text. The
                                        // refund amount is the online part plus the balance part,
                                        // passed through mSave2 and then mFormate; for example
                                        // "12.30" and "4.56" add up to 16.86 before formatting.
                                        String money = MoneyFormate.mFormate(MoneyFormate.mSave2((item.getfPayOnlineALi() != null ? Double.valueOf(item.getfPayOnlineALi()) : 0) + (item.getfPayYE() != null ? Double.valueOf(item.getfPayYE()) : 0)));
                                        bundle.putString("money", money);
                                        // The refund screen receives the order number and the
                                        // formatted amount worked out just above.
                                        forward(ActivityOrderBackMoney.class, bundle);
                                    }
                                });
                                mPopupBackMoney.show();
                            }
                        }
                );
                // 删除订单、撤单
                helper.setOnClickListener(R.id.btn_remove_order,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ButtonUtils.isFastDoubleClick(R.id.btn_remove_order))
                                    return;
                                if (mPopupCloseOrder == null) {
                                    mPopupCloseOrder = new PopupCloseOrder(getActivity());
                                }
                                mPopupCloseOrder.setOnPositiveClickListener(new PopupCloseOrder.OnPositiveClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Remove is shown in state "10" and in state "20" with
                                        // source "2" and pay type "5". State "20" uses the
                                        // supplier removal call, which takes strTicketNum and
                                        // replies with its own tag. Every other state uses
                                        // getDoRemoveOrder, which takes orderNo.
                                        if (item.getnState().equals("20")) {
                                            RequestParams params = new RequestParams();
                                            params.put("strTicketNum", item.getStrTicketNum());
                                            getApiEngine()
                                                    .getDoRemoveOrderSupplier(params,
                                                            TAG_REMOVE_SUPPLIER_ORDER_20);
                                        } else {
                                            RequestParams params = new RequestParams();
                                            params.put("orderNo", item.getStrTicketNum());
                                            getApiEngine()
                                                    .getDoRemoveOrder(params,
                                                            TAG_REMOVE_ORDER);
                                        }
                                    }
                                });
                                mPopupCloseOrder.show();
                            }
                        });
                //进入订单详情
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type "3" orders have no detail screen. Other orders pass the whole
                        // OrderItemModel, which putSerializable requires to be Serializable.
                        if (item.getStrOrderType().equals("3"))
                            return;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        forward(ActivitySupplierOrderInfo.class, bundle);
                    }
                });
                // 去评价
                helper.setOnClickListener(R.id.btn_comment,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ButtonUtils.isFastDoubleClick(R.id.btn_comment))
                                    return;
                                if (mPopupAppraise == null) {
                                    mPopupAppraise = new PopupAppraise(getActivity());
                                }
                                mPopupAppraise.setOnPositiveClickListener(new PopupAppraise.OnPositiveClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The three ratings are read from the popup when the user
                                        // confirms, and they are sent with an empty strContent.
                                        // Global.getUser must return a user here and in the other
                                        // handlers that send strAccount.
                                        RequestParams params = new RequestParams();
                                        params.put("strTicketNum", item.getStrTicketNum());
                                        params.put("strAccount", Global.getUser().getStrAccount());
                                        params.put("sQuality", Float.valueOf(mPopupAppraise.getRating1()));
                                        params.put("sSpeed", Float.valueOf(mPopupAppraise.getRating2()));
                                        params.put("sAttitude", Float.valueOf(mPopupAppraise.getRating3()));
                                        params.put("strContent", "");
                                        getApiEngine()
                                                .doOrderApprise(params,
                                                        TAG_DO_ORDER_APPRISE);
                                    }
                                });
                                mPopupAppraise.show();
                            }
                        });
                // 确认收货
                helper.setOnClickListener(R.id.btn_ensure_get,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ButtonUtils.isFastDoubleClick(R.id.btn_ensure_get))
                                    return;
                                // Confirm receipt names the order ticketNo, while other calls use
                                // orderNo or strTicketNum, so each endpoint keeps its own key.
                                RequestParams params = new RequestParams();
                                params.put("ticketNo", item.getStrTicketNum());
                                params.put("strAccount", Global.getUser().getStrAccount());
                                getApiEngine().doEnsureGetProduct(params, TAG_GET_PRODUCT);

                            }
                        });

            }
        };
        mListView.setAdapter(mAdapter);
        // onScroll fires many times during a single fling. Because pageIndex is incremented before
        // the request goes out, the adapter-count check blocks further requests until that page
        // has arrived.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the end of the list the next page is asked for, while one is left and the last one came whole.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && pageIndex + 1 < TotalPage && mAdapter.getCount() >= (pageIndex + 1) * pageSize) {
                    // With pageSize 10 and Count 23, TotalPage is 3. With 10 rows and pageIndex 0,
                    // the check passes and page 1 is requested, and while it loads, 10 rows is
                    // fewer than 20, so nothing more is sent. At 20 rows page 2 is requested. At
                    // 23 rows, 3 < 3 is false and paging stops.
                    pageIndex++;
                    RequestParams p = new RequestParams();
                    p.put("strAccount", Global.getUser().getStrAccount());
                    p.put("strState", status);
                    p.put("nPageIndex", pageIndex);
                    p.put("nPageSize", pageSize);
                    // The same endpoint and parameters as getData apart from the page index.
                    // TAG_LOAD_MORE makes OnResponse append the rows instead of replacing them.
                    getApiEngine().getCommonListData("api/Orders/GetOrderSupList", p, TAG_LOAD_MORE);
                }
            }
        });
        // A Handler made without a looper argument binds to the thread creating it, so
        // startRefresh runs on the UI thread 500 ms after the view is built.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startRefresh();
            }
        }, 500);
        return view;
    }


    /**
     * With no network, this shows a toast and switches the list to its error view; else it loads
     * the first page again.
     */
    public void startRefresh() {
        if (!DeviceUtil.isNetworkAvailable()) {
            Toast.makeText(getActivity(), "网络连接错误，数据加载失败", Toast.LENGTH_SHORT).show();
            mListView.showErrorView();
        } else {
            getData();
        }
    }

    /**
     * Adapter for the horizontal product strip of an order with more than one product. It is an
     * inner class, so its click handler can call the fragment's forward.
     */
    class gridAdapter extends BaseAdapter {
        private List<OrderItemProductModel> gridList;
        private Context context;

        /**
         * The list is kept as given and not copied, so it must not be null, because getCount calls
         * size on it.
         */
        public gridAdapter(Context context, List<OrderItemProductModel> gridList) {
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
            // Positions serve as ids, which are stable only while the list stays the same.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 holder1;
            // Each cell is inflated once and its child views are cached in the tag, so a recycled
            // cell skips the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_order_single_layout, null);
                holder1 = new ViewHolder1();
                holder1.tv_image = (ImageView) convertView.findViewById(R.id.item_image);
                holder1.tv_count = (TextView) convertView.findViewById(R.id.item_count);
                holder1.container = (LinearLayout) convertView.findViewById(R.id.container);
                convertView.setTag(holder1);
            } else {
                holder1 = (ViewHolder1) convertView.getTag();
            }
            final OrderItemProductModel item = gridList.get(position);
            // Every bind loads the image again, so a recycled cell shows this product's photo, or
            // the default icon, rather than the previous one.
            Picasso.with(context).load(gridList.get(position).getStrPhotoUrl()).config(Bitmap.Config.RGB_565)
                    .transform(new CropSquareTransformation())
                    .placeholder(R.drawable.icon_product_default)
                    .error(R.drawable.icon_product_default)
                    .into(holder1.tv_image);
            holder1.tv_count.setText("×" + (item.getfNum()));
            // The listener is set on every bind so it opens ActivitySupplierGoodsInfo with the
            // guid of the product now in this cell.
            holder1.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("guid", item.getStrGuid());
                    forward(ActivitySupplierGoodsInfo.class, bundle);
                }
            });
            return convertView;
        }

    }

    /**
     * Holds the views of one thumbnail cell, and is stored in the cell's tag by
     * gridAdapter.getView.
     */
    class ViewHolder1 {
        ImageView tv_image;
        TextView tv_count;
        LinearLayout container;
    }


    /**
     * Resets pageIndex before the parameters are built, so a refresh always asks for page 0. The
     * TAG_REFRESH reply then replaces every row and sets the page totals again.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        pageIndex = 0;
        params.put("strAccount", Global.getUser().getStrAccount());
        params.put("strState", status);
        params.put("nPageIndex", pageIndex);// 页索引（首页为零）
        params.put("nPageSize", pageSize);// 页尺寸
        getApiEngine().getCommonListData("api/Orders/GetOrderSupList",
                params, TAG_REFRESH);
    }

    /**
     * Left empty: loading starts instead from the delayed startRefresh in initView, from action
     * replies and from RefreshOrderListEvent.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK changes the list. It removes the row at CurIndex,
        // which is the row whose refund was confirmed last. A cancel leaves the list as it is.
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    mAdapter.remove(CurIndex);
                    mAdapter.notifyDataSetChanged();
                    break;
                case Activity.RESULT_CANCELED:
                    break;
            }
        }


    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object Extra) throws JSONException {
        // The superclass handles the response first, then this class switches on the tag.
        super.OnResponse(response, tag, Extra);
        switch (tag) {
            case TAG_REFRESH:
                // optInt gives 0 when Count is missing. TotalPage is then 0, and the scroll
                // listener never asks for another page.
                Count = response.optInt("Count");
                // This is ceiling division by pageSize. For example, Count 23 gives 3 pages, 20
                // gives 2 and 0 gives 0.
                TotalPage = Count % pageSize == 0 ? Count / pageSize : Count / pageSize + 1;
                // getJSONArray throws JSONException when Data is missing, and the exception passes
                // out of OnResponse, which declares it.
                List<OrderItemModel> modelList = JsonHelper.getList(response.getJSONArray("Data"), OrderItemModel.class);
                if (modelList != null) {
                    // 数据为空，则显示空视图
                    if (modelList.size() == 0)
                        mListView.showEmptyView();
                    mAdapter.clear();
                    mAdapter.addAll(modelList);
                    mAdapter.notifyDataSetChanged();
                }
                // Called after every refresh reply, whether or not a list was parsed. It is an
                // empty hook in this class.
                handleEmptyData();

                break;
            case TAG_LOAD_MORE:
                // The totals are worked out again on each page, so a change in the server's count
                // moves where paging stops.
                Count = response.optInt("Count");
                TotalPage = Count % pageSize == 0 ? Count / pageSize : Count / pageSize + 1;

                ArrayList<OrderItemModel> data = JsonHelper.getList(response.getJSONArray("Data"), OrderItemModel.class);
                if (data != null) {
                    // New rows are added after the existing ones. The scroll check compares the
                    // adapter count against whole pages, so this count controls the next request.
                    mAdapter.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // After a successful action, each of these cases shows a toast and reloads page 0, so
            // the changed order shows its new state and buttons.
            case TAG_DO_ORDER_APPRISE:
                Toast.makeText(getActivity(), "订单评价成功", Toast.LENGTH_SHORT).show();
                startRefresh();
                break;
            case TAG_REMOVE_ORDER:
                Toast.makeText(getActivity(), "订单取消成功", Toast.LENGTH_SHORT).show();
                startRefresh();
                break;
            case TAG_REMOVE_SUPPLIER_ORDER_20:
                Toast.makeText(getActivity(), "订单取消成功", Toast.LENGTH_SHORT).show();
                startRefresh();
                break;
            case TAG_GET_PRODUCT:
                Toast.makeText(getActivity(), "确认收货成功", Toast.LENGTH_SHORT).show();
                startRefresh();
                break;
            case TAG_GET_INIT_ORDER_DATA:
                // The parsed confirm-order data opens the supplier confirm screen. If parsing
                // yields null, nothing happens.
                PostCreateOrderModel model = (PostCreateOrderModel) JsonHelper.getObject(response, PostCreateOrderModel.class);
                if (model != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", model);
                    forward(ActivitySupplierConfirmOrder.class, bundle);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(int tag) {
        // Failure without a JSON body. For a load-more, this undoes the increment made in the
        // scroll listener, so a later scroll asks for the same page again.
        if (tag == TAG_LOAD_MORE) pageIndex--;
    }

    @Override
    public void onFailure(JSONObject jsonObject, int tag) throws JSONException {
        // Failure with a JSON body. Refresh and load-more show a generic failure toast, and the
        // order actions show the server's Message text in a long toast when a Message is present.
        super.onFailure(jsonObject, tag);
        switch (tag) {
            case TAG_REFRESH:
                Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
                break;
            case TAG_LOAD_MORE:
                // This undoes the scroll listener's increment for a load-more that came back with
                // a failure body.
                pageIndex--;
                Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
                break;
            case TAG_DO_ORDER_APPRISE:
                if (jsonObject != null && jsonObject.has("Message") && jsonObject.optString("Message") != null) {
                    MyToast.showLong(jsonObject.optString("Message"));
                }
                break;
            case TAG_REMOVE_ORDER:
                if (jsonObject != null && jsonObject.has("Message") && jsonObject.optString("Message") != null) {
                    MyToast.showLong(jsonObject.optString("Message"));
                }
                break;
            case TAG_GET_PRODUCT:
                if (jsonObject != null && jsonObject.has("Message") && jsonObject.optString("Message") != null) {
                    MyToast.showLong(jsonObject.optString("Message"));
                }
                break;
            case TAG_GET_INIT_ORDER_DATA:
                if (jsonObject != null && jsonObject.has("Message") && jsonObject.optString("Message") != null) {
                    MyToast.showLong(jsonObject.optString("Message"));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole lifetime, even while its view is destroyed and built again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(RefreshOrderListEvent event) {
        startRefresh();
    }

    /**
     * An empty public hook that runs after every refresh reply.
     */
    public void handleEmptyData() {
    }

}
