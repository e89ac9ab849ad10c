/*
 * Shows a payment-success screen with a grid of advert tiles and a link to the user's order list.
 * initView builds the grid's QuickAdapter. initData asks the API engine for adverts of type
 * AB010S, and OnResponse swaps the adapter's contents for the parsed Data array when the reply
 * carries TAG_GET_AD_DATA. A tile click with a guid in its ad URL opens the goods-detail screen
 * that matches the user's run version.
 */
package com.evdatix.shop.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonAdver;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.NoScrollGridView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOrderPaySuccess extends BaseActivity {

    @BindView(R.id.gridView) NoScrollGridView mGridView;
    private QuickAdapter<CommonAdver> mAdapter;
    /**
     * Tag that OnResponse compares against to recognise the advert reply among other responses.
     */
    public static final int TAG_GET_AD_DATA = 1;

    @Override
    protected void initView() {
        // The grid field is used below, so the view binding must have filled it once this layout
        // is in place.
        setContentView(R.layout.activity_order_pay_success);

        mAdapter = new QuickAdapter<CommonAdver>(this, R.layout.item_success_product) {
            @Override protected void convert(BaseAdapterHelper helper, final CommonAdver item) {
                ImageView view = helper.getView(R.id.image);
                // Loads with the application context rather than the activity and decodes with
                // RGB_565, which stores two bytes per pixel instead of four and drops
                // transparency.
                Picasso.with(getApplicationContext()).load(item.getStrPhotoUrl()).config(Bitmap.Config.RGB_565).into(view);

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Tiles whose ad URL is null or empty ignore taps.
                        if(item.getStrADUrl() == null) {
                            return;
                        }
                        if(item.getStrADUrl().equals("")){
                            return;
                        }
                        if(item.getStrADUrl().contains("guid")) {
                            Bundle bundle=new Bundle();
                            // Keeps the text after the first '=', e.g. 'item?guid=77' yields '77';
                            // a URL without '=' makes indexOf return -1, so the full string
                            // becomes the guid.
                            String guid=item.getStrADUrl().substring(item.getStrADUrl().indexOf("=")+1,item.getStrADUrl().length());
                            bundle.putString("guid",guid);
                            // Only run version 30 leads to the supplier goods screen; every other
                            // value, including 40 and 10, leads to the shop goods screen.
                            if(Global.getUser().getRunVersion()==40){
                                forward(com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo.class,bundle);
                            }else if(Global.getUser().getRunVersion()==30){
                                forward(com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo.class,bundle);
                            }else if(Global.getUser().getRunVersion()==10){
                                forward(com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo.class,bundle);
                            }else {
                                forward(com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo.class,bundle);
                            }
                        }else {
                            Bundle bundle=new Bundle();
                            bundle.putString("url",item.getStrADUrl());
                        }
                    }
                });
            }
        };
        mGridView.setAdapter(mAdapter);
    }

    @OnClick(R.id.text_forwards_order) void gotoOrderCenter() {
        // Version 40 goes to ActivityUserOrder, 30 to the supplier order list, and 10 or anything
        // else to the shop order list.
        if(Global.getUser().getRunVersion()==40){
            forward(ActivityUserOrder.class);
        }else if(Global.getUser().getRunVersion()==30){
            forward(com.evdatix.shop.app.ui.supplier.ActivitySupplierUserOrder.class);
        }else if(Global.getUser().getRunVersion()==10){
            forward(com.evdatix.shop.app.ui.shop.ActivityShopUserOrder.class);
        }else {
            forward(com.evdatix.shop.app.ui.shop.ActivityShopUserOrder.class);
        }
        // Closing this screen after forwarding keeps it out of the back stack behind the order
        // list.
        finish();
    }

    @Override protected void initData() {
        super.initData();

        RequestParams params = new RequestParams();
        params.put("AdType", "AB010S");
        // The reply is delivered to OnResponse with this tag after initView has created mAdapter.
        getApiEngine().getAdverData(params, TAG_GET_AD_DATA);
    }

    @Override public void OnResponse(JSONObject response, int tag, Object o) throws JSONException {
        super.OnResponse(response, tag, o);

        if (tag == TAG_GET_AD_DATA) {
            // A reply without a Data array makes getJSONArray throw JSONException out of this
            // method; a null list from the helper leaves the current tiles in place.
            ArrayList<CommonAdver> data = JsonHelper.getList(response.getJSONArray("Data"), CommonAdver.class);
            if (data != null) {
                // Clearing before addAll replaces the tiles, so receiving the same reply twice
                // does not double them.
                mAdapter.clear();
                mAdapter.addAll(data);
            }
        }
    }
}
