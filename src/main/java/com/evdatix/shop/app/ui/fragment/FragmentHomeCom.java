/*
 * Drives the shop's home screen. When data is initialised it requests search keywords and floor
 * data. The floor reply is split into a banner, a rotating news line and the remaining floors,
 * which go to HomeAdapter012. A paged list of the user's frequently bought products is loaded
 * through mHandler, which also runs the news rotation. OnResponse routes each reply by its request
 * tag, while pageIndex, totalPage and count carry paging state between first-page and more-page
 * requests. EventBus registration in onCreate is paired with unregistration in onDestroy, which
 * also clears pending handler messages.
 */
package com.evdatix.shop.app.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.HomeAdapter012;
import com.evdatix.shop.app.domain.BaseFloorItemModel;
import com.evdatix.shop.app.domain.BaseFloorModel;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.domain.SearchKeyword;
import com.evdatix.shop.app.event.CanBackHomeEvent;
import com.evdatix.shop.app.ui.activity.ActivityBHS;
import com.evdatix.shop.app.ui.activity.ActivityComProvider;
import com.evdatix.shop.app.ui.activity.ActivityComProviderList;
import com.evdatix.shop.app.ui.activity.ActivityComSearch;
import com.evdatix.shop.app.ui.activity.ActivityCommonEventTJ;
import com.evdatix.shop.app.ui.activity.ActivityCommonHTML;
import com.evdatix.shop.app.ui.activity.ActivityMain;
import com.evdatix.shop.app.ui.activity.ActivityMessageCenter;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.CropSquareTransformation;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.MyTimeView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.NoScrollGridView;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHomeCom extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.counter)
    MyTimeView mCounter;

    @BindView(R.id.noticeView)
    NoticeView mNoticeView;

    private GalleryAdapter providerAdapter;

    private MSAdapter bhsAdapter;

    @BindView(R.id.text_notice)
    TextView textNotice;// 消息跑马灯

    @BindView(R.id.text_search)
    TextView text_search;// 搜索框

    private SmartRefreshLayout mPtrClassicFrameLayout;

    private ScrollViewBottom scrollView;
    private NoScrollGridView grid_tj;

    private NoScrollListView list_bpp;
    private NoScrollGridView list_002;
    private NoScrollListView list_004;
    private NoScrollListView list_007;
    private HomeAdapter012 listAdapter010;
    private NoScrollListView list_010;
    private NoScrollListView list_011;
    private NoScrollGridView list_012;

    private NoScrollListView list_love;

    private RecyclerView recycle_provider;
    private RecyclerView recycle_bhs;

    private QuickAdapter<BaseFloorItemModel> bppAdapter;
    private QuickAdapter<BaseFloorItemModel> tjAdapter;

    private QuickAdapter<BaseFloorItemModel> listAdapter002;
    private QuickAdapter<BaseFloorItemModel> listAdapter004;
    private QuickAdapter<BaseFloorItemModel> listAdapter007;
    private QuickAdapter<BaseFloorItemModel> listAdapter011;
    private QuickAdapter<BaseFloorItemModel> listAdapter012;

    private BaseFloorModel sevenData;

    private QuickAdapter<ProductModel> loveAdapter;

    private LinearLayout linEmpty;

    private LinearLayout linMore;

    /**
     * Link of the news floor, taken from the levelMain_003 floor; it stays empty until floor data
     * arrives, and while empty, tapping the news row only shows a toast.
     */
    private String linkNewsUrl = "";

    /**
     * Request tags passed to the API engine and echoed back to onStart and OnResponse; 3 and 4
     * equal the literals used in getUserLoveProduct, getUserLoveProductMore and onStart.
     */
    protected static final int TAG_GET_FlOOR_DATA = 1;
    protected static final int TAG_GET_USER_LOVE_PRODUCT_DATA = 3;
    protected static final int TAG_GET_USER_LOVE_PRODUCT_DATA_MORE = 4;

    /**
     * The same value 2 is also posted to mHandler in initData, where case 2 starts the first
     * love-product load.
     */
    protected static final int TAG_GET_KEYWORD_DATA = 2; // 关键字列表；

    /**
     * Paging state for the love-product list: pageIndex is zero-based, and totalPage is derived
     * from count at ten items per page.
     */
    private int totalPage = 0;
    private int count = 0;
    private int pageIndex = 0;
    /**
     * Filter values sent with every love-product request; they keep these initial values
     * throughout this class, so each request sends empty type, price and keyword filters and sort
     * 1.
     */
    private String typeCode = "";
    private String keyword = "";
    private String priceType = "";
    private String sort = "1";

    @OnClick({R.id.btn_to_class, R.id.text_search, R.id.btn_message, R.id.text_more_btj, R.id.lin_bhs, R.id.levelMain_003, R.id.levelMain_009_title})
    void onClick(View v) {
        // One handler serves all the bound click views, each id mapping to one navigation; an id
        // not listed falls through with no effect.
        switch (v.getId()) {
            case R.id.btn_to_class:// 分类按钮
                gotoClass();
                break;
            case R.id.text_search:
                forward(ActivityComSearch.class);
                break;
            case R.id.btn_message:
                forward(ActivityMessageCenter.class);
                break;
            case R.id.text_more_btj:
                Bundle bundle = new Bundle();
                bundle.putString("strColumnName", "推荐");
                forward(ActivityCommonEventTJ.class, bundle);
                break;
            case R.id.lin_bhs:
                forward(ActivityBHS.class);
                break;
            case R.id.levelMain_003:
                // An empty link means no news floor has set one, so a toast is shown instead of
                // opening a blank page.
                if ("".equals(linkNewsUrl)) {
                    MyToast.showLong("链接错误");
                    break;
                }
                bundle = new Bundle();
                bundle.putString("url", linkNewsUrl);
                forward(ActivityCommonHTML.class, bundle);
                break;
            case R.id.levelMain_009_title:
                forward(ActivityComProviderList.class);
                break;
        }
    }

    //初始化布局
    @Override
    protected View initView(Bundle bundle) {
        View view = getInflater().inflate(R.layout.fragment_home_com, null);
        list_010 = (NoScrollListView) view.findViewById(R.id.list_010);
        list_love = (NoScrollListView) view.findViewById(R.id.list_love);
        linEmpty = (LinearLayout) view.findViewById(R.id.lin_empty);
        linMore = (LinearLayout) view.findViewById(R.id.lin_more);
        // Each row shows the product photo, its name, and its money prefixed with a currency sign.
        loveAdapter = new QuickAdapter<ProductModel>(getActivity(), R.layout.item_home_love_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProductModel item) {
                Picasso.with(getActivity()).load(item.getStrPhotoUrl()).into((ImageView) helper.getView(R.id.goods_img));
                helper.setText(R.id.goods_name, item.getStrName());
                helper.setText(R.id.goods_item_price, "￥" + item.getfMoney());
            }
        };
        list_love.setAdapter(loveAdapter);
        linMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading more goes through mHandler message 3, which calls getUserLoveProductMore
                // on the handler's thread.
                mHandler.sendEmptyMessage(3);
            }
        });
        return view;
    }

    /**
     * Receives CanBackHomeEvent on the main thread and, after 500 ms, opens the HTML page at the
     * current user's H5 URL; the event's own title and URL are not put into the bundle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void htmlUserTypeFor5(final CanBackHomeEvent messageEvent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (messageEvent != null) {
                    messageEvent.getTitle();
                    messageEvent.getUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "首页");
                    bundle.putString("url", Global.getUser().getH5Url());
                    forward(ActivityCommonHTML.class, bundle);
                }
            }
        }, 500);
    }

    // 获取我的常买商品
    public void getUserLoveProduct() {
        // Resetting to page 0 makes this a reload; the reply comes back under tag 3, whose handler
        // clears the adapter before adding.
        pageIndex = 0;
        RequestParams mapForParams = new RequestParams();
        mapForParams.put("strAccount", Global.getUser().getStrAccount());
        mapForParams.put("PageIndex", pageIndex);
        mapForParams.put("TypeCode", typeCode);
        mapForParams.put("PriceType", priceType);
        mapForParams.put("KW", keyword);
        mapForParams.put("Sort", sort);
        mapForParams.put("AreaCode", Global.getUser().getStrAreaCode());
        getApiEngine().getMyLoveProductList(mapForParams, 3);
    }

    @Override
    public void onStart(int tag) {
        super.onStart(tag);

        // When a first-page request starts, the empty marker is hidden and the more button shown;
        // the response then settles the final visibility.
        if (tag == 3) {
            if (linEmpty.getVisibility() == View.VISIBLE) {
                linEmpty.setVisibility(View.GONE);
            }
            if (linMore.getVisibility() == View.GONE) {
                linMore.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
        // Every failure shows the same toast, whatever the tag.
        MyToast.showLong("数据加载失败");
    }

    // 获取更多常买商品；
    public void getUserLoveProductMore() {
        // Stops at the last page: with 23 products totalPage is 3, so pageIndex 2 gives 2 >= 2 and
        // only the empty marker shows; with totalPage 0 the test 0 >= -1 also stops.
        if (pageIndex >= (totalPage - 1)) {
            linMore.setVisibility(View.GONE);
            linEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // pageIndex is advanced before the request so the tag 4 reply can compare it against
        // totalPage.
        pageIndex += 1;
        RequestParams mapForParams = new RequestParams();
        mapForParams.put("strAccount", Global.getUser().getStrAccount());
        mapForParams.put("PageIndex", pageIndex);
        mapForParams.put("TypeCode", typeCode);
        mapForParams.put("PriceType", priceType);
        mapForParams.put("KW", keyword);
        mapForParams.put("Sort", sort);
        mapForParams.put("AreaCode", Global.getUser().getStrAreaCode());
        getApiEngine().getMyLoveProductList(mapForParams, 4);
    }

    @Override
    protected void initData() {
        super.initData();
        RequestParams mapForParams = new RequestParams();
        mapForParams.put("typeArg", "2");

        // Both requests go out first; the message posted below is what makes the handler's case 2
        // run getUserLoveProduct after initData returns.
        getApiEngine().getSearchKeyWords(mapForParams, TAG_GET_KEYWORD_DATA);
        getApiEngine().getHomeFloorData(TAG_GET_FlOOR_DATA); // 获取楼层信息；
        Message msg = new Message();
        msg.what = TAG_GET_KEYWORD_DATA;
        mHandler.sendMessage(msg);
    }

    @Override
    public void OnResponse(JSONObject resp, int tag, Object reqData) throws JSONException {
        super.OnResponse(resp, tag, reqData);
        switch (tag) {
            case TAG_GET_FlOOR_DATA:
                List<BaseFloorModel> floors = new ArrayList<>();
                // Each floor is routed by level type: levelMain_001 feeds the banner,
                // levelMain_003 feeds the news line and its link, and every other floor is kept in
                // reply order for HomeAdapter012.
                for (BaseFloorModel level : JsonHelper.getList(resp.getJSONArray("Data"), BaseFloorModel.class)) {
                    if ("levelMain_001".equals(level.getLevelType())) {
                        List<String> images = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        for (BaseFloorItemModel item : level.getItems()) {
                            images.add(item.getImgUrl());
                            titles.add(item.getItemTitle());
                        }
                        // The loader casts each path to String because images holds the items'
                        // image URLs.
                        banner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                Picasso.with(context).load((String) path).into(imageView);
                            }
                        });
                        banner.setBannerStyle(4);
                        // Titles and images are filled in the same loop, so title i belongs to
                        // image i.
                        banner.setBannerTitles(titles);
                        banner.setImages(images);
                        banner.start();
                    } else if ("levelMain_003".equals(level.getLevelType())) {
                        newsdata = level.getItems();
                        linkNewsUrl = level.getLkUrl();
                        // Passing arg1 as -1 makes the handler compute index 0, so the first news
                        // item shows first.
                        mHandler.sendMessage(mHandler.obtainMessage(1, -1, 0));
                    } else {
                        floors.add(level);
                    }
                }
                // A new adapter is built on each reply, replacing the previous floor list.
                listAdapter010 = new HomeAdapter012(getActivity(), "", floors);
                list_010.setAdapter(listAdapter010);
                break;
            case TAG_GET_KEYWORD_DATA:
                List<SearchKeyword> listKeyword = JsonHelper.getList(resp.getJSONArray("Data"), SearchKeyword.class);
                // Only the first keyword's name is shown, as text in the search box; an empty or
                // null list, or a null name, leaves it unchanged.
                if (listKeyword != null && listKeyword.size() != 0) {
                    if (listKeyword.get(0).getName() != null) {
                        text_search.setText(listKeyword.get(0).getName());
                    }
                }
                break;
            case TAG_GET_USER_LOVE_PRODUCT_DATA:
                count = resp.optInt("Count");
                // Ceiling division at ten per page: count 23 gives 23 % 10 = 3, so 2 + 1 = 3
                // pages; count 20 gives exactly 2; count 0 gives 0.
                totalPage = (count % 10 == 0 ? (count / 10) : (count / 10 + 1));

                List<ProductModel> loveList = JsonHelper.getList(resp.getJSONArray("Data"), ProductModel.class);
                // A null list leaves the previous items and visibility untouched.
                if (loveList != null) {
                    loveAdapter.clear();
                    loveAdapter.addAll(loveList);
                    loveAdapter.notifyDataSetChanged();
                    // Zero pages shows the empty marker; one page or more keeps the more button,
                    // which a later more request on the last page swaps for the marker.
                    if (totalPage == 0) {
                        linMore.setVisibility(View.GONE);
                        linEmpty.setVisibility(View.VISIBLE);
                    } else if (totalPage == 1) {
                        linMore.setVisibility(View.VISIBLE);
                        linEmpty.setVisibility(View.GONE);
                    } else {
                        linMore.setVisibility(View.VISIBLE);
                        linEmpty.setVisibility(View.GONE);
                    }
                }
                break;
            case TAG_GET_USER_LOVE_PRODUCT_DATA_MORE:
                List<ProductModel> loveListMore = JsonHelper.getList(resp.getJSONArray("Data"), ProductModel.class);
                if (loveListMore != null) {
                    loveAdapter.addAll(loveListMore);
                    loveAdapter.notifyDataSetChanged();
                }

                // After appending, reaching the last page swaps the more button for the empty
                // marker; with totalPage 3 that happens once pageIndex becomes 2.
                if ((pageIndex + 1) == totalPage) {
                    linMore.setVisibility(View.GONE);
                    linEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Binds provider items to rows showing each item's image; tapping a row opens
     * ActivityComProvider with the item's argument as sGuid.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        private List<BaseFloorItemModel> mDatas;
        private LayoutInflater mInflater;

        public GalleryAdapter(Context context, List<BaseFloorItemModel> datats) {
            mInflater = LayoutInflater.from(context);
            // The list is kept as passed, and getItemCount reads its size on every call, so a null
            // list throws there.
            mDatas = datats;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_home_provider, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.mImg = (ImageView) view.findViewById(R.id.image_provider);
            viewHolder.mContainer = (LinearLayout) view.findViewById(R.id.container);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                // RGB_565 uses two bytes per pixel instead of the default four; the placeholder
                // shows until the image loads. Any exception while binding is printed, leaving
                // that row as far as it got.
                Picasso.with(getContext()).
                        load(mDatas.get(position).getImgUrl()).
                        config(Bitmap.Config.RGB_565).
                        placeholder(R.drawable.icon_product_default).
                        into(holder.mImg);

                holder.mContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The position captured at bind time selects which item's argument is
                        // sent.
                        bundle.putString("sGuid", mDatas.get(position).getItemArg());
                        forward(ActivityComProvider.class, bundle);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            LinearLayout mContainer;

            public ViewHolder(View arg0) {
                super(arg0);
            }
        }
    }

    /**
     * Binds sale items whose otherInfos hold the current price, old price and name at indexes 0, 1
     * and 2.
     */
    public class MSAdapter extends RecyclerView.Adapter<MSAdapter.ViewHolder> {
        private List<BaseFloorItemModel> mDatas;
        private LayoutInflater mInflater;

        public MSAdapter(Context context, List<BaseFloorItemModel> datats) {
            mInflater = LayoutInflater.from(context);
            mDatas = datats;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_home_bhs_goods, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.mImg = (ImageView) view.findViewById(R.id.item_image);
            viewHolder.mContainer = (FrameLayout) view.findViewById(R.id.container);

            viewHolder.text_name = (TextView) view.findViewById(R.id.text_name);
            viewHolder.text_has_sell = (TextView) view.findViewById(R.id.text_has_sell);
            viewHolder.text_price_now = (TextView) view.findViewById(R.id.text_price_now);
            viewHolder.text_price_old = (TextView) view.findViewById(R.id.text_price_old);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                Picasso.with(getContext()).
                        load(mDatas.get(position).getImgUrl()).
                        config(Bitmap.Config.RGB_565).
                        transform(new CropSquareTransformation()).
                        placeholder(R.drawable.icon_product_default).
                        into(holder.mImg);

                // Each value is applied only when present and non-null; with two entries, the name
                // text keeps whatever the recycled row last showed.
                if (mDatas.get(position).getOtherInfos().size() > 0) {
                    if (mDatas.get(position).getOtherInfos().get(0) != null) {
                        holder.text_price_now.setText("￥" + mDatas.get(position).getOtherInfos().get(0));
                    }
                    if (mDatas.get(position).getOtherInfos().size() > 1 && mDatas.get(position).getOtherInfos().get(1) != null) {
                        holder.text_price_old.setText("￥" + mDatas.get(position).getOtherInfos().get(1));
                    }
                    if (mDatas.get(position).getOtherInfos().size() > 2 && mDatas.get(position).getOtherInfos().get(2) != null) {
                        holder.text_name.setText(mDatas.get(position).getOtherInfos().get(2));
                    }
                }
                // Strike-through is applied on every bind, whether or not an old price was set.
                holder.text_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                holder.text_has_sell.setText(mDatas.get(position).getItemTitle());
                holder.mContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Every item opens ActivityBHS with an empty bundle, whatever was tapped.
                        forward(ActivityBHS.class, bundle);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            FrameLayout mContainer;

            TextView text_name;
            TextView text_has_sell;
            TextView text_price_now;
            TextView text_price_old;

            public ViewHolder(View arg0) {
                super(arg0);
            }
        }
    }

    /**
     * Switches the host's ViewPager to page 1; the cast requires the host activity to be
     * ActivityMain and to contain the pager.
     */
    public void gotoClass() {
        ViewPager main = ((ViewPager) (((ActivityMain) getActivity()).findViewById(R.id.viewpager)));
        main.setCurrentItem(1);
    }

    /**
     * Message 1 rotates the news line, 2 loads the first love-product page, and 3 loads the next
     * one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// 轮换显示下一条资讯，5秒一次
                    // With no news items, no further message is queued, so the rotation stops.
                    if (newsdata.isEmpty()) {
                        break;
                    }
                    // The index wraps: with three items, arg1 2 gives 3, which resets to 0; the
                    // new index travels in arg1 of the next message, sent 5000 ms later.
                    int index = msg.arg1 + 1;
                    if (index >= newsdata.size()) {
                        index = 0;
                    }
                    textNotice.setText(newsdata.get(index).getItemTitle());

                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1, index, 0), 5000);
                    break;
                case 2:
                    getUserLoveProduct();
                    break;
                case 3:
                    getUserLoveProductMore();
                    break;
            }
        }
    };
    /**
     * Starts as an empty list so the handler's isEmpty check works before floor data arrives.
     */
    private List<BaseFloorItemModel> newsdata = new ArrayList<>();

    @Override
    protected void lazyLoad() {

    }

    private List<BaseFloorItemModel> mList = new ArrayList<>();
    List<BaseFloorItemModel> listProvider = new ArrayList<>();

    @Override
    public void onFailure(JSONObject resp, int reqType) throws JSONException {
        super.onFailure(resp, reqType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with register in onCreate; removing all handler messages stops the
        // news rotation and queued loads from running after destruction.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets htmlUserTypeFor5 receive CanBackHomeEvent while the fragment exists.
        EventBus.getDefault().register(this);
    }
}
