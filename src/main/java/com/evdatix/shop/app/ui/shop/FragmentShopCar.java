/*
 * Lists groups of products, each with a nested child list, and switches between a normal mode
 * showing a pay button and an edit mode showing a delete button. Taps arrive through one onClick
 * that branches on view id. Server calls go out through getApiEngine with a tag, and OnResponse
 * and onFailure branch on that tag. A confirm-order response opens one of three confirmation
 * activities, chosen by the user's run version. The fragment registers on the default EventBus in
 * onCreate and unregisters in onDestroy, and cart-reload events call getLocalData on the main
 * thread.
 */
package com.evdatix.shop.app.ui.shop;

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
import com.evdatix.shop.app.event.common.ReGetCartEvent;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrderJP;
import com.evdatix.shop.app.ui.jp.ActivityJpMain;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierConfirmOrder;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CarNumberView;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentShopCar extends BaseFragment {
    /**
     * Request tags are passed to the API engine and echoed back to the callbacks, which use them
     * to tell the confirm-order request (1) from the goods refresh (2).
     */
    protected static final int TAG_GET_INIT_ORDER_DATA = 1;
    protected static final int TAG_REFRESH_GOODS = 2;
    @BindView(R.id.main_layout)
    LinearLayout main_layout;
    @BindView(R.id.goods_total_money)
    TextView textTotalMoney;
    @BindView(R.id.goods_count)
    TextView textCount;
    @BindView(R.id.pay_btn)
    Button btn_pay;
    @BindView(R.id.del_btn)
    Button btn_del;
    @BindView(R.id.right_btn_edit)
    Button right_btn_edit;
    @BindView(R.id.right_btn_back)
    Button right_btn_back;
    @BindView(R.id.select_all)
    CheckBox select_all;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    @BindView(R.id.lin_pay_btn)
    LinearLayout lin_pay_btn;
    /**
     * Is 1 in normal mode (pay and edit buttons shown) and 2 in edit mode (back and delete buttons
     * shown); set by onClick.
     */
    private int flag = 1;//是编辑还是完成
    private QuickAdapter<GroupCar> mAdapter;
    private MultiStateListView mListView;

    /**
     * Product list emptied by freshCarData on each initData.
     */
    List<Product> commonData = new ArrayList<>();

    public FragmentShopCar() {

    }

    @OnClick({R.id.right_btn_back, R.id.right_btn_edit, R.id.del_btn, R.id.pay_btn, R.id.btn_go_buy, R.id.btn_kefu, 2131297117})
    void onClick(View view) {
        // Edit and back/delete swap two button pairs: edit shows back and delete and hides edit
        // and pay, while back and delete restore pay and edit and hide the others, with flag
        // tracking which pair is showing.
        switch (view.getId()) {
            case R.id.right_btn_back:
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
            case R.id.right_btn_edit:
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
            case R.id.pay_btn:
                // isFastDoubleClick, keyed by the pay button id, makes a rapid second tap return
                // early.
                if (ButtonUtils.isFastDoubleClick(R.id.pay_btn)) {
                    return;
                }
                break;
            case R.id.del_btn:
                if (right_btn_back.getVisibility() == View.VISIBLE) {
                    right_btn_back.setVisibility(View.GONE);
                }
                if (btn_del.getVisibility() == View.VISIBLE) {
                    btn_del.setVisibility(View.GONE);
                }
                btn_pay.setVisibility(View.VISIBLE);
                btn_del.setVisibility(View.GONE);
                right_btn_edit.setVisibility(View.VISIBLE);

                flag = 1;
                break;
            case R.id.btn_go_buy:
                // The expected host activity depends on the run version: 40 expects ActivityJpMain
                // and any other value ActivityShopMain, and any other host makes the cast throw
                // ClassCastException. In every branch the pager with id viewpager is switched to
                // its first page.
                if (Global.getUser().getRunVersion() == 40) {
                    ViewPager v = (ViewPager) ((ActivityJpMain) getActivity()).findViewById(R.id.viewpager);
                    v.setCurrentItem(0);
                } else if (Global.getUser().getRunVersion() == 10) {
                    ViewPager v = (ViewPager) ((ActivityShopMain) getActivity()).findViewById(R.id.viewpager);
                    v.setCurrentItem(0);
                } else {
                    ViewPager v = (ViewPager) ((ActivityShopMain) getActivity()).findViewById(R.id.viewpager);
                    v.setCurrentItem(0);
                }
                break;

            case R.id.btn_kefu:
                startChat();
                break;
        }
    }

    /**
     * Wraps the order items with the current user's account and an empty description into one
     * parent model, serializes it with Gson and posts it tagged TAG_GET_INIT_ORDER_DATA; a null
     * list sends nothing. The reply reaches OnResponse or onFailure.
     */
    public void getInitOrderData(List<CreateOrderModel> list) {
        if (list != null) {
            CreateOrderParentModel model = new CreateOrderParentModel();
            model.setStrAccount(Global.getUser().getStrAccount());
            model.setStrOrderDesc("");
            model.setData(list);
            Gson gson = new Gson();
            String strModel = gson.toJson(model);

            getApiEngine().postConfirmOrder(strModel, TAG_GET_INIT_ORDER_DATA);
        }
    }

    @Override
    public void onStart(int tagId) {
        super.onStart(tagId);
    }

    @Override
    public void onFailure(JSONObject result, int tagId) throws JSONException {
        super.onFailure(result, tagId);
        // Only the confirm-order request gets failure handling here; other tags stop after the
        // base class handling.
        if (tagId == TAG_GET_INIT_ORDER_DATA) {
            // optString returns an empty string, not null, for a missing key, so a null result or
            // an empty message skips the toast.
            if (result == null || result.optString("Message").isEmpty()) return;

            MyToast.showShort(result.optString("Message"));
            return;
        }
    }

    @Override
    public void onFailure(int tagId) {
        super.onFailure(tagId);
    }

    @Override
    public void OnResponse(JSONObject result, int tagId, Object extra) throws JSONException {
        super.OnResponse(result, tagId, extra);
        if (tagId == TAG_GET_INIT_ORDER_DATA) {
            // The result is parsed into a PostCreateOrderModel; if parsing yields null, no screen
            // opens and no message shows.
            PostCreateOrderModel model = JsonHelper.getObject(result, PostCreateOrderModel.class);
            if (model != null) {
                // A non-empty server message is shown as a long toast even on success, before the
                // next screen starts.
                if (result.optString("Message") != null && !result.optString("Message").equals("")) {
                    MyToast.showLong(result.optString("Message"));
                }
                // The run version picks the confirmation screen: 40 opens ActivityConfirmOrderJP,
                // 10 ActivityShopConfirmOrder and 30 ActivitySupplierConfirmOrder, and any other
                // value opens nothing. Each screen gets the parsed model as Data and payFrom 1.
                if (Global.getUser().getRunVersion() == 40) {
                    Intent i = new Intent(getActivity(), ActivityConfirmOrderJP.class);
                    i.putExtra("Data", model);
                    i.putExtra("payFrom", 1);
                    startActivity(i);
                } else if (Global.getUser().getRunVersion() == 10) {
                    Intent i = new Intent(getActivity(), ActivityShopConfirmOrder.class);
                    i.putExtra("Data", model);
                    i.putExtra("payFrom", 1);
                    startActivity(i);
                } else if (Global.getUser().getRunVersion() == 30) {
                    Intent i = new Intent(getActivity(), ActivitySupplierConfirmOrder.class);
                    i.putExtra("Data", model);
                    i.putExtra("payFrom", 1);
                    startActivity(i);
                }

            }
            return;
        }
        if (tagId == TAG_REFRESH_GOODS) {
            // getJSONArray throws JSONException if Data is absent or not an array, and
            // getLocalData is then skipped.
            JSONArray JsonArray = result.getJSONArray("Data");
            List<ProductModel> listItems = JsonHelper.getList(JsonArray, ProductModel.class);
            if (listItems != null) {
                for (int i = 0; i < listItems.size(); i++) {
                }
            }
            getLocalData();
            return;
        }
    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        View root = getInflater().inflate(R.layout.fragment_car_final, null);
        mListView = root.findViewById(R.id.listView);

        // Each GroupCar row gets its own child QuickAdapter over item.getList(), built anew every
        // time the row is converted and set on the row's listChild view.
        mAdapter = new QuickAdapter<GroupCar>(getActivity(), R.layout.home_car_group_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, GroupCar item) {

                CheckBox groupCheckBox = helper.getView(R.id.groupCheckBox);
                groupCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                helper.setOnClickListener(R.id.group_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                //设置 child
                QuickAdapter mAdapter = new QuickAdapter<Product>(FragmentShopCar.this.getContext(), R.layout.home_car_group_child, item.getList()) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, Product item) {
                        CarNumberView carNumberView = helper.getView(R.id.goods_item_count);

                    }
                };

                helper.setAdapter(R.id.listChild, mAdapter);
            }
        };
        mListView.setAdapter(mAdapter);
        return root;
    }

    /**
     * Consumes the passed list, taking items from its front until it is empty, so the caller's
     * list ends up empty. Each pass starts a new GroupCar with the front product and appends it in
     * input order; an empty list yields an empty result.
     */
    public List<GroupCar> group(List<Product> list) {
        List<GroupCar> listNew = new ArrayList<>();
        while (list.size() > 0) {
            GroupCar groupCar = new GroupCar();
            Product item = list.get(0);
            //添加第一个
            groupCar.getList().add(item);
            // remove(Object) drops the first equal element, which is the item just read from index
            // 0, so the list shrinks on every pass and the outer loop ends.
            list.remove(item);
            while (list.size() > 0) {
                Product temp = list.get(0);
                break;
            }
            listNew.add(groupCar);
        }
        return listNew;
    }


    @Override
    protected void initData() {
        super.initData();
        freshCarData();
    }


    public void freshCarData() {
        commonData.clear();
    }

    @Override
    protected void lazyLoad() {
        getLocalData();

    }

    public void getLocalData() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keep the subscription for the
        // fragment's whole lifetime; registering the same subscriber twice would make EventBus
        // throw.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegetCarDta(ReGetCartEvent event) {
        if (event.getType() == 1) {
            getLocalData();
        } else if (event.getType() == 2) {
            getLocalData();
        }

    }


}
