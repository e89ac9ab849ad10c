/*
 * Lists the user's favourite products, fetched page by page from the server, and lets the user
 * open a product or, after confirming, remove it from favourites. initView builds a QuickAdapter
 * that fills each row, then schedules the first refresh 500 ms later. Server replies come back
 * through OnResponse and onFailure, told apart by the TAG constants. A refresh replaces the rows,
 * a load-more reply appends them, and a successful delete starts a fresh refresh from page 0.
 */
package com.evdatix.shop.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.ConfirmDialog;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserLoveList extends BaseActivity {

    protected static final int TAG_REFRESH = 2;

    protected static final int TAG_LOAD_MORE = 3;

    protected static final int TAG_DELET_FAVORITES = 1;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.list)
    MultiStateListView mListView;
    private QuickAdapter<ProductModel> mAdapter;

    /**
     * Zero-based page sent with the request; startRefresh always resets it to 0.
     */
    private int pageIndex = 0;

    /**
     * Rows per page; used in the request and to derive totalPage from Count.
     */
    private int pageSize = 10;

    /**
     * Total favourites reported in the Count field of the last refresh reply.
     */
    private int count = 0;

    private int totalPage = 0;
    /**
     * Created on the first cancel tap and reused for every row. Its listeners are replaced on each
     * tap, so they act on the row tapped last.
     */
    private ConfirmDialog mConfirmDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_love);

        // MultiStateListView shows these layouts in place of the list for its empty and error
        // states.
        mListView.setEmptyView(R.layout.custom_empty_love_view);
        mListView.setErrorView(R.layout.custom_error_view);
        mAdapter = new QuickAdapter<ProductModel>(this, R.layout.item_user_love) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ProductModel item) {
                // An nNum of "0" shows the img_has_down marker and any other value hides it. A
                // null nNum leaves the view as it was in the reused row.
                if (item.getnNum() != null) {
                    if (item.getnNum().equals("0")) {
                        helper.getView(R.id.img_has_down).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.img_has_down).setVisibility(View.GONE);
                    }
                }
                if (item.getStrName() != null) {
                    helper.setText(R.id.goods_name, item.getStrName());
                }
                ImageView goodsImg = helper.getView(R.id.goods_img);
                // Loads the photo as a square RGB_565 bitmap, which uses two bytes per pixel and
                // has no alpha. The default product icon shows while the image loads and on error.
                if (item.getStrPhotoUrl() != null) {
                    Picasso.with(getApplicationContext())
                            .load(item.getStrPhotoUrl())
                            .config(Bitmap.Config.RGB_565)
                            .transform(new CropSquareTransformation()).placeholder(R.drawable.icon_product_default)
                            .error(R.drawable.icon_product_default).into(goodsImg);
                }
                // The price is shown as String.valueOf produces it, with no formatting.
                helper.setText(R.id.goods_item_price, String.valueOf(item.getfMoney()));

                helper.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mConfirmDialog == null){
                            mConfirmDialog = new ConfirmDialog(ActivityUserLoveList.this, "取消收藏", "您确定要从收藏夹移除该件商品吗？");
                        }
                        // The positive handler captures this row's item, so confirming removes the
                        // product whose cancel button opened the dialog. The result arrives in
                        // OnResponse or onFailure under TAG_DELET_FAVORITES.
                        mConfirmDialog.setOnPositiveClickListener(new ConfirmDialog.OnPositiveClickListener() {
                            @Override
                            public void onClick(View v) {
                          RequestParams params = new RequestParams();
                          params.put("strGuid", item.getStrGuid());
                          params.put("user", Global.getUser().getStrAccount());
                          getApiEngine().deleteFavorites(params, TAG_DELET_FAVORITES);
                            }
                        });
                        mConfirmDialog.setOnNegativeClickListener(new ConfirmDialog.OnNegativeClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checked first so a tap on a dialog that is already dismissed
                                // does nothing.
                                if(mConfirmDialog.isShowing()){
                                    mConfirmDialog.dismiss();
                                }
                            }
                        });
                        mConfirmDialog.show();
                    }
                });



                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("guid", item.getStrGuid());
                        bundle.putString("way", "4");
                        // Only run version 30 opens ActivitySupplierGoodsInfo; every other value,
                        // including 40 and 10, opens ActivityShopGoodsInfo. Both get the product
                        // guid and way "4" in the bundle.
                        if (Global.getUser().getRunVersion() == 40) {
                            forward(ActivityShopGoodsInfo.class, bundle);
                        } else if (Global.getUser().getRunVersion() == 30) {
                            forward(ActivitySupplierGoodsInfo.class, bundle);
                        } else if (Global.getUser().getRunVersion() == 10) {
                            forward(ActivityShopGoodsInfo.class, bundle);
                        } else {
                            forward(ActivityShopGoodsInfo.class, bundle);
                        }
                    }
                });

                //显示图标
                if (!item.getPromotionIcon().equals("")) {
                    String pro_icon = item.getPromotionIcon();
                    if (pro_icon.contains("活动")) {
                        helper.setVisible(R.id.icon_common_hd, true);
                    } else {
                        helper.setVisible(R.id.icon_common_hd, false);
                    }
                    if (pro_icon.contains("满返")) {
                        helper.setVisible(R.id.icon_common_mf, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mf, false);
                    }
                    if (pro_icon.contains("满减")) {
                        helper.setVisible(R.id.icon_common_mj, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mj, false);
                    }

                    if (pro_icon.contains("买赠")) {
                        helper.setVisible(R.id.icon_common_mz, true );
                    }else {
                        helper.setVisible(R.id.icon_common_mz, false );
                    }
                   if (pro_icon.contains("秒杀")) {
                        helper.setVisible(R.id.icon_common_ms,  true );
                    }else {
                       helper.setVisible(R.id.icon_common_ms, false );
                   }

                    if (pro_icon.contains("特价")) {
                        helper.setVisible(R.id.icon_common_tj,  true );
                    }else {
                        helper.setVisible(R.id.icon_common_tj,false );
                    }

                    if (pro_icon.contains("拼货")) {
                        helper.setVisible(R.id.icon_common_ph,  true );
                    }else {
                        helper.setVisible(R.id.icon_common_ph, false );
                    }

                } else {
                    helper.setVisible(R.id.icon_common_hd, false);
                    helper.setVisible(R.id.icon_common_mf, false);
                    helper.setVisible(R.id.icon_common_mj, false);
                    helper.setVisible(R.id.icon_common_mz, false);
                    helper.setVisible(R.id.icon_common_ms, false);
                    helper.setVisible(R.id.icon_common_tj, false);
                    helper.setVisible(R.id.icon_common_ph, false);
                }
            }
        };

        mListView.setAdapter(mAdapter);

        // Runs startRefresh once, 500 ms after initView, on the looper of the thread that created
        // the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, 500);


    }

    /**
     * Requests page 0 of the favourites list with the user's account; every other filter field is
     * sent empty. The reply reaches OnResponse or onFailure tagged TAG_REFRESH.
     */
    public void startRefresh() {
        RequestParams params = new RequestParams();
        pageIndex = 0;

        params.put("strAccount",Global.getUser().getStrAccount());
        params.put("strColumnCode","");
        params.put("strTypeCode","");
        params.put("strPPCode","");
        params.put("strKeyWord","");
        params.put("Sort","");
        params.put("AreaCode","");
        params.put("nPageIndex", pageIndex);
        params.put("nPageSize", pageSize);
        params.put("strSupplierCode","");
        params.put("otherArgs","");
        getApiEngine().postCommonListData("api/Goods/GetGoodsListOfFavorites", params, TAG_REFRESH);

    }

    @Override
    public void OnResponse(JSONObject jsonObject, int tag, Object extraData) throws JSONException {
        super.OnResponse(jsonObject, tag, extraData);
        switch (tag){
            case TAG_REFRESH:
                // count and totalPage change only when the reply carries Count; otherwise the
                // previous values stay.
                if (jsonObject.has("Count")) {
                    count = jsonObject.optInt("Count");
                    // Ceiling division: Count 25 with pageSize 10 leaves 5, not 0, so 25 / 10 + 1
                    // gives 3 pages. Count 20 gives exactly 2.
                    totalPage = (count % pageSize) == 0 ? (count / pageSize) : (count / pageSize + 1);
                }
                // getJSONArray throws JSONException when Data is missing, and the exception leaves
                // OnResponse with the rows unchanged.
                List<ProductModel> dataList = JsonHelper.getList(jsonObject.getJSONArray("Data"), ProductModel.class);
                if (dataList != null) {
                    // An empty page switches to the empty view. The adapter is still cleared
                    // below, so the old rows do not remain.
                    if (dataList.size() == 0) {
                        mListView.showEmptyView();
                    }
                    mAdapter.clear();
                    mAdapter.addAll(dataList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case TAG_LOAD_MORE:
                // Appends the next page after the rows already shown, without clearing them.
                ArrayList<ProductModel> nextList = JsonHelper.getList(jsonObject.getJSONArray("Data"), ProductModel.class);
                if (nextList != null) {
                    mAdapter.addAll(nextList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // The server's Message text is shown as a toast. The list is then reloaded from page 0
            // so the removed item no longer appears.
            case TAG_DELET_FAVORITES:
                if(jsonObject != null && jsonObject.optString("Message") != null){
                    Toast.makeText(this,jsonObject.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                startRefresh();
                break;
        }

    }

    public void getData(){

    }

    @Override
    public void onFailure(JSONObject jsonObject, int tag) throws JSONException {
        super.onFailure(jsonObject, tag);
        // Every failing request shows the same load-failure toast, and only when the reply has a
        // Message field. No state changes, so a failed refresh keeps the rows already shown.
        switch (tag){
            case TAG_DELET_FAVORITES:
                if(jsonObject != null && jsonObject.has("Message") && jsonObject.optString("Message") !=null){
                    Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case TAG_REFRESH:
                if(jsonObject != null && jsonObject.has("Message") && jsonObject.optString("Message") !=null){
                    Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case TAG_LOAD_MORE:
                if(jsonObject != null && jsonObject.has("Message") && jsonObject.optString("Message") !=null){
                    Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
