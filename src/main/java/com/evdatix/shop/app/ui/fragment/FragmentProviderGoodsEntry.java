/*
 * Shows one supplier's goods as a paged, searchable list with a tap-to-load-more footer. bindData
 * builds the list and, when the host intent carries sGuid, asks for provider info. That reply sets
 * sCode and triggers the first product page, whose Count sets totalPage. Footer clicks raise
 * pageIndex and fetch further pages, which are appended to the list, and a failed page fetch rolls
 * pageIndex back. All replies arrive through the shared OnResponseListener callbacks, told apart
 * by the request-code constants; a search event resets paging and reloads page zero with the new
 * keyword.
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
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentProviderGoodsEntry extends StickHeaderListFragment implements OnResponseListener {

    private View footerView;
    /**
     * Request codes passed to ApiImpl and echoed back to the callbacks, so one listener can tell
     * the provider lookup, the first page and later pages apart.
     */
    protected static final int TAG_GET_PROVIDER_INFO = 1;
    protected static final int TAG_GET_PROVIDER_PRODUCT_LIST = 2;
    protected static final int TAG_GET_PROVIDER_PRODUCT_LIST_MORE = 3;
    private ActivityComProvider mActivity;
    /**
     * Supplier code taken from the provider-info reply; it stays empty until that reply arrives,
     * so earlier product requests send an empty SupplierCode.
     */
    private String sCode = "";
    private ApiImpl mApiImpl = new ApiImpl(getContext());
    private TextView textMore;
    private QuickAdapter<ProductModelForProvider> mAdapter;
    private View emptyView;
    /**
     * Zero-based index of the last page requested; the footer raises it before a "more" request
     * and the failure callbacks lower it again.
     */
    private int pageIndex = 0;
    /**
     * Number of ten-item pages, computed from the Count of the first-page reply; it stays 0 until
     * that reply arrives.
     */
    private int totalPage = 0;
    private int count = 0;
    private String strKeyWord = "";
    /**
     * Footer text as inflated, kept so a new search can restore it after the finished text has
     * replaced it.
     */
    private CharSequence moreText;

    private List<ProductModelForProvider> mList = new ArrayList<>();

    /**
     * Opens the login screen and closes the host activity; the null check skips this when the
     * fragment is no longer attached.
     */
    @Override
    public void onError(int requestCode) {
        if (getActivity() == null) return;
        startActivity(new Intent(getContext(), ActivityLogin.class));
        getActivity().finish();
    }

    /**
     * A failed "more" request undoes the footer's increment so the next click asks for the same
     * page again: with pageIndex 2 after the click, a failure returns it to 1 and the next click
     * resends PageIndex 2.
     */
    @Override
    public void onFailure(JSONObject response, int requestCode) throws JSONException {
        if (requestCode == TAG_GET_PROVIDER_PRODUCT_LIST_MORE && pageIndex > 0) {
            pageIndex--;
        }
    }

    /**
     * A failed first page only shows a short toast and leaves the list as it was; a failed "more"
     * request rolls pageIndex back as in the JSON variant.
     */
    @Override
    public void onFailure(int requestCode) {
        if (requestCode == TAG_GET_PROVIDER_PRODUCT_LIST) {
            MyToast.showShort("数据加载失败");
        } else if (requestCode == TAG_GET_PROVIDER_PRODUCT_LIST_MORE && pageIndex > 0) {
            pageIndex--;
        }
    }


    public static FragmentProviderGoodsEntry newInstance() {
        return new FragmentProviderGoodsEntry();
    }

    public static FragmentProviderGoodsEntry newInstance(String title) {
        FragmentProviderGoodsEntry f = new FragmentProviderGoodsEntry();
        f.setTitle(title);
        return f;
    }

    /**
     * Runs the next step of the load chain by request code: the provider reply starts the first
     * page, the first page replaces the list, and later pages are appended.
     */
    @Override
    public void OnResponse(JSONObject response, int requestCode, Object extra)
            throws JSONException {
        switch (requestCode) {
            case TAG_GET_PROVIDER_INFO: {
                // Only the first Provider in Data is used; an empty list or a null supplier code
                // ends the chain here, so no products are requested.
                List<Provider> list = JsonHelper.getList(response.getJSONArray("Data"), Provider.class);
                if (list == null || list.size() == 0) {
                    return;
                }
                Provider provider = list.get(0);
                if (provider.getStrSupplierCode() == null) {
                    return;
                }
                sCode = provider.getStrSupplierCode();
                getProductData(sCode);
            }

            break;
            case TAG_GET_PROVIDER_PRODUCT_LIST: {
                count = response.optInt("Count");
                // Rounds up to whole pages of ten: Count 25 gives 25 / 10 + 1 = 3 pages, Count 20
                // gives 2, and Count 0 gives 0.
                totalPage = count % 10 == 0 ? count / 10 : (count / 10 + 1);
                List<ProductModelForProvider> list = JsonHelper.getList(response.getJSONArray("Data"), ProductModelForProvider.class);
                if (list != null) {

                    if (list.size() == 0) {
                        // An empty first page hides the footer and shows the empty header;
                        // removing it first keeps the header from being added twice when it is
                        // already in the list.
                        footerView.setVisibility(View.GONE);
                        getScrollView().removeHeaderView(emptyView);
                        getScrollView().addHeaderView(emptyView);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // A non-empty page drops the empty header; an empty result adds it back.
                        getScrollView().removeHeaderView(emptyView);
                    }
                    // The first page replaces whatever is shown, which is what lets a new search
                    // discard the previous keyword's results.
                    mAdapter.clear();
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetInvalidated();

                }
            }

            break;
            case TAG_GET_PROVIDER_PRODUCT_LIST_MORE: {

                List<ProductModelForProvider> list = JsonHelper.getList(response.getJSONArray("Data"), ProductModelForProvider.class);
                if (list != null) {
                    // Runs after the footer has raised pageIndex, so with totalPage 3 the reply
                    // for pageIndex 2 is the last page and switches the footer to the finished
                    // text.
                    if (pageIndex >= totalPage - 1) {
                        textMore.setText("全部数据加载完毕");
                    }
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }

            }
            break;
        }

    }

    @Override
    public void onStart(int requestCode) {

    }

    @Override
    public void onFinish(int requestCode) {

    }

    /**
     * Always asks for page zero with the current keyword and the user's area code, and tags the
     * request so the reply replaces the list rather than appending to it.
     */
    public void getProductData(String StrSupplierCode) {
        pageIndex = 0;

        RequestParams requestParams = new RequestParams();

        requestParams.put("keyWord", strKeyWord);
        requestParams.put("AreaCode", Global.getUser().getStrAreaCode());
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("SupplierCode", StrSupplierCode);
        mApiImpl.getCommonListData("api/GroupBuy/GetSupplierGoodsList", requestParams,
                TAG_GET_PROVIDER_PRODUCT_LIST);


    }

    /**
     * Sends the pageIndex the footer has already raised and tags the request so the reply is
     * appended; the guard sends nothing once pageIndex equals totalPage.
     */
    public void getProductDataMore(String StrSupplierCode) {
        if (pageIndex == totalPage) {
            return;
        }

        RequestParams requestParams = new RequestParams();

        requestParams.put("keyWord", strKeyWord);
        requestParams.put("AreaCode", Global.getUser().getStrAreaCode());
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("SupplierCode", StrSupplierCode);

        mApiImpl.getCommonListData("api/GroupBuy/GetSupplierGoodsList", requestParams,
                TAG_GET_PROVIDER_PRODUCT_LIST_MORE);

    }


    /**
     * Wires the fragment up: registers for search events, becomes ApiImpl's listener, starts the
     * provider lookup, then builds the adapter and the list's header and footer.
     */
    @Override
    public void bindData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mApiImpl.setOnResponseListener(this);
        mActivity = (ActivityComProvider) getActivity();
        Bundle bundle = getActivity().getIntent().getExtras();
        RequestParams requestParams = new RequestParams();

        // Without an sGuid extra no request is sent, and the list keeps only the empty header
        // added below.
        if (bundle != null && (bundle.getString("sGuid") != null)) {
            requestParams.put("supplierCode",
                    bundle.getString("sGuid"));
            mApiImpl.getProviderInfo(requestParams,
                    TAG_GET_PROVIDER_INFO);
        }


        // Each row shows one product and keeps a local quantity counter; the counter's value is
        // not sent anywhere from this code.
        mAdapter = new QuickAdapter<ProductModelForProvider>(getActivity(),
                R.layout.item_search_goods_recycle) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final ProductModelForProvider item) {
                // The photo is decoded as RGB_565, two bytes per pixel instead of four, and passed
                // through CropSquareTransformation before it reaches goods_img.
                Picasso.with(getContext())
                        .load(item.getStrPhotoUrl())
                        .config(Bitmap.Config.RGB_565)
                        .transform(new CropSquareTransformation())
                        .into((ImageView) helper.getView(R.id.goods_img));
                helper.setText(R.id.goods_name, item.getStrName());
                helper.setText(R.id.goods_provider, item.getStrSupplierName());
                helper.setText(R.id.goods_item_standard, item.getStrGG());
                helper.setText(R.id.goods_item_price, item.getMoney_1());
                helper.setText(R.id.goods_item_start_count, item.getnMinOrder());
                // The quantity starts at the minimum order when one is given, otherwise at "1".
                helper.setText(R.id.goods_item_count, item.getnMinOrder() != null ? item.getnMinOrder() : "1");

                final CarNumberView mCount = (CarNumberView) helper.getView(R.id.goods_item_count);


                // This button only plays a 500 ms ZoomIn animation on itself.
                helper.setOnClickListener(R.id.btn_add_car, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YoYo.with(Techniques.ZoomIn)
                                .duration(500)
                                .playOn(helper.getView(R.id.btn_add_car));
                    }
                });
                // Reads the number currently shown in the counter and shows it plus one; no upper
                // limit is applied.
                helper.setOnClickListener(R.id.goods_add_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int temp = Integer.valueOf(mCount.getText().toString());
                        int count = temp + 1;
                        mCount.setText(String.valueOf(count));
                    }
                });

                // The counter never goes below the minimum order: with a minimum of "5" and 5
                // shown, a toast appears and the value stays; with no minimum it stops at 1.
                helper.setOnClickListener(R.id.goods_cut_btn, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int temp = Integer.valueOf(mCount.getText().toString());
                        if (item.getnMinOrder() != null) {
                            if (temp <= Integer.valueOf(item.getnMinOrder()).intValue()) {
                                Toast.makeText(getActivity(), "该商品最少" + item.getnMinOrder() + "件起订", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            if (temp <= 1) {
                                return;
                            }
                        }
                        int count = temp - 1;
                        mCount.setText(String.valueOf(count));

                    }
                });
                // Each of the seven icons is set in both branches, visible only when its keyword
                // occurs in the icon string, so a reused row view keeps no icon from a previous
                // item.
                if (!item.getPromotionIcon().equals("")) {
                    String tmpd = item.getPromotionIcon();
                    if (tmpd.contains("活动")) {
                        helper.setVisible(R.id.icon_common_hd, true);
                    } else {
                        helper.setVisible(R.id.icon_common_hd, false);
                    }
                    if (tmpd.contains("满返")) {
                        helper.setVisible(R.id.icon_common_mf, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mf, false);
                    }
                    if (tmpd.contains("满减")) {
                        helper.setVisible(R.id.icon_common_mj, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mj, false);
                    }
                    if (tmpd.contains("买赠")) {
                        helper.setVisible(R.id.icon_common_mz, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mz, false);
                    }
                    if (tmpd.contains("秒杀")) {
                        helper.setVisible(R.id.icon_common_ms, true);
                    } else {
                        helper.setVisible(R.id.icon_common_ms, false);
                    }
                    if (tmpd.contains("特价")) {
                        helper.setVisible(R.id.icon_common_tj, true);
                    } else {
                        helper.setVisible(R.id.icon_common_tj, false);
                    }
                    if (tmpd.contains("拼货")) {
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
                // Remarks are split on "|" into one entry per promotion line; "a:1|b:2" gives two
                // entries, StringTokenizer skips empty pieces, and a null remarks string throws
                // here and leaves the list empty.
                List<String> tmpList = new ArrayList<>();
                try {
                    StringTokenizer st = new StringTokenizer(item.getPromotionRemarks(), "|");
                    while (st.hasMoreTokens()) {
                        tmpList.add(st.nextToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.setAdapter(R.id.list_promotion, new QuickAdapter<String>(getActivity(),
                        R.layout.item_goods_promotion_info, tmpList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, String string) {
                        try {
                            // The mark runs up to the first colon and the remark starts after it.
                            // "a:b:c" gives mark "a" and remark "b:c". An entry with no colon
                            // throws on the first substring and shows no mark and the whole entry.
                            helper.setText(R.id.mark, string.substring(0, string.indexOf(":")));
                            helper.setText(R.id.remark, string.substring(string.indexOf(":") + 1, string.length()));
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                            helper.setText(R.id.mark, "");
                            helper.setText(R.id.remark, string);
                        }
                    }
                });
                // Opens the goods detail screen with the item's guid; run version 30 opens the
                // supplier detail screen and every other value opens the shop detail screen.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("guid", item.getStrGuid());
                        if (Global.getUser().getRunVersion()==30) {
                            Intent it = new Intent(getContext(),ActivitySupplierGoodsInfo.class);
                            it.putExtras(bundle);
                            startActivity(it);
                        } else if (Global.getUser().getRunVersion() == 40) {
                            Intent it = new Intent(getContext(), ActivityShopGoodsInfo.class);
                            it.putExtras(bundle);
                            startActivity(it);
                        } else if (Global.getUser().getRunVersion() == 10) {
                            Intent it = new Intent(getContext(), ActivityShopGoodsInfo.class);
                            it.putExtras(bundle);
                            startActivity(it);
                        }else {
                            Intent it = new Intent(getContext(),ActivityShopGoodsInfo.class);
                            it.putExtras(bundle);
                            startActivity(it);
                        }
                    }
                });
            }

        };

        // Inflated without a parent because the list attaches it as a footer below.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_click_load_more, null);

        textMore = (TextView) footerView.findViewById(R.id.text_more);
        moreText = textMore.getText();

        // The empty view is added as a header at start, so it shows until the first page arrives;
        // the first-page handler later removes it or adds it back.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.custom_provider_empty_view, null);

        // Header and footer dividers are turned off so no divider lines appear around these two
        // extra views.
        getScrollView().addHeaderView(emptyView);
        getScrollView().addFooterView(footerView);
        getScrollView().setHeaderDividersEnabled(false);
        getScrollView().setFooterDividersEnabled(false);
        getScrollView().setAdapter(mAdapter);

        // Clicks past the last page only set the finished text; otherwise they raise pageIndex and
        // request that page.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageIndex is zero-based and raised before each "more" request, so with totalPage
                // 3 the footer sends PageIndex 1 and 2. After that, clicks only show the finished
                // text and send nothing.
                if (pageIndex >= totalPage - 1) {
                    textMore.setText("全部数据加载完毕");
                    return;
                } else {
                    pageIndex++;
                    getProductDataMore(sCode);
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it can touch the footer text directly; it restores the saved
     * footer text and reloads page zero with the new keyword through getProductData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doSearchInProvider(SearchInProviderEvent searchInProviderEvent) {

        if (searchInProviderEvent != null) {
            strKeyWord = searchInProviderEvent.getKeyword();
            pageIndex = 0;
            textMore.setText(moreText);
            mList.clear();
            // Uses whatever sCode holds at this moment, which is empty if the provider lookup has
            // not yet replied.
            getProductData(sCode);
        }
    }

    /**
     * Unregistering here matches the registration in bindData, so later search events are no
     * longer delivered to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
