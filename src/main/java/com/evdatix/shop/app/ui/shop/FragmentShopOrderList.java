/*
 * Shows the user's orders of one type page by page, loaded from the API and rendered through a
 * QuickAdapter of OrderModel rows. getInstance stores the type in the arguments, initView reads it
 * back, builds the adapter and wires pull-to-refresh and load-more, and initData requests the
 * first page. Every request goes through getApiEngine with a tag, and OnResponse switches on that
 * tag: order pages replace or extend the list, while cancel and ensure replies only show a toast.
 * pageIndex is the state shared by getData and OnResponse and decides whether a reply replaces or
 * extends the adapter.
 */
package com.evdatix.shop.app.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.evdatix.shop.CommonFragment;
import com.evdatix.shop.OrderGoodsAdapter;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.OrderModel;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentShopOrderList extends CommonFragment {

    /**
     * These tags tell OnResponse which request a reply belongs to, so each must be distinct within
     * this fragment.
     */
    private static final int TAG_GET_DATAT = 1;
    private static final int TAG_CANCEL_ORDER = 2;
    private static final int TAG_ENSURE_ORDER = 3;
    /**
     * The next page to request, starting at 1. Refresh resets it, and a full page of results
     * advances it.
     */
    private int pageIndex = 1;
    private QuickAdapter<OrderModel> mAdapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private int type;

    /**
     * type is written both to the field and to the arguments Bundle. Only the arguments survive
     * when the system recreates the fragment through its no-argument constructor, which is why
     * initView reads it back.
     */
    public static FragmentShopOrderList getInstance(int type){
        FragmentShopOrderList mFragment = new FragmentShopOrderList();
        mFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Falls back to the current field value when the key is absent.
            type = getArguments().getInt("type", type);
        }
        mAdapter = new QuickAdapter<OrderModel>(getContext(), R.layout.item_my_order) {

            @Override
            protected void convert(BaseAdapterHelper helper, final OrderModel item) {

                helper.setText(R.id.text_order_num,"订单号:"+item.getOrder_num());
                helper.setText(R.id.text_price,"￥"+item.getMoney());

                // Rows are recycled, so every bind builds a fresh horizontal layout manager and
                // goods adapter for this item's goods.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                LinearLayoutManager llm  = new LinearLayoutManager(getContext());
                llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(llm);
                OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(getContext());
                orderGoodsAdapter.setList(item.getGoods());
                recyclerView.setAdapter(orderGoodsAdapter);

                // text_cancel is hidden in all three branches. State 20 is the only one that shows
                // text_ensure, and states 10 and any other value hide both.
                if (item.getState() == 10) {
                    helper.setVisible(R.id.text_cancel,false);
                    helper.setVisible(R.id.text_ensure,false);
                }else if(item.getState() == 20){
                    helper.setVisible(R.id.text_cancel,false);
                    helper.setVisible(R.id.text_ensure,true);
                }else {
                    helper.setVisible(R.id.text_cancel,false);
                    helper.setVisible(R.id.text_ensure,false);
                }

                // Listeners are reset on each bind and capture the final item, so a recycled row
                // acts on the order it currently shows.
                helper.setOnClickListener(R.id.text_cancel, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        RequestParams requestParams = new RequestParams();
                        requestParams.put("orderNum",item.getOrder_num());
                        requestParams.put("userId", Global.getUser().getId());
                        getApiEngine().cancelOrder(requestParams, TAG_CANCEL_ORDER);
                    }
                });

                helper.setOnClickListener(R.id.text_ensure, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        RequestParams requestParams = new RequestParams();
                        requestParams.put("orderNum",item.getOrder_num());
                        requestParams.put("userId", Global.getUser().getId());
                        getApiEngine().ensureOrder(requestParams, TAG_ENSURE_ORDER);
                    }
                });
            }
        };

        listView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, so OnResponse clears the adapter before adding the
                // new items.
                pageIndex = 1;
                getData();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps pageIndex, which OnResponse already advanced after the last full
                // page.
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData(){
        RequestParams requestParams = new RequestParams();
        requestParams.put("type",type);
        requestParams.put("page",pageIndex);
        // Global.getUser() is dereferenced directly, so getData needs a non-null user.
        requestParams.put("userId", Global.getUser().getId());
        getApiEngine().getOrder(requestParams, TAG_GET_DATAT);
    }

    @Override
    public void OnResponse(JSONObject object, int tag, Object extraData) throws JSONException {
        super.OnResponse(object, tag, extraData);

        switch (tag){
            case TAG_GET_DATAT:
                // JsonHelper builds the models from the data array. When it returns null, the
                // whole reply is skipped and neither refresh nor load-more is finished in this
                // branch.
                List<OrderModel> list = JsonHelper.getList(object.getJSONArray("data"),OrderModel.class);
                if (list != null) {
                    // Page 1 replaces the content: the adapter is cleared and any running refresh
                    // is finished.
                    if (pageIndex == 1) {
                        mAdapter.clear();
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }

                        if (list.size() ==0){
                            smartRefreshLayout.setVisibility(View.GONE);
                            empty_view.setVisibility(View.VISIBLE);
                        }else {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            empty_view.setVisibility(View.GONE);
                        }
                    }
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // Exactly 10 items counts as a full page. For example, page 1 returning 10
                    // items sets pageIndex to 2; a later reply of 4 items is appended and marks no
                    // more data.
                    if (list.size() == 10) {
                        pageIndex++;
                        smartRefreshLayout.finishLoadmore(false);
                    } else {
                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                        smartRefreshLayout.finishLoadmore(false);
                    }

                    // Checked again after adding, so the empty view reflects the whole adapter and
                    // not only this page.
                    if (mAdapter.getCount() ==0){
                        smartRefreshLayout.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    }else {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                    }
                }
                break;
            case TAG_CANCEL_ORDER:
                // Cancel and ensure replies only show a toast. The list is not requested again
                // here.
                Toast.makeText(getActivity(), "取消订单操作成功", Toast.LENGTH_SHORT).show();
                break;
            case TAG_ENSURE_ORDER:
                Toast.makeText(getActivity(), "确认收货操作成功，恭喜订单完成啦", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onError(int tag) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets this run whether or not the fragment was ever registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_all;
    }

}
