/*
 * Shows a cart screen whose bottom bar switches between a pay mode and an edit mode, and turns a
 * list of order items into a confirm-order request. Clicks on the bound buttons arrive through
 * onClick, where the edit and back buttons swap which buttons are visible and set flag to 2 or 1.
 * getInitOrderData serializes the items with Gson and posts them under TAG_GET_INIT_ORDER_DATA,
 * and OnResponse reads the reply for that tag and opens one of two confirm-order activities
 * depending on the user type. Lazy loading and ReGetCartEvent messages both route to getLocalData,
 * and the EventBus subscription lasts from onCreate to onDestroy.
 */
package com.evdatix.shop.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CreateOrderModel;
import com.evdatix.shop.app.domain.CreateOrderParentModel;
import com.evdatix.shop.app.domain.GroupCar;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.Product;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.event.ReGetCartEvent;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrder;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrderJP;
import com.evdatix.shop.app.ui.activity.ActivityMain;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.MyToast;
import com.google.gson.Gson;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCarFinal extends BaseFragment {
    private MultiStateListView mListView;
    /**
     * Adapter over GroupCar rows, created in initView together with mListView, so both are null
     * until the view has been built.
     */
    private QuickAdapter<GroupCar> mAdapter;

    @BindView(R.id.goods_count)
    TextView textCount;
    @BindView(R.id.goods_total_money)
    TextView textTotalMoney;
    @BindView(R.id.select_all)
    CheckBox select_all;
    @BindView(R.id.pay_btn)
    Button btn_pay;
    @BindView(R.id.del_btn)
    Button btn_del;
    @BindView(R.id.right_btn_edit)
    Button right_btn_edit;
    @BindView(R.id.right_btn_back)
    Button right_btn_back;
    @BindView(R.id.lin_pay_btn)
    LinearLayout lin_pay_btn;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    @BindView(R.id.main_layout)
    LinearLayout main_layout;

    /**
     * Bottom bar mode: 1 while pay and edit are shown, 2 while delete and back are shown; only
     * onClick changes it.
     */
    private int flag = 1;
    /**
     * Request tags handed to the API engine and passed back to OnResponse and onFailure, so each
     * reply can be matched to the request that caused it.
     */
    protected static final int TAG_GET_INIT_ORDER_DATA = 1;
    protected static final int TAG_REFRESH_GOODS = 2;

    /**
     * Single handler for every click wired by FragmentCarFinal_ViewBinding; it branches on the
     * clicked view's id.
     */
    @OnClick({R.id.select_all, R.id.btn_kefu, R.id.right_btn_edit, R.id.right_btn_back, R.id.del_btn, R.id.pay_btn, R.id.btn_go_buy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_btn:
                // A second tap that ButtonUtils counts as a fast double click on the pay button is
                // dropped here.
                if (ButtonUtils.isFastDoubleClick(R.id.pay_btn)) {
                    return;
                }
                break;
                // 返回

            case R.id.right_btn_back:
                // Back leaves edit mode: back and delete are hidden, pay and edit are shown, and
                // flag returns to 1.
                if (right_btn_back.getVisibility() == View.VISIBLE) {
                    right_btn_back.setVisibility(View.GONE);
                }
                if (btn_del.getVisibility() == View.VISIBLE) {
                    btn_del.setVisibility(View.GONE);
                }
                btn_pay.setVisibility(View.VISIBLE);
                right_btn_edit.setVisibility(View.VISIBLE);
                flag = 1;
                break;
                // 编辑
            case R.id.right_btn_edit:
                // Edit is the mirror of the back case: edit and pay are hidden, back and delete
                // are shown, and flag becomes 2.
                if (right_btn_edit.getVisibility() == View.VISIBLE) {
                    right_btn_edit.setVisibility(View.GONE);
                }
                if (btn_pay.getVisibility() == View.VISIBLE) {
                    btn_pay.setVisibility(View.GONE);
                }
                right_btn_back.setVisibility(View.VISIBLE);
                btn_del.setVisibility(View.VISIBLE);
                flag = 2;
                break;
            case R.id.btn_kefu:
                //客服
                startChat();
                break;
            case R.id.btn_go_buy:
                // The host must be ActivityMain, otherwise this cast throws ClassCastException;
                // setting its view pager to page 0 moves the user off the cart to the first page.
                ViewPager viewPager = ((ActivityMain)getActivity()).findViewById(R.id.viewpager);
                viewPager.setCurrentItem(0);
                break;
        }
    }

    public void getLocalData() {

    }

    /**
     * Wraps the items with the current user's account and an empty order note, turns them into
     * JSON and posts them; a null list sends nothing. Global.getUser() must return a user here, or
     * the call throws NullPointerException before anything is sent.
     */
    public void getInitOrderData(List<CreateOrderModel> datas) {
        if (datas != null) {
            CreateOrderParentModel postCreateOrderModel = new CreateOrderParentModel();
            postCreateOrderModel.setStrAccount(Global.getUser().getStrAccount());
            postCreateOrderModel.setStrOrderDesc("");//下单备注
            postCreateOrderModel.setData(datas);
            Gson gson = new Gson();
            String json = gson.toJson(postCreateOrderModel);
            getApiEngine().postConfirmOrder(json, TAG_GET_INIT_ORDER_DATA);
        }
    }

    @Override
    public void onStart(int tag) {
        super.onStart(tag);
    }

    @Override
    public void onFailure(JSONObject result, int tag) throws JSONException {
        super.onFailure(result, tag);
        if (tag == TAG_GET_INIT_ORDER_DATA) {
            // For a failed order request, the reply's Message is shown in a short toast only when
            // it is present and non-empty; other tags get only the base handling.
            if (result != null && !result.optString("Message").isEmpty()) {
                MyToast.showShort(result.optString("Message"));
            }
        }
    }

    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
    }

    @Override
    public void OnResponse(JSONObject result, int tag, Object param) throws JSONException {
        // The base handler runs first for every tag; the reply is then routed by the tag it was
        // sent with.
        super.OnResponse(result, tag, param);if (tag == TAG_GET_INIT_ORDER_DATA) {
            // If JsonHelper cannot produce a PostCreateOrderModel from the reply, no toast is
            // shown and no screen opens.
            PostCreateOrderModel model = (PostCreateOrderModel) JsonHelper.getObject(result,PostCreateOrderModel.class);
            if (model != null) {
                // A non-empty Message in a successful reply is still shown, as a long toast,
                // before the confirm screen opens.
                if (result.optString("Message") != null && !result.optString("Message").equals("")){
                    MyToast.showLong(result.optString("Message"));
                }
                if (Global.getUser() != null) {
                    // User type "4" goes to ActivityConfirmOrderJP and every other type to
                    // ActivityConfirmOrder; both receive the parsed model as "Data" and payFrom 1.
                    // With no logged-in user, nothing opens.
                    if(Global.getUser().getUserType().equals("4")){
                        Intent intent = new Intent(getActivity(), ActivityConfirmOrderJP.class);
                        intent.putExtra("Data",model);
                        intent.putExtra("payFrom",1);
                        startActivity(intent);

                    }else {
                        Intent intent = new Intent(getActivity(), ActivityConfirmOrder.class);
                        intent.putExtra("Data",model);
                        intent.putExtra("payFrom",1);
                        startActivity(intent);
                    }
                }
            }
        } else if (tag == TAG_REFRESH_GOODS) {
            // getJSONArray throws JSONException when the reply has no Data array; otherwise
            // getLocalData runs whether or not a list was parsed.
            List<ProductModel> list = JsonHelper.getList(result.getJSONArray("Data"),
                    ProductModel.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ProductModel model = list.get(i);

                }
            }
            getLocalData();//重新更新信息
        }

    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        // Inflates the cart layout and attaches a QuickAdapter of GroupCar items whose rows use
        // home_car_group_item.
        View view = getInflater().inflate(R.layout.fragment_car_final, null);
        mListView = (MultiStateListView) view.findViewById(R.id.listView);
        mAdapter = new QuickAdapter<GroupCar>(getActivity(), R.layout.home_car_group_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, GroupCar item) {

            }
        };
        mListView.setAdapter(mAdapter);
        return view;
    }

    public  List< GroupCar > group(List<Product> tempCarGoodsList) {
        return new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    List<Product> commonData = new ArrayList<>();

    /**
     * 清除数据状态
     */
    public void freshCarData() {
        commonData.clear();
    }

    @Override
    protected void lazyLoad() {
        getLocalData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties the subscription to the
        // fragment's whole life rather than to its view, so events can arrive while no view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; event types 1 and 2 both reload through getLocalData, and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegetCarDta(ReGetCartEvent event) {
        if (event.getType() == 1) {
            getLocalData();
        } else if (event.getType() == 2) {
            getLocalData();
        }
    }
}
