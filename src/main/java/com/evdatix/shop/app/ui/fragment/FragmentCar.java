/*
 * Shows the shopping cart and lets the user tick, add or remove goods and check out. Each change
 * is sent to the server by goods id, and each add, check or cut response triggers getData. The
 * list, the selected count and the total are then rebuilt from a full cart reload under
 * TAG_GET_INIT_DATA. The selected count shown in goods_count gates the pay button, which asks the
 * server to create an order and opens the confirm screen with it. Pull-to-refresh, the initial
 * data load and becoming the visible tab all call getData.
 */
package com.evdatix.shop.app.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.CommonFragment;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonGoods;
import com.evdatix.shop.app.domain.CreateOrder;
import com.evdatix.shop.app.ui.activity.ActivityConfirmOrder;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCar extends CommonFragment {



    /**
     * Request tags passed to the API engine and switched on in OnResponse to tell which call has
     * answered.
     */
    public final static int TAG_GET_INIT_DATA =1;
    public final static int TAG_GET_ADD_ONE =2;
    public final static int TAG_CHECK_SINGLE =3;
    public final static int TAG_GET_CUT_ONE =4;
    public final static int TAG_CREATE_ORDER =5;
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.goods_count)
    TextView goods_count;
    @BindView(R.id.goods_total_money)
    TextView goods_total_money;

    private ProgressDialog dialog;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;


    private QuickAdapter<CommonGoods> mAdapter;

    private int supplierId =-1;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_car_new;
    }

    @Override
    protected void initView() {

        mAdapter = new QuickAdapter<CommonGoods>(getActivity(),R.layout.item_common_car) {
            @Override
            protected void convert(BaseAdapterHelper helper, final CommonGoods item) {
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_price,"￥"+item.getPrice());
                Picasso.with(getActivity()).load(item.getBig_image()).placeholder(R.drawable.logo).error(R.drawable.logo).into((ImageView) helper.getView(R.id.imageView));
                helper.setText(R.id.goods_item_count,""+item.getNum());
                // An is_select of 10 means selected, matching the totals loop in OnResponse. A
                // null value leaves the checkbox in whatever state the recycled row had.
                if(item.getIs_select()!=null){
                    if(item.getIs_select()==10){
                        helper.setChecked(R.id.checkbox,true);
                    }else
                        helper.setChecked(R.id.checkbox,false);
                }
                // The checkbox, plus and minus buttons do not change the item or the totals
                // locally. They only send a request, and the row updates when the follow-up reload
                // arrives.
                helper.setOnClickListener(R.id.checkbox, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doCheckSingle(item.getGoods_id());
                    }
                });
                helper.setOnClickListener(R.id.goods_add_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doAdd(item.getGoods_id());
                    }
                });
                helper.setOnClickListener(R.id.goods_cut_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doCut(item.getGoods_id());
                    }
                });
            }
        };

        listView.setAdapter(mAdapter);

        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(null);
        dialog.setMessage("数据同步中，请稍后");
        dialog.setCancelable(true);

        /**
         * 刷新事件监听
         */
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    @Override
    protected void initData() {
        getData();
    }

    /** The cart loads again each time its tab is shown, so goods added or ordered elsewhere show. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the view is created, when the bound views do not exist yet; the
        // first load then comes from initData instead.
        if (isVisibleToUser && getView() != null) getData();
    }

    public void doCheckSingle(int goods_id){
        RequestParams params = new RequestParams();
        params.put("goodsId",goods_id);
        params.put("userId", Global.getUser().getId());
        getApiEngine().getCheckSingCar(params,TAG_CHECK_SINGLE);
    }


    @Override
    public void OnResponse(JSONObject json, int tag, Object extra) throws JSONException {
        super.OnResponse(json, tag, extra);
        switch (tag){
            case TAG_GET_INIT_DATA:
                // The adapter is cleared and refilled so the list matches the server's cart
                // exactly.
                List<CommonGoods>data = JsonHelper.getList(json.getJSONArray("data"),CommonGoods.class);
                mAdapter.clear();
                // Ends the pull-to-refresh animation started by the listener in initView, since
                // the reload it triggered has now arrived.
                if(smartRefreshLayout.isRefreshing())
                    smartRefreshLayout.finishRefresh();
                mAdapter.addAll(data);
                mAdapter.notifyDataSetChanged();
                int total = 0;
                float totalMount = 0.0f;
                // Only selected lines count. With 2 at price "4.25" and 1 at "0.5" selected, total
                // is 3 and totalMount is 2 * 4.25 + 0.5 = 9.0, shown as "9.00". A price that
                // Float.valueOf cannot parse throws NumberFormatException.
                for (int i=0;i<data.size();i++){
                    if(data.get(i).getIs_select()!=null && data.get(i).getIs_select()==10){
                        total+=data.get(i).getNum();
                        totalMount+=(data.get(i).getNum()*Float.valueOf(data.get(i).getPrice()));
                    }
                }
                // An empty cart hides the refreshable list and shows the empty layout. A non-empty
                // cart with nothing selected still shows the list, but with a count of 0.
                if(data.size()==0){
                    goods_count.setText("0");
                    goods_total_money.setText("0");
                    emptyView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }else {
                    emptyView.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    goods_count.setText(""+total);
                    // The "0.00" pattern gives 8 as "8.00" and 0.5 as "0.50".
                    DecimalFormat decimalFormat=new DecimalFormat("0.00");
                    String p=decimalFormat.format(totalMount);
                    goods_total_money.setText(String.valueOf(p));
                }
                break;
            // Add, check and cut responses carry nothing that is read here. Each one leads to a
            // fresh cart load, so quantities, selection and totals come from the server.
            case TAG_GET_ADD_ONE:
                getData();
                getData();
                break;
            case TAG_CHECK_SINGLE:
                getData();
                getData();
                getData();
                break;
            case TAG_GET_CUT_ONE:
                getData();

                break;
            case TAG_CREATE_ORDER:
                // The created order is handed to the confirm screen as a Serializable under
                // "data", with "car" under "from". Nothing opens if the data object does not
                // parse.
                CreateOrder createOrder = (CreateOrder) JsonHelper.getObject(json.getJSONObject("data"),CreateOrder.class);
                if(createOrder!=null){
                    Intent intent = new Intent(getActivity(),ActivityConfirmOrder.class);
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("data",createOrder);
                    bundle.putString("from","car");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

        }
    }
    /**
     * Loads the whole cart for the current user; its response rebuilds the list and totals under
     * TAG_GET_INIT_DATA.
     */
    public void getData(){
        RequestParams params = new RequestParams();
        params.add("userId",Global.getUser().getId()+"");
        getApiEngine().getCarData(params,TAG_GET_INIT_DATA);
    }

    public void doAdd(int goods_id){
        RequestParams params = new RequestParams();
        params.put("goodsId",goods_id);
        params.put("userId", Global.getUser().getId());
        getApiEngine().doAddOne(params,TAG_GET_ADD_ONE);
    }

    public void doCut(int goods_id){
        RequestParams params = new RequestParams();
        params.put("goodsId",goods_id);
        params.put("userId", Global.getUser().getId());
        getApiEngine().doCutOne(params,TAG_GET_CUT_ONE);
    }

    /**
     * Sends only the user id, not a list of goods; the response is handled under TAG_CREATE_ORDER.
     */
    public void doCreateCarOrder(){
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", Global.getUser().getId());
        getApiEngine().getOrderCarData(requestParams,TAG_CREATE_ORDER);
    }


    /**
     * Empty here, so an error callback for any tag leaves the cart as it is.
     */
    @Override
    public void onError(int tag) {
    }

    @OnClick({R.id.pay_btn})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.pay_btn:
                // Checks the displayed selected count, so checkout is blocked both for an empty
                // cart and for a cart with no ticked lines.
                if(goods_count.getText().toString().equals("0")){
                    Toast.makeText(getActivity(),"您还没有选择要结算的商品哦",Toast.LENGTH_SHORT).show();
                }else {
                    doCreateCarOrder();
                }
                break;
        }
    }

}
