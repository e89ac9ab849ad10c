/*
 * Lists the signed-in user's orders in a multi-state list. initView builds a QuickAdapter that
 * maps each OrderBPHItem onto the row layout, installs the empty and error layouts, and then posts
 * startRefresh 100 ms later. getData requests the first page with TAG_REFRESH. OnResponse reads
 * the total count, derives the page count, and replaces the adapter's rows with the returned Data
 * array. Only TAG_REFRESH replies are handled, and getData always resets pageIndex to 0, so the
 * list shows at most the first pageSize rows.
 */
package com.evdatix.shop.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.OrderBPHItem;
import com.evdatix.shop.app.ui.shop.ActivityShopUserOrder;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBPHOrderList extends BaseActivity {
    /**
     * Request tags that OnResponse switches on to route each reply.
     */
    public final static int TAG_REFRESH = 1;
    public final static int TAG_LOAD_MORE = 2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list)
    MultiStateListView mListView;
    /**
     * Rows per page; it is sent with each request and used to derive TotalPage.
     */
    private int pageSize = 10;
    private int pageIndex = 0;
    private int TotalPage = 0;
    private int Count = 0;
    private QuickAdapter<OrderBPHItem> mAdapter;

    public void startRefresh() {
        getData();
    }

    public void getData() {
        pageIndex = 0;
        RequestParams params = new RequestParams();
        // strAccount is added only when the user has an account name; otherwise the request goes
        // out without it.
        if (Global.getUser().getStrAccount() != null)
            params.put("strAccount", Global.getUser().getStrAccount());
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        getApiEngine().getUserBPHOrderList(params, TAG_REFRESH);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_bph_list);
        mAdapter = new QuickAdapter<OrderBPHItem>(this, R.layout.item_bph_order_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, OrderBPHItem item) {
                helper.setText(R.id.text_order_number, "订单号：" + item.getStrTicketNum());
                helper.setText(R.id.text_order_time, item.getDtPayTime());
                helper.setText(R.id.text_name, item.getStrProductName());
                helper.setText(R.id.text_gg, "规格：" + item.getStrGG());
                // Each row adds a fixed label to its value; a quantity of 2 shows as X2.
                helper.setText(R.id.text_count, "X" + item.getnNum());
                helper.setText(R.id.text_order_price, "￥" + item.getfSpellPrice());
                helper.setText(R.id.text_end_time, item.getStrTimeDescribe());
                helper.setText(R.id.text_state, item.getStrState());
                helper.setText(R.id.text_discript, item.getStrJDDescribe());

                // RGB_565 keeps each thumbnail at two bytes per pixel; the default product icon
                // shows until the image loads.
                Picasso.with(getApplicationContext()).load(item.getStrProductImg())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.icon_product_default)
                    .into((ImageView) helper.getView(R.id.image_goods));

                // The rule link in every row opens ActivityShopUserOrder, whichever item the row
                // holds.
                helper.setOnClickListener(R.id.text_ruler, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forward(ActivityShopUserOrder.class);
                    }
                });
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(R.layout.custom_empty_user_order_bph);
        mListView.setErrorView(R.layout.custom_error_view);

        // Defers the first request by 100 ms, so it runs after initView returns rather than inside
        // it.
        new Handler().postDelayed(new Runnable()

        {
            @Override
            public void run() {
                startRefresh();
            }
        }

            , 100);
    }

    @Override
    public void OnResponse(JSONObject response, int requestTag, Object object) throws JSONException {
        super.OnResponse(response, requestTag, object);
        switch (requestTag) {
            case TAG_REFRESH:
                // optInt gives 0 when Count is absent, which makes TotalPage 0.
                Count = response.optInt("Count");   //总计录数
                // Ceiling division by pageSize: 25 gives 3 pages, 30 gives 3, 0 gives 0.
                TotalPage = Count % pageSize == 0 ? (Count / pageSize) : (Count / pageSize + 1);

                // getJSONArray throws JSONException when Data is missing, and OnResponse passes it
                // on to its caller.
                List<OrderBPHItem> items = JsonHelper.getList(response.getJSONArray("Data"), OrderBPHItem.class);
                if (items != null) {
                    // An empty result switches to the empty layout; the adapter is still cleared
                    // below, so old rows are removed.
                    if (items.size() == 0) // 显示为空页面
                        mListView.showEmptyView();

                    // Clearing before adding replaces the rows instead of appending, which matches
                    // a refresh of page 0.
                    mAdapter.clear();

                    mAdapter.addAll(items);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFailure(JSONObject errorResponse, int requestTag) throws JSONException {
        super.onFailure(errorResponse, requestTag);
    }
}
