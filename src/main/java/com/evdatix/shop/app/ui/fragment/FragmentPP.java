/*
 * Shows a list of brands, each row with a name, a slogan and a circular image. Tapping a row
 * navigates through ARouter to the /bxd/list route with the brand name as keyword. initData
 * requests the brands, and OnResponse replaces the adapter's rows when the reply for
 * TAG_GET_ALL_PINPAI arrives, so the adapter built in initView must exist by then.
 */
package com.evdatix.shop.app.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdatix.shop.CommonFragment;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.PPModel;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CircleImageView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPP extends CommonFragment {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Tag echoed back with the brand reply; OnResponse ignores any other tag.
     */
    private static final int TAG_GET_ALL_PINPAI = 99;

    private QuickAdapter<PPModel> ppAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pp;
    }

    @Override
    protected void initView() {
        ppAdapter = new QuickAdapter<PPModel>(getActivity(), R.layout.item_pinyin_hot) {
            @Override
            protected void convert(BaseAdapterHelper helper, final PPModel item) {
                helper.setText(R.id.item_name, item.getName());
                helper.setText(R.id.item_info, item.getSlogen());
                Picasso.with(getActivity()).load(item.getImage()).into((CircleImageView) helper.getView(R.id.item_image));
                // The click listener captures this row's item, so the keyword sent is the brand
                // shown in that row.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/bxd/list")
                                .withString("keyword", item.getName())
                                .navigation();
                    }
                });
            }
        };
        listView.setAdapter(ppAdapter);
    }

    @Override
    protected void initData() {
        RequestParams mapForParams = new RequestParams();
        // This single request with size 1000 is the only load; the fragment has no paging.
        mapForParams.put("size", 1000);
        getApiEngine().getPPData(mapForParams, TAG_GET_ALL_PINPAI);
    }

    @Override
    public void OnResponse(JSONObject resp, int tag, Object reqData) throws JSONException {
        super.OnResponse(resp, tag, reqData);

        if (tag == TAG_GET_ALL_PINPAI) {
            // Reads the lowercase data key as a string; a null list keeps the rows already shown.
            List<PPModel> list = JsonHelper.getList(resp.getString("data"), PPModel.class);
            if (list != null) {
                ppAdapter.clear();
                ppAdapter.addAll(list);
                ppAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(int reqType) {

    }
}
