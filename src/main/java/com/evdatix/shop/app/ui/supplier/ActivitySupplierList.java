/*
 * Shows a list of suppliers fetched from the server, filtered by a keyword that the caller may
 * pass in the intent extras. initView builds the list and an adapter that binds each SupplierItem
 * to a row (logo, name, store title) and opens ActivitySupplierInfo on tap. initData sends the
 * request with the user's account and the keyword. OnResponse parses the reply into that same
 * adapter, so it relies on initView having created mAdapter first.
 */
package com.evdatix.shop.app.ui.supplier;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.SupplierItem;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySupplierList extends BaseActivity {

    private MultiStateListView mListView;
    private QuickAdapter<SupplierItem> mAdapter;

    /**
     * Sent with the list request and matched in OnResponse to route the reply to the right case.
     */
    protected static final int TAG_GET_SUPLLIER_LIST = 1;

    /**
     * Starts empty so the request still carries a keyword value when the activity is opened
     * without extras.
     */
    private String keyword = "";


    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_list);
        mListView = (MultiStateListView) findViewById(R.id.listView);
        mAdapter = new QuickAdapter<SupplierItem>(this, R.layout.item_super_provider) {

            @Override
            protected void convert(BaseAdapterHelper helper, final SupplierItem item) {
                // The logo loads asynchronously, and the default product icon shows both while it
                // loads and when loading fails.
                Picasso.with(ActivitySupplierList.this).load(item.getStrStoreLogo()).placeholder(R.drawable.icon_product_default)
                        .error(R.drawable.icon_product_default).into((ImageView) helper.getView(R.id.item_image));
                helper.setText(R.id.text_name, item.getStrSupplierName());
                helper.setText(R.id.text_remark, item.getStrStoreTitle());

                // convert runs each time a row is bound, so the listener is replaced and captures
                // the item currently in that row.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        // ActivitySupplierInfo receives the tapped supplier's code under the
                        // "supplierCode" key.
                        b.putString("supplierCode", item.getStrSupplierCode());
                        forward(ActivitySupplierInfo.class, b);
                    }
                });
            }
        };
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            keyword = b.getString("strKeyWord");
        }

        RequestParams p = new RequestParams();
        // Reads the account straight from Global.getUser(), so a user must already be set there.
        p.put("strAccount", Global.getUser().getStrAccount());
        p.put("strKeyWord", keyword);
        getApiEngine().getSupplierListMain(p, TAG_GET_SUPLLIER_LIST);
    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object httpEntites) throws JSONException {
        super.OnResponse(response, tag, httpEntites);

        switch (tag) {
            case TAG_GET_SUPLLIER_LIST:
                // getJSONArray throws JSONException when "Data" is absent, and OnResponse passes
                // it on as declared.
                ArrayList<SupplierItem> list = JsonHelper.getList(response.getJSONArray("Data"), SupplierItem.class);
                // A null list keeps the rows already shown; otherwise clear before addAll replaces
                // the rows, so a repeated reply does not duplicate them.
                if (list != null) {
                    mAdapter.clear();
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }


    }

    /**
     * This and the following overrides only delegate to BaseActivity.
     */
    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
    }

    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
