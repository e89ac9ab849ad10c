/*
 * Shows a list of promotional entries fetched from the server. initData requests ads of type
 * AB0108 under TAG_GET_AD_DATA. OnResponse turns the Data array into CommonAdver objects and
 * replaces the adapter's contents, and the adapter draws each row. Each row loads its image with
 * Picasso and, when tapped, opens ActivityCommonHTML with the entry's URL and optional title.
 * OnResponse relies on mAdapter having been created by initView.
 */
package com.evdatix.shop.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonAdver;
import com.evdatix.shop.utils.JsonHelper;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEventList extends BaseActivity {
    public static final int TAG_GET_AD_DATA = 1;

    @BindView(R.id.listView) ListView listView;

    /**
     * Created in initView and refilled on each successful response; the ListView takes its rows
     * from it.
     */
    private QuickAdapter<CommonAdver> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.fragment_new_event);

        mAdapter = new QuickAdapter<CommonAdver>(this, R.layout.item_new_event) {
            @Override
            protected void convert(BaseAdapterHelper holder, final CommonAdver item) {
                // Picasso loads the image into the recycled ImageView in the background; RGB_565
                // uses two bytes per pixel instead of four, halving the memory each decoded image
                // needs.
                ImageView imageView = holder.getView(R.id.image_ad);
                Picasso.with(getApplicationContext())
                        .load(item.getStrPhotoUrl())
                        .config(Bitmap.Config.RGB_565)
                        .into(imageView);

                TextView textView = holder.getView(R.id.text_top);
                // Only rows 0 and 1 make the top label visible; every other row hides it.
                if(holder.getPosition() == 0){
                    textView.setVisibility(View.VISIBLE);
                } else if(holder.getPosition() == 1){
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }

                // The listener captures this row's item and is set again on every convert call, so
                // a recycled row never opens a previous entry's link.
                holder.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null URL does nothing, and an empty one shows a toast. Only a
                        // non-empty URL opens the page, with the remark as its title when present.
                        if(item.getStrADUrl() != null){
                            if(!item.getStrADUrl().equals("")){
                                Bundle bundle = new Bundle();

                                if(item.getStrRemark() != null){
                                    bundle.putString("title", item.getStrRemark());
                                }
                                bundle.putString("url", item.getStrADUrl());
                                forward(ActivityCommonHTML.class, bundle);
                            } else {
                                Toast.makeText(ActivityEventList.this,"链接参数为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // 获取广告信息
        RequestParams params = new RequestParams();
        params.put("AdType", "AB0108");
        getApiEngine().getAdverData(params, TAG_GET_AD_DATA);
    }

    @Override
    public void OnResponse(JSONObject result, int requestTag, Object rawObject) throws JSONException {
        super.OnResponse(result, requestTag, rawObject);
        switch (requestTag){
            case TAG_GET_AD_DATA:
                // getJSONArray throws JSONException when Data is missing or not an array, and this
                // method passes the exception to its caller.
                JSONArray jsonArray =  result.getJSONArray("Data");
                ArrayList<CommonAdver> Advers = (ArrayList<CommonAdver>) JsonHelper.getList(
                        jsonArray, CommonAdver.class
                );
                // clear followed by addAll replaces the whole list, and a null result leaves the
                // current rows untouched.
                if (Advers != null) {
                    mAdapter.clear();
                    mAdapter.addAll(Advers);
                }
                break;
        }
    }

    @Override
    public void onFailure(JSONObject result, int requestTag) throws JSONException {
        super.onFailure(result, requestTag);
        switch (requestTag){
            case TAG_GET_AD_DATA:
                if (result != null && result.has("Message") && result.optString("Message") != null){
                    Toast.makeText(this, result.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
