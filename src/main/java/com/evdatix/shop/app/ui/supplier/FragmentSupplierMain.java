/*
 * Builds the supplier home page: a search box prefilled with a suggested keyword, an ad banner, a
 * rotating notice line, the supplier list and several shortcut buttons. initData sends four
 * requests, each tagged with one of the TAG constants, and OnResponse switches on the tag to fill
 * the matching widget. The notice items stored in data are shared with mHandler, which shows the
 * next title every five seconds by posting message 1 to itself until onDestroy removes all pending
 * messages. The fields marked BindView are filled by FragmentSupplierMain_ViewBinding, while the
 * list and scroll view are looked up in initView.
 */
package com.evdatix.shop.app.ui.supplier;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.NoticeAdapter;
import com.evdatix.shop.app.domain.BaseFloorItemModel;
import com.evdatix.shop.app.domain.BaseFloorModel;
import com.evdatix.shop.app.domain.CommonAdver;
import com.evdatix.shop.app.domain.SearchKeyword;
import com.evdatix.shop.app.domain.SupplierItem;
import com.evdatix.shop.app.event.supplier.SupplierHomeFragEvent;
import com.evdatix.shop.app.ui.activity.ActivityComSearch;
import com.evdatix.shop.app.ui.activity.ActivityCommonHTML;
import com.evdatix.shop.app.ui.activity.ActivityMessageCenter;
import com.evdatix.shop.app.ui.activity.ActivityUserFee;
import com.evdatix.shop.app.ui.activity.ActivityUserLoveList;
import com.evdatix.shop.app.ui.activity.ActivityUserMoneyPackageNew;
import com.evdatix.shop.app.ui.fragment.BaseFragment;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.NoScrollListView;
import com.evdatix.shop.widget.NoticeView;
import com.evdatix.shop.widget.ScrollViewBottom;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSupplierMain extends BaseFragment {
    /**
     * Request tags. Each reply reaches OnResponse with the tag it was sent with, so the four
     * values must stay distinct.
     */
    protected static final int TAG_GET_NEWS_DATA = 5;
    protected static final int TAG_GET_BANNER_DATA = 1;
    protected static final int TAG_GET_KEYWORD_DATA = 4;
    protected static final int TAG_GET_SUPLLIER_LIST = 6;
    /**
     * Ads from the latest banner reply; their photo URLs become the banner pages.
     */
    private List<CommonAdver> bunnerData;
    /**
     * Notice model from the latest news reply. mHandler reads its items to pick the next title.
     */
    private BaseFloorModel data;
    private NoScrollListView mListView;
    private QuickAdapter<SupplierItem> mAdapter;

    private SmartRefreshLayout mPtrClassicFrameLayout;
    /**
     * Opened by the news row. It holds the first notice item's argument and stays empty until a
     * news reply with at least one item arrives.
     */
    private String newsListUrl = "";
    private ScrollViewBottom scrollView;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View initView(Bundle savedInstanceState) {
        View view = this.getInflater().inflate(R.layout.fragment_supplier_main, null);
        scrollView = (ScrollViewBottom) view.findViewById(R.id.scrollview);
        mListView = (NoScrollListView) view.findViewById(R.id.listView);
        // Same row binding as the plain supplier list: logo with a fallback avatar, name, title,
        // and a tap that opens ActivitySupplierInfo with the supplier code.
        mAdapter = new QuickAdapter<SupplierItem>(getActivity(), R.layout.item_super_provider) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SupplierItem item) {
                Picasso.with(getActivity()).load(item.getStrStoreLogo()).placeholder(R.drawable.default_supplier_avatar)
                        .error(R.drawable.default_supplier_avatar).into((ImageView) helper.getView(R.id.item_image));
                helper.setText(R.id.text_name, item.getStrSupplierName());
                helper.setText(R.id.text_remark, item.getStrStoreTitle());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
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
        // The four requests below are sent without waiting for one another, so their replies may
        // reach OnResponse in any order.
        super.initData();
        RequestParams params = new RequestParams();
        params.put("typeArg", "2");
        getApiEngine().getSearchKeyWords(params, TAG_GET_KEYWORD_DATA);

        RequestParams params2 = new RequestParams();
        params2.put("AdType", "AB011B");
        getApiEngine().getAdverData(params2, TAG_GET_BANNER_DATA);
        getApiEngine().getADLevel(TAG_GET_NEWS_DATA);

        RequestParams params3 = new RequestParams();
        // Global.getUser() must return a user here, because its account is read without a check.
        params3.put("strAccount", Global.getUser().getStrAccount());
        params3.put("strKeyWord", "");
        getApiEngine().getSupplierListMain(params3, TAG_GET_SUPLLIER_LIST);
    }

    @Override
    public void OnResponse(JSONObject json, int requst, Object object) throws JSONException {
        super.OnResponse(json, requst, object);
        switch (requst) {
            case TAG_GET_BANNER_DATA:
                // Each ad's photo URL becomes one banner page, in the order the ads arrive.
                bunnerData = JsonHelper.getList(json.getJSONArray("Data"), CommonAdver.class);
                List<String> images = new ArrayList<>();
                for (CommonAdver ad : bunnerData) {
                    images.add(ad.getStrPhotoUrl());
                }
                // The loader casts the banner's path to String, which holds because only the URL
                // strings collected above are passed to setImages.
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Picasso.with(context).load((String) path).into(imageView);
                    }
                });
                banner.setImages(images);
                // start is called after the loader and images are set, so the banner has both when
                // it begins showing pages.
                banner.start();
                break;

            case TAG_GET_SUPLLIER_LIST:
                JSONArray jsonArray = json.getJSONArray("Data");
                List<SupplierItem> mList = JsonHelper.getList(jsonArray, SupplierItem.class);
                // A null list keeps the current rows. Otherwise the old rows are cleared first, so
                // a reload does not duplicate them.
                if (mList != null) {
                    mAdapter.clear();
                    mAdapter.addAll(mList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case TAG_GET_KEYWORD_DATA:
                // Only the first keyword is used, and only when its name is non-null. An empty or
                // null list leaves the search text unchanged.
                List keys = JsonHelper.getList(json.getJSONArray("Data"), SearchKeyword.class);
                if (keys != null) {
                    if (keys.size() != 0) {
                        SearchKeyword keyword = (SearchKeyword) keys.get(0);
                        if (keyword.getName() != null) {
                            text_search.setText(((SearchKeyword) keys.get(0)).getName());
                        }
                    }
                }
                break;
            case TAG_GET_NEWS_DATA:
                // The notice model is read from the whole reply object, not from a Data array as
                // the other replies are.
                data = (BaseFloorModel) JsonHelper.getObject(json, BaseFloorModel.class);
                if (data != null) {
                    // Any exception while building the notice, such as a null item list, is
                    // printed and the notice widgets are left as they were.
                    try {
                        if (data.getItems().size() != 0) {
                            // The first item's argument becomes the URL opened by the news row.
                            newsListUrl = ((BaseFloorItemModel) data.getItems().get(0)).getItemArg();
                        }

                        NoticeAdapter adapter = new NoticeAdapter(data.getItems());
                        mNoticeView.setAdapter(adapter);
                        mNoticeView.start();
                        // Shows the first title now and posts message 1 with arg1 0 after 5000 ms,
                        // so the handler moves on to item 1. Each news reply that has items starts
                        // a new chain of these messages.
                        if (data.getItems().size() > 0) {
                            textNotice.setText(((BaseFloorItemModel) data.getItems().get(0)).getItemTitle());
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(1, 0, 0), 5000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * These views are assigned by FragmentSupplierMain_ViewBinding. They are null before it runs
     * and again after unbind.
     */
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.noticeView)
    NoticeView mNoticeView;
    @BindView(R.id.text_notice)
    TextView textNotice;
    @BindView(R.id.banner)
    Banner banner;


    // what 1: rotate the notice title every 5 seconds; what 2: reload the page data
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // arg1 carries the index of the title currently shown. For example, with 3
                    // items and arg1 2, index becomes 3, wraps to 0, item 0 is shown, and the next
                    // message carries arg1 0.
                    int index = msg.arg1;
                    // If the notice data is missing or empty, no further message is posted and the
                    // rotation stops.
                    if (data != null && data.getItems() != null && data.getItems().size() > 0) {
                        index++;
                        if (index >= data.getItems().size()) {
                            index = 0;
                        }
                        textNotice.setText(((BaseFloorItemModel) data.getItems().get(index)).getItemTitle());
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, index, 0), 5000);
                    }
                    break;
                // Repeats initData's four requests, with a different AdType value for the banner.
                // Their replies go through OnResponse like the first load.
                case 2:
                    RequestParams params = new RequestParams();
                    params.put("typeArg", "2");
                    getApiEngine().getSearchKeyWords(params, TAG_GET_KEYWORD_DATA);

                    RequestParams params2 = new RequestParams();
                    params2.put("AdType", "AB011C");
                    getApiEngine().getAdverData(params2, TAG_GET_BANNER_DATA);
                    getApiEngine().getADLevel(TAG_GET_NEWS_DATA);

                    RequestParams params3 = new RequestParams();
                    params3.put("strAccount", Global.getUser().getStrAccount());
                    params3.put("strKeyWord", "");
                    getApiEngine().getSupplierListMain(params3, TAG_GET_SUPLLIER_LIST);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Clearing every pending message ends the notice rotation, so the handler no longer
        // updates textNotice after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Every id listed here is wired to this method by the binding class. The switch picks the
     * screen to open, or the event to post.
     */
    @OnClick({R.id.text_search, R.id.btn_message, R.id.go_love, R.id.go_fee, R.id.go_package, R.id.go_order, R.id.levelMain_009_title, R.id.lin_news})
    void onClick(View view) {
        Bundle mBundle = null;
        switch (view.getId()) {
            case R.id.text_search:
                forward(ActivityComSearch.class);
                break;
            case R.id.btn_message:
                forward(ActivityMessageCenter.class);
                break;
            case R.id.go_love:
                forward(ActivityUserLoveList.class);
                break;
            case R.id.go_fee:
                forward(ActivityUserFee.class);
                break;
            case R.id.go_package:
                forward(ActivityUserMoneyPackageNew.class);
                break;
            case R.id.go_order:
                forward(ActivitySupplierUserOrder.class);
                break;
            case R.id.lin_news:
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // newsListUrl is still the empty string when no news reply with items has arrived.
                mBundle.putString("url", newsListUrl);
                forward(ActivityCommonHTML.class, mBundle);
                break;
            case R.id.levelMain_009_title:
                // Posts SupplierHomeFragEvent(1) on the default EventBus, where any registered
                // subscriber receives it.
                EventBus.getDefault().post(new SupplierHomeFragEvent(1));
                break;
        }
    }
}
