/*
 * Shows the user's coupons for one status, with a drop-down menu of three filters (type, source,
 * sort) whose options are loaded from the server. initData requests the filter options, and
 * initView builds the three option lists, the coupon adapter and the tips header, then requests
 * the first page. Choosing an option stores its code in strType, strSource or strSort and reloads;
 * initPullRefreshComponent sends those codes with the status and account. Every response comes
 * back through OnResponse or onFailure and is routed by the request tag. A tap on a row either
 * shows the coupon remark in a shared popup or opens a page chosen by the coupon's pageType.
 */
package com.evdatix.shop.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.Coupon;
import com.evdatix.shop.app.domain.FeeFilter;
import com.evdatix.shop.app.event.shop.HomeFragEvent;
import com.evdatix.shop.app.ui.activity.ActivityComProvider;
import com.evdatix.shop.app.ui.activity.ActivityCommonEvent;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.global.DeviceUtil;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CustomInfoPopup;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUserFee extends BaseFragment {
    /**
     * Request tags are passed to the API engine and handed back to OnResponse and onFailure, which
     * switch on them to choose a handler.
     */
    protected static final int TAG_REFRESH = 0x01;
    protected static final int TAG_LOAD_MORE = 0x02;
    protected static final int TAG_GET_FILTER_DATA = 0x03;

    private DropDownMenu mDropDownMenu;
    private QuickAdapter<Coupon> mAdapter;
    private MultiStateListView mListView;
    private SmartRefreshLayout smartRefreshLayout;

    private QuickAdapter<FeeFilter> firstAdapter, secondAdapter, thirdAdapter;
    private View headerView;
    private TextView textTips;

    private List<FeeFilter> firstData = new ArrayList<>();
    private List<FeeFilter> secondData = new ArrayList<>();
    private List<FeeFilter> thirdData = new ArrayList<>();

    private List<View> popupViews = new ArrayList<>();
    /**
     * Initial tab texts, one per drop-down list and in the same order as popupViews; picking an
     * option replaces a tab's text through setTabText.
     */
    private String headers[] = {"全部类型", "全部来源", "按过期时间排序"};
    /**
     * Every filter pick sets this to 0, and initPullRefreshComponent sets it to 0 again, so each
     * list request asks for page 0.
     */
    private int pageIndex = 0;

    private CustomInfoPopup mCustomInfoPopup;

    /**
     * These filter codes start empty and are sent with every list request; each one changes only
     * when an option in its own drop-down list is picked.
     */
    private String strType = "";//优惠券类型
    private String strSource = "";//优惠券来源
    private String strSort = "";//排序
    private String strWillNouse = "";

    /**
     * Sent as the Status parameter of the coupon request; it is set by getInstance and read back
     * from the arguments in initView.
     */
    private String status;

    /**
     * Stores status both in the field and in the arguments Bundle, so a fragment the system
     * rebuilds without this factory can still recover it in initView.
     */
    public static FragmentUserFee getInstance(String status) {
        FragmentUserFee fragment = new FragmentUserFee();
        fragment.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The response arrives under TAG_GET_FILTER_DATA and fills the three drop-down adapters
        // and the tips header.
        RequestParams params = new RequestParams();
        params.put("strAccount", Global.getUser().getStrAccount());
        getApiEngine().getFeeFilterData(params, TAG_GET_FILTER_DATA);
    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        // The field is null when the fragment was recreated through its no-argument constructor,
        // so the value is taken from the saved arguments instead.
        if (status == null && getArguments() != null) status = getArguments().getString("status");
        View contentView = getInflater().inflate(R.layout.fragment_user_fee, null);
        headerView = getInflater().inflate(R.layout.coupon_list_header, null);
        textTips = (TextView) headerView.findViewById(R.id.text_main_tips);

        mDropDownMenu = (DropDownMenu) contentView.findViewById(R.id.dropDownMenu);

        // Each of the three option lists uses the same click handling: set the tab text, close the
        // menu, store the option's code in one filter field, then reload from page 0.
        final ListView firstListView = new ListView(getActivity());
        firstAdapter = new QuickAdapter<FeeFilter>(getActivity(), R.layout.item_default_drop_down) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FeeFilter item) {
                helper.setText(R.id.text, item.getName());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDropDownMenu.setTabText(item.getName());
                        mDropDownMenu.closeMenu();
                        // The code is stored before startRefresh, so the new request already
                        // carries it.
                        strType = item.getCode();
                        pageIndex = 0;
                        startRefresh();
                    }
                });
            }
        };
        firstListView.setAdapter(firstAdapter);

        final ListView secondListView = new ListView(getActivity());
        secondAdapter = new QuickAdapter<FeeFilter>(getActivity(), R.layout.item_default_drop_down) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FeeFilter item) {
                helper.setText(R.id.text, item.getName());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDropDownMenu.setTabText(item.getName());
                        mDropDownMenu.closeMenu();
                        strSource = item.getCode();
                        pageIndex = 0;
                        startRefresh();
                    }
                });
            }
        };
        secondListView.setAdapter(secondAdapter);

        final ListView thirdListView = new ListView(getActivity());
        thirdAdapter = new QuickAdapter<FeeFilter>(getActivity(), R.layout.item_default_drop_down) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FeeFilter item) {
                helper.setText(R.id.text, item.getName());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDropDownMenu.setTabText(item.getName());
                        mDropDownMenu.closeMenu();
                        strSort = item.getCode();
                        pageIndex = 0;
                        startRefresh();
                    }
                });
            }
        };
        thirdListView.setAdapter(thirdAdapter);

        firstListView.setDividerHeight(0);
        secondListView.setDividerHeight(0);
        thirdListView.setDividerHeight(0);

        // Clearing first means a repeated initView on the same instance does not add three more
        // lists, which would no longer line up with the three headers.
        if (popupViews != null) {
            popupViews.clear();
        }

        // The order must match headers: type, then source, then sort.
        popupViews.add(firstListView);
        popupViews.add(secondListView);
        popupViews.add(thirdListView);

        //init content view
        View contentListView = getInflater().inflate(R.layout.content_list_view, null);

        //init mDropDownMenu
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentListView);

        mListView = (MultiStateListView) contentView.findViewById(R.id.list);
        mListView.setEmptyView(R.layout.custom_empty_user_fee);
        mListView.setErrorView(R.layout.custom_error_view);
        smartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smartRefreshLayout);

        // Row layout for one coupon; the left part opens the remark popup and the right part opens
        // the page given by pageType and pageContent.
        mAdapter = new QuickAdapter<Coupon>(getActivity(), R.layout.item_user_coupon) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Coupon item) {
                // Null fields are shown as empty text, so a recycled row does not keep the previous
                // item's text for them.
                if (item.getStrCouponName() != null) {
                    helper.setText(R.id.text_provider_name, item.getStrCouponName());
                } else {
                    helper.setText(R.id.text_provider_name, "");
                }
                if (item.getfCouponMoney() != null) {
                    helper.setText(R.id.text_fmoney, item.getfCouponMoney());
                } else {
                    helper.setText(R.id.text_fmoney, "");
                }
                if (item.getValidity() != null) {
                    helper.setText(R.id.text_time, item.getValidity());
                } else {
                    helper.setText(R.id.text_time, "");
                }
                if (item.getCondition() != null) {
                    helper.setText(R.id.text_remark, item.getCondition());
                } else {
                    helper.setText(R.id.text_remark, "");
                }
                if (item.getValidityRemark() != null) {
                    helper.setText(R.id.text_tips, item.getValidityRemark());
                } else {
                    helper.setText(R.id.text_tips, "");
                }
                // The image is shown only for a non-empty remark and hidden for an empty one; a
                // null remark leaves its visibility unchanged.
                if (item.getValidityRemark() != null) {
                    if (item.getValidityRemark().equals("")) {
                        helper.getView(R.id.image_will_nouse).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.image_will_nouse).setVisibility(View.VISIBLE);
                    }
                }

                if (item.getStrProductName() != null) {
                    helper.setText(R.id.text_product_name, item.getStrProductName());
                } else {
                    helper.setText(R.id.text_product_name, "");
                }

                helper.setOnClickListener(R.id.left_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One popup is created lazily and shared by all rows; a null or empty
                        // remark clears its earlier content.
                        if (mCustomInfoPopup == null) {
                            mCustomInfoPopup = new CustomInfoPopup(getActivity());
                        }
                        if (item.getStrRemark() != null && !item.getStrRemark().equals("")) {
                            mCustomInfoPopup.setPopContent(item.getStrRemark());
                        } else {
                            mCustomInfoPopup.setPopContent("");
                        }
                        mCustomInfoPopup.show();
                    }
                });

                helper.setOnClickListener(R.id.right_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty pageContent means the coupon has no target, so the tap does
                        // nothing.
                        if (item.getPageContent().equals("")) {
                            return;
                        } else {
                            //type=0 跳转到对应主页
                            if (item.getPageType().equals("0")) {
                                // The event is posted before the activity starts. CLEAR_TOP with
                                // SINGLE_TOP brings an existing ActivityShopMain to the front and
                                // closes the activities above it, instead of stacking a new one.
                                EventBus.getDefault().post(new HomeFragEvent(0));
                                Intent intent = new Intent(getActivity(), ActivityShopMain.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                //type=1 跳转到商品详情，传入guid作参数
                            } else if (item.getPageType().equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("guid", item.getPageContent());
                                // A runVersion of 30 opens ActivitySupplierGoodsInfo. Any other
                                // value, including 40 and 10, opens ActivityShopGoodsInfo. Each of
                                // them receives the guid.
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
                                //type=2 跳转到“满返”专栏列表
                            } else if (item.getPageType().equals("2")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("strColumnName", "满返");
                                // Opens ActivityCommonEvent with a fixed column name rather than
                                // with the coupon's pageContent.
                                forward(ActivityCommonEvent.class, bundle);
                                //type=3 pageContent为搜索关键字，暂不跳转
                            } else if (item.getPageType().equals("3")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("strKeyWord", item.getPageContent());
                                //type=4 跳转到服务商详情页面
                            } else if (item.getPageType().equals("4")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("sGuid", item.getPageContent());
                                // The provider id travels under the key sGuid, not guid as for
                                // goods.
                                forward(ActivityComProvider.class, bundle);
                                //type=5 pageContent为网址，暂不跳转
                            } else if (item.getPageType().equals("5")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", item.getPageContent());
                            }
                        }
                    }
                });
            }
        };

        // The header is added before setAdapter; on older Android versions, ListView rejects a
        // header added after an adapter.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(mAdapter);

        // The first page is requested at once. Half a second later startRefresh runs, which
        // requests it again, or shows the error view and a toast when no network is available.
        initPullRefreshComponent();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, 500);

        return contentView;
    }

    /**
     * Reports a missing connection by showing the error view and a toast; with a network available
     * it loads the first page with the current filters.
     */
    public void startRefresh() {
        if (!DeviceUtil.isNetworkAvailable()) {
            mListView.showErrorView();
            Toast.makeText(getActivity(), "网络连接不畅", Toast.LENGTH_SHORT).show();
        } else {
            initPullRefreshComponent();
        }
    }

    /**
     * The response comes back as TAG_REFRESH, which replaces the adapter's rows, so a filter
     * change never mixes old results with new ones.
     */
    private void initPullRefreshComponent() {
        RequestParams params = new RequestParams();
        pageIndex = 0;
        params.put("PageIndex", pageIndex);
        params.put("strAccount", Global.getUser().getStrAccount());
        params.put("Status", status);
        params.put("strType", strType);
        params.put("strSource", strSource);
        params.put("strSort", strSort);
        getApiEngine().getCommonListData("api/Coupon/GetAccountCouponForApp", params, TAG_REFRESH);
    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object extras) throws JSONException {
        super.OnResponse(response, tag, extras);
        switch (tag) {
            case TAG_REFRESH:
                // A missing Data array makes getJSONArray throw a JSONException out of this
                // method. An empty list shows the empty view and still clears the adapter, so old
                // rows disappear; a null list leaves the current rows in place.
                List<Coupon> list = JsonHelper.getList(response.getJSONArray("Data"), Coupon.class);
                if (list != null) {
                    if (list.size() == 0) {
                        mListView.showEmptyView();
                    }
                    mAdapter.clear();
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case TAG_GET_FILTER_DATA:

                // The response must contain the TypeMode, SourceMode and SortMode arrays, or
                // getJSONArray throws before the following lists are filled. Each array replaces
                // the options of one drop-down list.
                firstData = JsonHelper.getList(response.getJSONArray("TypeMode"), FeeFilter.class);
                if (firstData != null) {
                    firstAdapter.clear();
                    firstAdapter.addAll(firstData);
                    firstAdapter.notifyDataSetChanged();
                }

                secondData = JsonHelper.getList(response.getJSONArray("SourceMode"), FeeFilter.class);
                if (secondData != null) {
                    secondAdapter.clear();
                    secondAdapter.addAll(secondData);
                    secondAdapter.notifyDataSetChanged();
                }

                thirdData = JsonHelper.getList(response.getJSONArray("SortMode"), FeeFilter.class);
                if (thirdData != null) {
                    thirdAdapter.clear();
                    thirdAdapter.addAll(thirdData);
                    thirdAdapter.notifyDataSetChanged();
                }

                // optString returns an empty string for a missing key, so a missing or empty
                // AdventDescribe removes the tips header, and any other value becomes the header
                // text.
                if (response.optString("AdventDescribe") != null) {
                    if (!response.optString("AdventDescribe").equals("")) {
                        textTips.setText(response.optString("AdventDescribe"));
                    } else {
                        mListView.removeHeaderView(headerView);
                    }
                }

                break;
            case TAG_LOAD_MORE:
                // Unlike TAG_REFRESH, this case appends to the current rows without clearing them.
                List<Coupon> giftItemsRes = JsonHelper.getList(response.getJSONArray("Data"), Coupon.class);
                if (giftItemsRes != null) {
                    mAdapter.addAll(giftItemsRes);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
        switch (tag) {
            // Only the two list tags show a toast here, so a failed filter request shows nothing
            // beyond what super.onFailure does.
            case TAG_REFRESH:
                // 数据加载失败
                Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
                break;
            case TAG_LOAD_MORE:
                // 加更多数据失败
                Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void handleEmptyData() {
    }

    @Override
    protected void lazyLoad() {

    }
}
