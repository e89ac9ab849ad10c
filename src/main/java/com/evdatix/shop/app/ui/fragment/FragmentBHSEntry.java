/*
 * Paged product list for one status: "1" for items in progress and "2" for items about to start.
 * bindData reads the status, sends the first getBHSProductList request tagged TAG_REFRESH, and
 * builds the adapter, a countdown header, an empty view and a click-to-load-more footer.
 * OnResponse uses the tag to tell the cases apart. A refresh replaces the list, works out
 * TotalPage from Count and starts the countdown from nTime, while a load-more appends its page. A
 * footer click advances pageIndex before requesting, and a failed load-more moves it back.
 */
package com.evdatix.shop.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatix.shop.R;
import com.evdatix.shop.app.api.ApiImpl;
import com.evdatix.shop.app.domain.MSItem;
import com.evdatix.shop.app.ui.activity.ActivityLogin;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.http.OnResponseListener;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.widget.MyTimeView;
import com.evdatix.shop.widget.sticky.viewpager.StickHeaderListFragment;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:. 显示 品牌闪购 列表页 <br>
 */

/**
 * @ClassName: FragmentBHSEntry
 * @Description: 进行中，即将开始两种状态的展示
 */

public class FragmentBHSEntry extends StickHeaderListFragment implements OnResponseListener {


    /**
     * Each request passes one of these tags, and the callbacks get it back to tell a first-page
     * refresh from an appended page.
     */
    protected static final int TAG_REFRESH = 1;
    protected static final int TAG_LOAD_MORE = 2;
    View headerView;
    View emptyView;
    private View footerView;
    private QuickAdapter<MSItem> mAdapter;
    private MyTimeView mCounter;                            //倒计时
    private TextView textMore;                              //加载更多
    /**
     * The response listener is attached only in bindData, so callbacks reach this fragment after
     * that.
     */
    private ApiImpl mApiImpl = new ApiImpl(getContext());   //接口
    /**
     * Zero-based page number: reset to 0 on refresh, raised by a footer click and lowered again
     * when a load-more fails.
     */
    private int pageIndex = 0;                              //页面下标
    /**
     * Sent as strStatus, and also chooses the header layout and how each item is bound.
     */
    private String status;                                  //状态值
    private String strType = "2";                           //传2，意即对返回对象分类并分组 - 固定值
    private String strSort = "1";                           //1:销量正序;2:销量倒序;3:價格正序;4:價格倒序
    private int count = 0;
    /**
     * Worked out on every refresh and compared with pageIndex to decide when the footer reports
     * that everything is loaded.
     */
    private int TotalPage = 0;                              //总页数
    /**
     * Cleared and refilled on refresh; it is also the list handed to the adapter's constructor.
     */
    private List<MSItem> data = new ArrayList<>();          //集合 - 存储fragment数据

    /**
     * 设置标题 以及状态
     *
     * @param title  标题
     * @param status 状态
     */
    public static FragmentBHSEntry newInstance(String title, String status) {
        FragmentBHSEntry fragment = new FragmentBHSEntry();
        // Kept both in the field and in the arguments; bindData reads the argument back and falls
        // back to this field.
        fragment.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        fragment.setTitle(title);
        return fragment;
    }

    public static FragmentBHSEntry newInstance() {
        // Leaves status null and sets no arguments.
        return new FragmentBHSEntry();
    }

    /**
     * 获取初始化数据
     */
    public void getInitData() {

        // A refresh always starts again from the first page, and OnResponse compares this value
        // with the new TotalPage.
        pageIndex = 0;

        RequestParams params = new RequestParams();
        // The area code comes from the globally stored user.
        params.put("strAreaCode", Global.getUser().getStrAreaCode());
        params.put("strType", strType);
        params.put("strStatus", status);
        params.put("nPageIndex", pageIndex);
        params.put("strSort", strSort);
        mApiImpl.getBHSProductList(params, TAG_REFRESH);
    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        RequestParams params = new RequestParams();
        params.put("strAreaCode", Global.getUser().getStrAreaCode());
        params.put("strType", strType);
        params.put("strStatus", status);
        // Same parameters as getInitData, but with pageIndex as the footer click has already
        // advanced it.
        params.put("nPageIndex", pageIndex);
        params.put("strSort", strSort);
        mApiImpl.getBHSProductList(params, TAG_LOAD_MORE);
    }

    @Override
    public void OnResponse(JSONObject content, int tag, Object extras) throws JSONException {
        switch (tag) {
            case TAG_REFRESH:
                count = content.optInt("Count");
                // Ten items per page, rounded up: Count 25 gives 3 pages and Count 30 gives 3.
                // Count 0 gives 0, so the reset pageIndex is already at or past the last page and
                // everything is marked as loaded.
                TotalPage = count % 10 == 0 ? count / 10 : count / 10 + 1;
                // With Count 8, TotalPage is 1 and pageIndex 0 meets 1 - 1, so the footer already
                // shows that all data is loaded.
                if (pageIndex >= TotalPage - 1) {
                    textMore.setText("全部数据加载完毕");
                }

                // Maps the response's Data array to MSItem objects.
                List<MSItem> data1 = JsonHelper.getList(content.getJSONArray("Data"), MSItem.class);
                if (data1 != null) {
                    data.clear();
                    // 没有数据时显示空视图
                    if (data1.size() == 0) {
                        // An empty page shows the empty view and leaves the header and footer as
                        // they are.
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                        headerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // Once there are items, the empty-view header is removed from the list.
                        getScrollView().removeHeaderView(emptyView);
                    }
                    // The backing list is refilled and the same list is then added to the adapter
                    // before the redraw.
                    data.addAll(data1);

                    mAdapter.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }

                int serverIntervelSecond = content.optInt("nTime");
                // A zero or missing nTime skips the countdown.
                if (serverIntervelSecond != 0) {
                    // Splits seconds into hours, minutes and seconds: 3725 gives 1 h, (3725 %
                    // 3600) / 60 = 2 min and 3725 % 60 = 5 s.
                    int ser_h = serverIntervelSecond / 3600;
                    int ser_m = serverIntervelSecond % 3600 / 60;
                    int ser_s = serverIntervelSecond % 60;

                    mCounter.setTime(ser_h, ser_m, ser_s);
                    mCounter.start();
                }
                break;
            case TAG_LOAD_MORE:
                List<MSItem> data2 = JsonHelper.getList(content.getJSONArray("Data"), MSItem.class);

                if (data2 != null) {
                    // pageIndex is already the page just loaded, so with TotalPage 3 the footer
                    // marks the end when pageIndex reaches 2.
                    if (pageIndex >= TotalPage - 1) {
                        textMore.setText("全部数据加载完毕");
                    }
                    // New items are appended after those already shown.
                    mAdapter.addAll(data2);
                    mAdapter.notifyDataSetChanged();

                }

                break;
        }
    }

    @Override
    public void onStart(int tag) {

    }

    @Override
    public void onError(int tag) {
        Global.clearLoginInfo();
        // The login is cleared even when the fragment is detached; navigation happens only while
        // an activity is attached.
        if (getActivity() == null) return;
        Intent i = new Intent(getContext(), ActivityLogin.class);
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onFailure(int tag) {
        // Undoes the footer's increment so the next click asks for the same page again; the > 0
        // check keeps the index from going negative.
        if (tag == TAG_LOAD_MORE && pageIndex > 0) pageIndex--;
    }

    @Override
    public void onFailure(JSONObject content, int tag) throws JSONException {
        if (tag == TAG_LOAD_MORE && pageIndex > 0) pageIndex--;
    }

    @Override
    public void onFinish(int tag) {

    }

    /**
     * bindData
     */
    @Override
    public void bindData() {
        // A status in the arguments replaces the field value.
        if (getArguments() != null) status = getArguments().getString("status", status);
        // The listener has to be in place before the first request below.
        mApiImpl.setOnResponseListener(this);
        getInitData();
        //适配器
        mAdapter = new QuickAdapter<MSItem>(getContext(), R.layout.item_event_ms, data) {
            @Override
            protected void convert(BaseAdapterHelper helper, final MSItem item) {
                // Loads the photo in RGB_565 with a square crop, and shows the default product
                // icon while loading and on error.
                Picasso.with(getContext()).load(item.getStrPhotoUrl()).config(Bitmap.Config.RGB_565).transform(new CropSquareTransformation()).placeholder(R.drawable.icon_product_default).error(R.drawable.icon_product_default).into((ImageView) helper.getView(R.id.goods_img));
                final TextView priceOld = helper.getView(R.id.text_price_old);
                // ORs the strike-through flag into the existing paint flags so the old price is
                // crossed out and the other flags are kept.
                priceOld.getPaint().setFlags(priceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                // Total limit = remaining plus sold, both parsed from strings: nNum "40" and
                // nNum_Sell "10" give 50.
                final int restrict = Integer.valueOf(item.getnNum()) + Integer.valueOf(item.getnNum_Sell());

                //进行中
                if (status.equals("1")) {
                    helper.setText(R.id.goods_name, item.getStrName());
                    helper.setText(R.id.goods_item_standard, item.getStrGG());
                    helper.setText(R.id.text_total_sell, "限量" + restrict);
                    helper.setText(R.id.text_has_sell, "已售出" + item.getnNum_Sell());
                    helper.setText(R.id.text_price_now, "￥" + item.getfMoney());
                    helper.setText(R.id.text_price_old, "￥" + item.getfMoney_ck());

                    try {
                        // Share sold out of the limit, passed through MoneyFormate.mSave2, then
                        // scaled by 100 and truncated to an int for the progress bar; 10 of 50 is
                        // 0.2 before scaling.
                        helper.setProgress(R.id.progressbar, (int) (100.0f * MoneyFormate.mSave2(Double.valueOf(item.getnNum_Sell()) / Double.valueOf(restrict))));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Opens the product details with its guid: run version 30 goes to the supplier
                    // screen and every other value to the shop screen.
                    helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("guid", item.getStrGuid());
                            if (Global.getUser().getRunVersion() == 30) {
                                Intent intent = new Intent(getContext(),
                                        ActivitySupplierGoodsInfo.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (Global.getUser().getRunVersion() == 40) {
                                Intent intent = new Intent(getContext(),
                                        ActivityShopGoodsInfo.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (Global.getUser().getRunVersion() == 10) {

                                Intent intent = new Intent(getContext(),
                                        ActivityShopGoodsInfo.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {

                                Intent intent = new Intent(getContext(),
                                        ActivityShopGoodsInfo.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }
                    });
                } else if (status.equals("2")) {
                    helper.setText(R.id.goods_name, item.getStrName());
                    helper.setText(R.id.goods_item_standard, item.getStrGG());
                    // Items that have not started show nNum alone as the limit, and a fixed text
                    // in place of the sold count.
                    helper.setText(R.id.text_total_sell, "限量" + item.getnNum());
                    helper.setText(R.id.text_has_sell, "敬请期待");
                    helper.setText(R.id.text_price_now, "￥" + item.getfMoney());
                    helper.setText(R.id.text_price_old, "￥" + item.getfMoney_ck());

                    try {
                        helper.setProgress(R.id.progressbar, (int) (100.0f * MoneyFormate.mSave2(Double.valueOf(item.getnNum_Sell()) / Double.valueOf(restrict))));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The action button shows a waiting label on a gray background.
                    helper.setText(R.id.text_go, "等开抢");
                    helper.getView(R.id.text_go).setBackground(getContext().getResources().getDrawable(R.drawable.corner_radius_gray_bg));
                }
            }
        };

        // The header layout depends on status; any other value leaves headerView and mCounter
        // null.
        if (status.equals("1")) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_bhs_timer_ing, null);
            mCounter = (MyTimeView) headerView.findViewById(R.id.counter);
        } else if (status.equals("2")) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_bhs_timer_will, null);
            mCounter = (MyTimeView) headerView.findViewById(R.id.counter);
        }
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_click_load_more, null);

        // The footer's text view shows the end-of-data message set in OnResponse.
        textMore = (TextView) footerView.findViewById(R.id.text_more);


        //表示没有数据。
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.custom_bhs_empty_view, null);


        // The countdown header is added first, then the empty view, so the empty view appears
        // below the timer.
        this.getScrollView().addHeaderView(headerView);
        this.getScrollView().addHeaderView(emptyView);
        this.getScrollView().addFooterView(footerView);
        // Dividers are turned off around the header and footer views.
        this.getScrollView().setHeaderDividersEnabled(false);
        this.getScrollView().setFooterDividersEnabled(false);
        // The adapter is set after the header and footer views have been added.
        this.getScrollView().setAdapter(mAdapter);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks stop once the last zero-based page, TotalPage - 1, is loaded. Every other
                // click advances the page first, then requests it with TAG_LOAD_MORE, and the
                // result is appended to the adapter.
                if (pageIndex >= TotalPage - 1) {
                    Toast.makeText(getContext(), "全部数据加载完毕", Toast.LENGTH_SHORT).show();
                } else {
                    pageIndex++;
                    loadMoreData();
                }
            }
        });
    }
}
