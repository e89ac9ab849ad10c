/*
 * Shows a list of suppliers for the signed-in account, and tapping a row opens that supplier's
 * detail screen. initView inflates the layout and attaches a QuickAdapter to the list. initData
 * then sends the list request tagged TAG_GET_SUPLLIER_LIST. OnResponse matches that tag, turns the
 * reply's Data array into SupplierItem objects and replaces the adapter's contents. mAdapter is
 * created in initView and filled in OnResponse, so initView must have run before a reply is
 * handled.
 */
package com.evdatix.shop.app.ui.supplier;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.SupplierItem;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSupplierList extends BaseFragment {
    /**
     * Tag sent with the list request and matched in OnResponse to recognise its reply.
     */
    protected static final int TAG_GET_SUPLLIER_LIST = 1;
    private MultiStateListView mListView;
    private QuickAdapter<SupplierItem> mAdapter;

    @Override
    protected View initView(Bundle savedInstanceState) {
        View view = this.getInflater().inflate(R.layout.fragment_supplier_list, null);
        mListView = (MultiStateListView) view.findViewById(R.id.listView);
        mAdapter = new QuickAdapter<SupplierItem>(getActivity(), R.layout.item_super_provider) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SupplierItem item) {
                // The default avatar shows while the logo loads and stays in place when loading
                // fails.
                Picasso.with(getActivity()).load(item.getStrStoreLogo()).placeholder(R.drawable.default_supplier_avatar)
                        .error(R.drawable.default_supplier_avatar).into((ImageView) helper.getView(R.id.item_image));
                helper.setText(R.id.text_name, item.getStrSupplierName());
                helper.setText(R.id.text_remark, item.getStrStoreTitle());
                // convert runs for every row it binds, so the listener is set again each time and
                // always captures the item now shown in that row.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // ActivitySupplierInfo receives the supplier under the key supplierCode.
                        bundle.putString("supplierCode", item.getStrSupplierCode());
                        forward(ActivitySupplierInfo.class, bundle);
                    }
                });
            }
        };
        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        RequestParams params = new RequestParams();
        // Global.getUser() must return a user here, because its account is read without a null
        // check.
        params.put("strAccount", Global.getUser().getStrAccount());
        params.put("strKeyWord", "");
        getApiEngine().getSupplierListMain(params, TAG_GET_SUPLLIER_LIST);
    }

    @Override
    public void OnResponse(JSONObject json, int requst, Object object) throws JSONException {
        super.OnResponse(json, requst, object);

        switch (requst) {
            case TAG_GET_SUPLLIER_LIST:
                // A reply without a Data array makes getJSONArray throw JSONException, which
                // OnResponse passes on to its caller.
                JSONArray jsonArray = json.getJSONArray("Data");
                List<SupplierItem> mList = JsonHelper.getList(jsonArray, SupplierItem.class);
                // A null list leaves the rows already shown untouched. Otherwise, clearing before
                // addAll keeps a repeated load from doubling the rows.
                if (mList != null) {
                    mAdapter.clear();
                    mAdapter.addAll(mList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFailure(JSONObject json, int requst) throws JSONException {
        super.onFailure(json, requst);
    }

    @Override
    public void onFailure(int requst) {
        super.onFailure(requst);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Left empty; the list is loaded only from initData.
     */
    @Override
    protected void lazyLoad() {
    }

}
