/*
 * Shows one supplier's recommended goods as a paged, searchable list, with quantity controls on
 * each row. bindData registers for search events and builds the row adapter, footer and empty
 * header. When the host intent has an "sGuid" extra, it also asks for provider info, and that
 * reply stores the supplier code in sCode and requests page 0. Every server reply comes back
 * through OnResponse or the failure callbacks, told apart by the three TAG constants: a first page
 * replaces the list and a later page is appended. pageIndex and totalPage are shared by the footer
 * tap, the two loaders and the failure handlers.
 */
package com.evdatix.shop.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatix.shop.R;
import com.evdatix.shop.app.api.ApiImpl;
import com.evdatix.shop.app.domain.ProductModelForProvider;
import com.evdatix.shop.app.domain.Provider;
import com.evdatix.shop.app.event.shop.SearchInProviderEvent;
import com.evdatix.shop.app.ui.activity.ActivityComProvider;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.OnResponseListener;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderListFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentProviderTJGoodsEntry extends StickHeaderListFragment implements OnResponseListener {
    private ActivityComProvider mActivity;

    /**
     * Stays empty until the provider-info reply sets it, so a search made before then sends an
     * empty SupplierCode.
     */
    private String sCode = "";
    private ApiImpl mApiImpl = new ApiImpl(getContext());

    /**
     * Zero-based index of the page last requested. A failed later-page request steps it back so
     * the next footer tap retries the same page.
     */
    private int pageIndex = 0;
    /**
     * Number of pages, worked out from the Count of the most recent first-page reply.
     */
    private int totalPage = 0;
    private int count = 0;
    /**
     * Sent as keyWord with every product request and replaced by each search event.
     */
    private String strKeyWord = "";
    /**
     * Original footer text, captured in bindData so a new search can put it back after the "all
     * loaded" text was shown.
     */
    private CharSequence moreText;

    private List<ProductModelForProvider> mList = new ArrayList<>();

    private QuickAdapter<ProductModelForProvider> mAdapter;
    private TextView textMore;
    private View footerView;
    private View emptyView;

    /**
     * Each request passes one of these tags to ApiImpl, and the callbacks get it back to decide
     * how to handle the reply.
     */
    protected static final int TAG_GET_PROVIDER_INFO = 1;
    protected static final int TAG_GET_PROVIDER_PRODUCT_LIST = 2;
    protected static final int TAG_GET_PROVIDER_PRODUCT_LIST_MORE = 3;

    public FragmentProviderTJGoodsEntry() {
    }

    public static FragmentProviderTJGoodsEntry newInstance() {
        FragmentProviderTJGoodsEntry adf = new FragmentProviderTJGoodsEntry();
        return adf;
    }

    public static FragmentProviderTJGoodsEntry newInstance(String title) {
        FragmentProviderTJGoodsEntry adf = new FragmentProviderTJGoodsEntry();
        adf.setTitle(title);
        return adf;
    }

    @Override
    public void onStart(int tag) {

    }

    @Override
    public void onFinish(int tag) {

    }

    @Override
    public void OnResponse(JSONObject result, int tag, Object data) throws JSONException {

        // Branches on the tag of the finished request. A tag with no case is ignored.
        switch (tag) {
            case TAG_GET_PROVIDER_INFO:
                // Only the first provider in Data is used. An empty list or a null supplier code
                // stops here, and no product request is made.
                JSONArray dataInfoArray = result.getJSONArray("Data");
                List<Provider> lstData = JsonHelper.getList(dataInfoArray, Provider.class);
                if (lstData == null || lstData.size() == 0)
                    return;
                Provider currentProvider = lstData.get(0);
                if (currentProvider.getStrSupplierCode() != null) {
                    sCode = currentProvider.getStrSupplierCode();
                    getProductData(sCode);
                }
                break;
            case TAG_GET_PROVIDER_PRODUCT_LIST:
                // Count is the total number of goods across all pages, ten per page.
                count = result.optInt("Count");
                // Rounds up to whole pages: Count 25 gives 2 and then 3, Count 20 gives 2, and
                // Count 0 gives 0.
                if (count % 10 == 0) {
                    totalPage = count / 10;
                } else {
                    totalPage = count / 10;
                    totalPage++;
                }

                JSONArray dataArray = result.getJSONArray("Data");
                List<ProductModelForProvider> lst = JsonHelper.getList(dataArray, ProductModelForProvider.class);

                // A null parse result leaves the list, footer and empty header as they were.
                if (lst != null) {
                    if (lst.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        footerView.setVisibility(View.GONE);
                        // An empty result attaches the header again if earlier results detached it.
                        getScrollView().removeHeaderView(emptyView);
                        getScrollView().addHeaderView(emptyView);
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        getScrollView().removeHeaderView(emptyView);
                    }
                    // A first-page reply always replaces what is shown, so a new search does not
                    // mix with earlier results.
                    mAdapter.clear();
                    mAdapter.addAll(lst);

                    mAdapter.notifyDataSetInvalidated();
                }
                break;
            case TAG_GET_PROVIDER_PRODUCT_LIST_MORE:
                JSONArray dataMoreArray = result.getJSONArray("Data");
                List<ProductModelForProvider> listData = JsonHelper.getList(dataMoreArray, ProductModelForProvider.class);
                if (listData != null) {
                    // The footer tap has already advanced pageIndex to the page this reply holds.
                    // With Count 25 (three pages), the reply for page 2 switches the footer to the
                    // "all loaded" text.
                    if (pageIndex >= totalPage - 1) {
                        textMore.setText("全部数据加载完毕");
                    }
                    mAdapter.addAll(listData);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFailure(JSONObject result, int tag) throws JSONException {
        // Undoes the footer tap's increment so the same page is requested again. The guard keeps
        // pageIndex from going below zero.
        if (tag == TAG_GET_PROVIDER_PRODUCT_LIST_MORE && pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void onFailure(int tag) {
        switch (tag) {
            case TAG_GET_PROVIDER_PRODUCT_LIST:
                // A failed first page only shows a toast, and the list keeps its previous
                // contents.
                MyToast.showShort("数据加载失败");
                break;
            case TAG_GET_PROVIDER_PRODUCT_LIST_MORE:
                if (pageIndex > 0) {
                    pageIndex--;
                }
                break;
        }
    }

    @Override
    public void onError(int tag) {
        // This error is handled by opening the login screen and closing the host activity. It is
        // skipped when the fragment is no longer attached.
        if (getActivity() == null) return;
        startActivity(new Intent(getContext(), ActivityLogin.class));
        getActivity().finish();
    }

    public void getProductData(String code) {
        // Always restarts at page 0, so the TAG_GET_PROVIDER_PRODUCT_LIST reply replaces the list.
        pageIndex = 0;
        RequestParams params = new RequestParams();
        params.put("keyWord", strKeyWord);
        params.put("AreaCode", Global.getUser().getStrAreaCode());
        params.put("PageIndex", pageIndex);
        params.put("SupplierCode", code);
        mApiImpl.getCommonListData("api/GroupBuy/GetSupplierTJGoodsList",
                params, TAG_GET_PROVIDER_PRODUCT_LIST);

    }

    public void getProductDataMore(String code) {
        // Extra stop for when pageIndex has reached the page count. The footer tap already stops
        // one page earlier.
        if (pageIndex == totalPage)
            return;
        RequestParams params = new RequestParams();
        params.put("keyWord", strKeyWord);
        params.put("AreaCode", Global.getUser().getStrAreaCode());
        params.put("PageIndex", pageIndex);
        params.put("SupplierCode", code);

        mApiImpl.getCommonListData("api/GroupBuy/GetSupplierTJGoodsList",
                params, TAG_GET_PROVIDER_PRODUCT_LIST_MORE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindData() {
        // Registered here and unregistered in onDestroy, so search events reach only a fragment
        // that has been bound.
        EventBus.getDefault().register(this);
        mApiImpl.setOnResponseListener(this);
        mActivity = (ActivityComProvider) getActivity();
        // The "sGuid" extra is sent as supplierCode. Without it, no request is made and the empty
        // header stays in place.
        Bundle bundle = getActivity().getIntent().getExtras();
        RequestParams params = new RequestParams();
        if (bundle != null && bundle.getString("sGuid") != null) {
            params.put("supplierCode", bundle.getString("sGuid"));
            mApiImpl.getProviderInfo(params, TAG_GET_PROVIDER_INFO);
        }

        // convert runs each time a row is bound to an item, so every listener and the nested
        // promotion adapter are set up again for the item now in that row.
        final QuickAdapter quickAdapter = new QuickAdapter<ProductModelForProvider>(getActivity(), R.layout.item_search_goods_recycle) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final ProductModelForProvider item) {
                Picasso.with(getContext())
                        .load(item.getStrPhotoUrl())
                        .config(Bitmap.Config.RGB_565)
                        .transform(new CropSquareTransformation())
                        .placeholder(R.drawable.icon_product_default)
                        .into((ImageView) helper.getView(R.id.goods_img));
                helper.setText(R.id.goods_name, item.getStrName());
                helper.setText(R.id.goods_provider, item.getStrSupplierName());
                helper.setText(R.id.goods_item_standard, item.getStrGG());
                helper.setText(R.id.goods_item_price, item.getMoney_1());
                helper.setText(R.id.goods_item_start_count, item.getnMinOrder());
                // The quantity field starts at the minimum order, or at 1 when none is given.
                helper.setText(R.id.goods_item_count, item.getnMinOrder() != null ? item.getnMinOrder() : "1");
                // The row's quantity view, read and written by the plus and minus closures below.
                final CarNumberView mCount = helper.getView(R.id.goods_item_count);

                helper.setOnClickListener(R.id.btn_add_car, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping add-to-cart here only plays a zoom animation on the button.
                        YoYo.with(Techniques.ZoomIn)
                                .duration(500)
                                .playOn(helper.getView(R.id.btn_add_car));
                    }
                });

                helper.setOnClickListener(R.id.goods_add_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //此处加商品购买数量进行加减操作
                        int count = Integer.valueOf(mCount.getText().toString());
                        // There is no upper limit: each tap adds one to the value now shown.
                        ++count;
                        mCount.setText(String.valueOf(count));
                    }
                });
                helper.setOnClickListener(R.id.goods_cut_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //此处减商品购买数量进行加减操作
                        int count = Integer.valueOf(mCount.getText().toString());
                        // With a minimum order of 5, a shown quantity of 5 brings up the toast and
                        // stays unchanged, while 6 drops to 5. Without a minimum order, the count
                        // stops silently at 1.
                        if (item.getnMinOrder() != null) {
                            if (count <= Integer.valueOf(item.getnMinOrder())) {
                                Toast.makeText(getActivity(), "该商品最少" + item.getnMinOrder() + "件起订", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            if (count <= 1)
                                return;
                        }
                        --count;
                        mCount.setText(String.valueOf(count));
                    }
                });
                //显示商品活动标签
                if (!item.getPromotionIcon().equals("")) {
                    String sPromotion = item.getPromotionIcon();
                    if (sPromotion.contains("活动")) {
                        helper.setVisible(R.id.icon_common_hd, true);
                    } else {
                        helper.setVisible(R.id.icon_common_hd, false);
                    }
                    if (sPromotion.contains("满返")) {
                        helper.setVisible(R.id.icon_common_mf, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mf, false);
                    }
                    if (sPromotion.contains("满减")) {
                        helper.setVisible(R.id.icon_common_mj, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mj, false);
                    }
                    if (sPromotion.contains("买赠")) {
                        helper.setVisible(R.id.icon_common_mz, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mz, false);
                    }
                    if (sPromotion.contains("秒杀")) {
                        helper.setVisible(R.id.icon_common_ms, true);
                    } else {
                        helper.setVisible(R.id.icon_common_ms, false);
                    }
                    if (sPromotion.contains("特价")) {
                        helper.setVisible(R.id.icon_common_tj, true);
                    } else {
                        helper.setVisible(R.id.icon_common_tj, false);
                    }
                    if (sPromotion.contains("拼货")) {
                        helper.setVisible(R.id.icon_common_ph, true);
                    } else {
                        helper.setVisible(R.id.icon_common_ph, false);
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
                //设置内嵌列表显示促销信息，促销备注以"|"分隔
                List<String> promotionInfo = new ArrayList<>();
                try {
                    // Splits the remarks on "|". StringTokenizer skips empty pieces, so "A:1||B:2"
                    // gives two rows. If tokenizing throws, the rows collected so far are kept.
                    StringTokenizer fenci = new StringTokenizer(item.getPromotionRemarks(), "|");
                    while (fenci.hasMoreTokens()) {
                        promotionInfo.add(fenci.nextToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                QuickAdapter currentQuickAdapter = new QuickAdapter<String>(getActivity(), R.layout.item_goods_promotion_info, promotionInfo) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, String item) {
                        try {
                            // The mark is the text before the first colon, and the remark is the
                            // text after it. "A:B" gives "A" and "B", while "A:B:C"
                            // gives "A" and "B:C". With no colon, substring(0, -1) throws, so
                            // the row shows no mark and the whole text as remark.
                            helper.setText(R.id.mark, item.substring(0, item.indexOf(":")));
                            helper.setText(R.id.remark, item.substring(item.indexOf(":") + 1, item.length()));
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                            helper.setText(R.id.mark, "");
                            helper.setText(R.id.remark, item);
                        }
                    }
                };
                // Each row gets its own nested list, built from that item's remarks.
                helper.setAdapter(R.id.list_promotion, currentQuickAdapter);
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击跳转到商品详情页面，并传入商品guid数据
                        Bundle bundle = new Bundle();
                        bundle.putString("guid", item.getStrGuid());
                        // A runVersion of 30 opens the supplier goods detail. Every other value,
                        // including 40 and 10, opens the shop goods detail. Both get the goods
                        // guid under "guid".
                        if (Global.getUser().getRunVersion() == 30) {
                            Intent intent = new Intent(getContext(), ActivitySupplierGoodsInfo.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (Global.getUser().getRunVersion() == 40) {
                            Intent intent = new Intent(getContext(), ActivityShopGoodsInfo.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (Global.getUser().getRunVersion() == 10) {
                            Intent intent = new Intent(getContext(), ActivityShopGoodsInfo.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), ActivityShopGoodsInfo.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });

            }
        };

        mAdapter = quickAdapter;
        // Inflated with no parent. It is attached to the list below with addFooterView.
        footerView =
                LayoutInflater.from(getContext()).inflate(R.layout.footer_click_load_more, null);
        textMore = (TextView) footerView.findViewById(R.id.text_more);
        moreText = textMore.getText();
        emptyView =
                LayoutInflater.from(getContext()).inflate(R.layout.custom_provider_empty_view, null);
        // The empty header is added up front so the list shows it before any reply arrives.
        // First-page replies then remove it or add it again.
        getScrollView().addHeaderView(emptyView);
        getScrollView().addFooterView(footerView);
        getScrollView().setHeaderDividersEnabled(false);
        getScrollView().setFooterDividersEnabled(false);
        // Headers and footers are added before setAdapter, which older ListView versions require.
        getScrollView().setAdapter(mAdapter);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the last counted page is already loaded, tapping the footer only shows the
                // "all loaded" text.
                if (pageIndex >= totalPage - 1) {
                    textMore.setText("全部数据加载完毕");
                    return;
                }
                // Advances before the request is sent. The failure callbacks undo this if the
                // request fails.
                pageIndex++;
                getProductDataMore(sCode);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doSearchInProvider(SearchInProviderEvent event) {
        // A new search resets the keyword, the page and the footer text, then reloads page 0 for
        // the current sCode.
        if (event != null) {
            strKeyWord = event.getKeyword();
            pageIndex = 0;
            textMore.setText(moreText);
            mList.clear();
            getProductData(sCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in bindData, so a destroyed fragment gets no more search
        // events.
        EventBus.getDefault().unregister(this);
    }
}
