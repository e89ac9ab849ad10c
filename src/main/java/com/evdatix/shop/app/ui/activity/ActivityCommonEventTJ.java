/*
 * Shows a paged, sortable and filterable goods list fetched from the api/Goods/GetGoods_TJ
 * endpoint, for a query given by the intent extras. initView builds the adapters, the list header
 * rows, the footer and the scroll paging. initData reads the extras and then requests the column
 * header info and the first product page. Server replies come back through OnResponse or
 * onFailure, told apart by request tag. The sort code, page index, total page count and the two
 * filter maps are shared fields that each request reads, so any change to them must happen before
 * the load call meant to use it.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.ColumnItem;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.domain.SearchCondition;
import com.evdatix.shop.app.domain.SearchConditionItem;
import com.evdatix.shop.app.domain.SearchModel;
import com.evdatix.shop.app.event.jp.JpHomeFragEvent;
import com.evdatix.shop.app.event.shop.HomeFragEvent;
import com.evdatix.shop.app.ui.jp.ActivityJpMain;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.shop.ActivityShopMain;
import com.evdatix.shop.global.DeviceUtil;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.StringUtil;
import com.evdatix.shop.widget.CustomInfoPopup;
import com.evdatix.shop.widget.NoScrollGridView;
import com.evdatix.shop.widget.TitleBar;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick switch serves the sort buttons, the filter
 * buttons and the header image, all of them registered in initEvent.
 */
public class ActivityCommonEventTJ extends BaseActivity implements View.OnClickListener {


    /**
     * Sticky bar that onScroll shows once the first list row, the image header, has scrolled off,
     * and hides again otherwise.
     */
    @BindView(R.id.invis)
    LinearLayout invis;
    @BindView(R.id.text_count)
    TextView text_count;
    /**
     * Holds only the first page. It is replaced on each refresh, while later pages go straight
     * into mAdapter and are never added here.
     */
    private List<ProductModel> data = new ArrayList<>();
    @BindView(R.id.title)
    TitleBar mTitleBar;
    /**
     * Sort code sent as the Sort parameter. 1 is the default order. Taps on the number buttons
     * alternate it between 2 and 3, and taps on the price buttons between 4 and 5. The up icon is
     * shown for 2 and 4 and the down icon for 3 and 5.
     */
    public int sort = 1;
    /**
     * Total item count from the last refresh reply, used only to derive TotalPage.
     */
    private int Count = 0;
    /**
     * Page count for the current query; the scroll handler stops requesting pages once nPageIndex
     * reaches it.
     */
    private int TotalPage = 0;
    /**
     * Looked up in initView. Its end-gravity drawer is toggled by the filter buttons and closed by
     * the submit button.
     */
    private DrawerLayout mDrawerLayout;
    @BindView(R.id.listView)
    MultiStateListView mListView;
    @BindView(R.id.list_condition)
    ListView list_condition;
    /**
     * Product list adapter: refresh replies replace its contents and load-more replies append to
     * them.
     */
    private QuickAdapter<ProductModel> mAdapter;
    /**
     * Filter groups taken from the first SearchCondition of a refresh reply. Each group row builds
     * its own nested option adapter.
     */
    private QuickAdapter<SearchConditionItem> conditionAdapter;
    /**
     * Chips for the chosen filter values, shown in grid_select. It is rebuilt from selectMap on
     * every pick and emptied by resetFilter.
     */
    private QuickAdapter<SearchModel> selectAdapter;
    /**
     * Request tags handed to the API engine and passed back to OnResponse and onFailure to tell
     * the three requests apart.
     */
    protected static final int TAG_GET_REFRESH_DATA = 1;
    protected static final int TAG_LOAD_MORE_DATA = 2;
    protected static final int TAG_COLUMN_IFNO = 3;
    /**
     * These query strings default to empty and are overwritten only by non-null intent extras in
     * initData.
     */
    private String strColumnCode = "";
    private String strColumnName = "";
    private String strTypeCode = "";
    private String strPPCode = "";
    /**
     * Unlike the other query fields, it starts as null and stays null when no keyword extra is
     * given.
     */
    private String strKeyWord;
    /**
     * Zero-based page index. Every refresh resets it to 0, each stop at the bottom of the list
     * raises it by one, and a failed load-more lowers it again.
     */
    private int nPageIndex = 0;
    private int nPageSize = 10;
    /**
     * Footer row at the end of the list whose text shows the loading state. loadingDefaultText
     * keeps the layout's original text so that a refresh can restore it after the end-of-data or
     * failure messages.
     */
    private View footer;
    private TextView loadingText;
    private CharSequence loadingDefaultText;
    private String strSupplierCode = "";
    /**
     * Header data filled in by the column info reply. strRemark feeds the popup shown when the
     * header image is tapped.
     */
    private String columnImage = "";
    private String strName = "";
    private String strRemark = "";
    private String strCode = "";
    private ImageView mHeaderImage;
    /**
     * Created on the first tap on the header image and reused afterwards.
     */
    private CustomInfoPopup mCustomInfoPopup = null;
    /**
     * Chosen option per filter group, keyed by the group's row position, so a second pick in the
     * same group replaces the first.
     */
    HashMap<Integer, Object> selectMap = new HashMap();
    /**
     * Type code of the group for each key in selectMap. The two maps gain keys only together, in
     * the option click handler, and are cleared together in resetFilter, so they always hold the
     * same keys.
     */
    HashMap<Integer, Object> selectCode = new HashMap();
    /**
     * Reusable buffer of typeCode:valueCode pairs, cleared and refilled before each request builds
     * otherArgs.
     */
    List<String> arg = new ArrayList<>();
    /**
     * Sort arrow icons: center marks an inactive sort button, and top and bottom mark the two
     * states of the active one. Their bounds are set once in initView because setCompoundDrawables
     * draws nothing for a drawable without bounds.
     */
    private Drawable filter_center;
    private Drawable filter_top;
    private Drawable filter_bottom;
    /**
     * The _normal buttons sit in the action row added as a list header, and the plain ones are
     * found in the activity layout. Every sort change sets the same icon on both copies so that
     * they match.
     */
    private RadioButton all_normal;
    private RadioButton number_normal;
    private RadioButton price_normal;
    private RadioButton filter_normal;
    private RadioButton all;
    private RadioButton number;
    private RadioButton price;
    private RadioButton filter;
    @BindView(R.id.goto_car)
    ImageButton goto_car;
    @BindView(R.id.grid_select)
    NoScrollGridView grid_select;
    /**
     * Transparent full-window layer on the decor view that holds the flying images during the cart
     * animation.
     */
    private FrameLayout animation_viewGroup;
    /**
     * Length in milliseconds of each part of the cart animation.
     */
    private int AnimationDuration = 1000;
    /**
     * Count of cart animations still running. The layer is cleared only when this count drops back
     * to 0.
     */
    private int numberAnimation = 0;
    /**
     * Set when the layer is due to be cleared. doAnim then empties the layer before it starts a
     * new animation.
     */
    private boolean isClean = false;

    /**
     * Requests page 0 for the current query, sort and filters with tag TAG_GET_REFRESH_DATA, so
     * the reply replaces the list. With no network it returns silently and sends nothing. The
     * scroll handler builds the same parameters again for later pages, so a new parameter must be
     * added in both places.
     */
    public void initLoadData() {
        if (!DeviceUtil.isNetworkAvailable()) {
            return;
        }
        RequestParams params = new RequestParams();
        // Paging restarts from the first page on every refresh, and the scroll handler counts up
        // from this value.
        nPageIndex = 0;
        params.put("strAccount", Global.getUser().getStrAccount());
        params.put("strTypeCode", strTypeCode);
        params.put("strColumnCode", strColumnCode);
        params.put("strColumnName", strColumnName);
        params.put("strPPCode", strPPCode);
        params.put("strKeyWord", strKeyWord);
        params.put("Sort", sort);
        params.put("AreaCode", Global.getUser().getStrAreaCode());
        params.put("nPageIndex", nPageIndex);
        params.put("nPageSize", nPageSize);
        params.put("strSupplierCode", strSupplierCode);
        // Collects the chosen values and their group type codes from the two maps, each in that
        // map's iteration order, then pairs them by index.
        List<SearchModel> models = new ArrayList();
        for (Map.Entry<Integer, Object> entry : selectMap.entrySet()) {
            models.add((SearchModel) entry.getValue());
        }
        List<String> movies = new ArrayList();
        for (Map.Entry<Integer, Object> entry : selectCode.entrySet()) {
            movies.add((String) entry.getValue());
        }
        arg.clear();
        // Each selected filter is sent as "typeCode:valueCode", joined by '|'
        for (int i = 0; i < models.size(); i++) {
            arg.add(movies.get(i) + ":" + models.get(i).getCode());
        }

        // Example: picking value a1 in a group of type A and b2 in a group of type B gives
        // otherArgs A:a1|B:b2.
        params.put("otherArgs", StringUtil.join(arg, "|"));
        getApiEngine().postCommonListData("api/Goods/GetGoods_TJ", params, TAG_GET_REFRESH_DATA);
    }

    /**
     * Empty hook called at the end of initData.
     */
    public void getLocalData() {

    }

    /**
     * Handles the three request tags. A refresh recomputes the page count, restores the footer
     * text, replaces the products and reloads the filter groups. A load-more appends products, and
     * a column info reply sets the title and the header image. getJSONArray throws JSONException
     * when Data or SreachCondition is missing, which leaves the method before the later steps run.
     */
    @Override
    public void OnResponse(JSONObject response, int tag, Object cookie) throws
            JSONException {
        // The base class sees every reply before the tag switch.
        super.OnResponse(response, tag, cookie);
        switch (tag) {
            case TAG_GET_REFRESH_DATA:
                Count = response.optInt("Count");
                // Ceiling division by nPageSize. Count 23 gives 3 pages, Count 20 gives 2, and
                // Count 0 gives 0.
                TotalPage = Count % nPageSize == 0 ? Count / nPageSize : Count / nPageSize + 1;
                // Undoes any end-of-data or failure text that an earlier query left in the footer.
                loadingText.setText(loadingDefaultText);
                List<ProductModel> list = JsonHelper.getList(
                        response.getJSONArray("Data"), ProductModel.class);
                // A null list leaves the current products in place.
                if (list != null) {
                    int length = list.size();
                    data.clear();
                    data.addAll(list);

                    // The adapter is cleared and refilled from data, so a refresh never appends to
                    // earlier pages.
                    mAdapter.clear();
                    mAdapter.addAll(data);
                    mAdapter.notifyDataSetChanged();

                }
                List<SearchCondition> listSearchCondition = JsonHelper.getList(
                        response.getJSONArray("SreachCondition"), SearchCondition.class);
                // Only the first condition set is used. A null or empty set keeps the previous
                // filter groups.
                if (listSearchCondition != null && listSearchCondition.size() != 0) {


                    List<SearchConditionItem> conditionItems = listSearchCondition.get(0).getData();
                    if (conditionItems != null) {
                        conditionAdapter.clear();
                        conditionAdapter.addAll(conditionItems);
                        list_condition.setAdapter(conditionAdapter);
                        conditionAdapter.notifyDataSetChanged();
                    }
                }


                break;
            // Later pages are appended to the adapter only, not to data.
            case TAG_LOAD_MORE_DATA:
                List<ProductModel> moreList = JsonHelper.getList(
                        response.getJSONArray("Data"), ProductModel.class);
                if (moreList != null) {
                    mAdapter.addAll(moreList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Reply to the column info request sent in initData. Its fields drive the title, the
            // header image and the remark popup.
            case TAG_COLUMN_IFNO: {
                ColumnItem columnItem = (ColumnItem) JsonHelper.getObject(response, ColumnItem.class);
                if (columnItem != null) {
                    columnImage = columnItem.getCloumnImg();
                    strCode = columnItem.getStrCode();
                    strName = columnItem.getStrName();
                    strRemark = columnItem.getStrRemark();
                    mTitleBar.setTitle(strName);
                    // RGB_565 drops the alpha channel and uses half the memory per pixel of
                    // ARGB_8888.
                    Picasso.with(this)
                            .load(columnImage)
                            .config(Bitmap.Config.RGB_565)
                            .into(mHeaderImage);
                }

            }
            break;
        }


    }

    /**
     * Applies the picked filters: it closes the end drawer if it is open and reloads from page 0.
     * Picking an option does not reload on its own.
     */
    @OnClick(R.id.btn_submit)
    void goFilterSearch() {
        nPageIndex = 0;
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
        initLoadData();

    }

    /**
     * Drops all picked filters and their chips without reloading, so the list keeps its current
     * results until the next load. notifyDataSetInvalidated makes the grid treat its old data as
     * gone.
     */
    @OnClick(R.id.btn_reset)
    void resetFilter() {
        selectCode.clear();
        selectMap.clear();
        selectAdapter.clear();
        selectAdapter.notifyDataSetInvalidated();

    }

    /**
     * Opens the cart by posting a home fragment event with index 2 and bringing up a main
     * activity. Run version 40 uses the Jp main activity and JpHomeFragEvent; any other value uses
     * the shop main activity and HomeFragEvent. CLEAR_TOP with SINGLE_TOP reuses an existing
     * instance in the back stack and finishes the activities above it, instead of creating
     * another.
     */
    @OnClick(R.id.goto_car)
    void gotoCar() {
        if (Global.getUser().getRunVersion()==40){
            EventBus.getDefault().post(new JpHomeFragEvent(2));
            Intent intent = new Intent(this,
                    ActivityJpMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }else if(Global.getUser().getRunVersion()==10){
            EventBus.getDefault().post(new HomeFragEvent(2));
            Intent intent = new Intent(this,
                    ActivityShopMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        else {
            EventBus.getDefault().post(new HomeFragEvent(2));
            Intent intent = new Intent(this,
                    ActivityShopMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

    }

    /**
     * Reads the query from the intent extras, then asks for the column info and the first product
     * page. A missing or null extra keeps the field's default.
     */
    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("strKeyWord") != null) {
                strKeyWord = bundle.getString("strKeyWord");
            }
            if (bundle.getString("strTypeCode") != null) {
                strTypeCode = bundle.getString("strTypeCode");
            }
            if (bundle.getString("strPPCode") != null) {
                strPPCode = bundle.getString("strPPCode");
            }
            if (bundle.getString("strColumnCode") != null) {
                strColumnCode = bundle.getString("strColumnCode");
                // strCode starts as the column code and is overwritten later by the column info
                // reply.
                strCode = bundle.getString("strColumnCode");

            }
            if (bundle.getString("strColumnName") != null) {
                strColumnName = bundle.getString("strColumnName");
            }
            if (bundle.getString("strSupplierCode") != null) {
                strSupplierCode = bundle.getString("strSupplierCode");
            }
        }
        RequestParams params = new RequestParams();
        // The column info request sends strColumnName under the key strCode.
        params.put("strCode", strColumnName);
        getApiEngine().getGoodsColumn(params, TAG_COLUMN_IFNO);

        // Both requests go out without waiting for each other. Their replies can arrive in either
        // order, because OnResponse handles each tag on its own.
        initLoadData();

        getLocalData();
    }

    /**
     * Registers this activity as the click listener for both copies of each sort and filter button
     * and for the header image. These fields are assigned in initView, so calling this method
     * before it would throw a NullPointerException.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        all.setOnClickListener(this);
        all_normal.setOnClickListener(this);
        number_normal.setOnClickListener(this);
        number.setOnClickListener(this);
        price_normal.setOnClickListener(this);
        price.setOnClickListener(this);
        filter_normal.setOnClickListener(this);
        filter.setOnClickListener(this);
        mHeaderImage.setOnClickListener(this);

    }

    /**
     * Dispatches clicks by view id. Each button and its _normal copy run the same branch so that
     * both act alike. A sort button sets its own arrow, resets the other sort button's arrow to
     * the center icon, updates sort and reloads page 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all:
                // Already in default order, so it returns without reloading.
                if (sort == 1) {
                    return;
                }
                // Resets whichever arrow was active to the center icon.
                if (sort == 2 || sort == 3) {
                    number.setCompoundDrawables(null, null, filter_center, null);
                    number_normal.setCompoundDrawables(null, null, filter_center, null);
                } else if (sort == 5 || sort == 4) {
                    price.setCompoundDrawables(null, null, filter_center, null);
                    price_normal.setCompoundDrawables(null, null, filter_center, null);
                }

                sort = 1;
                initLoadData();
                break;
            case R.id.all_normal:
                if (sort == 1) {
                    return;
                }
                if (sort == 2 || sort == 3) {
                    number.setCompoundDrawables(null, null, filter_center, null);
                    number_normal.setCompoundDrawables(null, null, filter_center, null);
                } else if (sort == 5 || sort == 4) {
                    price.setCompoundDrawables(null, null, filter_center, null);
                    price_normal.setCompoundDrawables(null, null, filter_center, null);
                }
                sort = 1;
                initLoadData();
                break;
            // Example: from sort 1, a tap shows the up arrow and sets 2, the next tap shows the
            // down arrow and sets 3, and the next goes back to up and 2. Coming from 4 or 5, the
            // price arrows first return to center.
            case R.id.number:
                if (sort == 2 || sort == 3) {
                    if (sort == 2) {
                        number.setCompoundDrawables(null, null, filter_bottom, null);
                        number_normal.setCompoundDrawables(null, null, filter_bottom, null);
                        sort = 3;
                    } else if (sort == 3) {
                        number.setCompoundDrawables(null, null, filter_top, null);
                        number_normal.setCompoundDrawables(null, null, filter_top, null);
                        sort = 2;
                    }
                } else {
                    number.setCompoundDrawables(null, null, filter_top, null);
                    number_normal.setCompoundDrawables(null, null, filter_top, null);
                    // The default order has no arrow to reset.
                    if (sort == 1) {
                    } else if (sort == 4 || sort == 5) {
                        price.setCompoundDrawables(null, null, filter_center, null);
                        price_normal.setCompoundDrawables(null, null, filter_center, null);
                    }
                    sort = 2;
                }
                initLoadData();
                break;
            case R.id.number_normal:
                if (sort == 2 || sort == 3) {
                    if (sort == 2) {
                        number.setCompoundDrawables(null, null, filter_bottom, null);
                        number_normal.setCompoundDrawables(null, null, filter_bottom, null);
                        sort = 3;
                    } else if (sort == 3) {
                        number.setCompoundDrawables(null, null, filter_top, null);
                        number_normal.setCompoundDrawables(null, null, filter_top, null);
                        sort = 2;
                    }
                } else {
                    number.setCompoundDrawables(null, null, filter_top, null);
                    number_normal.setCompoundDrawables(null, null, filter_top, null);
                    if (sort == 1) {
                    } else if (sort == 4 || sort == 5) {
                        price.setCompoundDrawables(null, null, filter_center, null);
                        price_normal.setCompoundDrawables(null, null, filter_center, null);
                    }
                    sort = 2;
                }
                initLoadData();
                break;
            // Same cycle as the number buttons over 4 and 5. Coming from any other sort, it always
            // starts at 4 with the up arrow.
            case R.id.price_normal:
                if (sort == 4 || sort == 5) {
                    if (sort == 4) {
                        sort = 5;
                        price.setCompoundDrawables(null, null, filter_bottom, null);
                        price_normal.setCompoundDrawables(null, null, filter_bottom, null);
                    } else if (sort == 5) {
                        price.setCompoundDrawables(null, null, filter_top, null);
                        price_normal.setCompoundDrawables(null, null, filter_top, null);
                        sort = 4;
                    }
                } else {
                    price.setCompoundDrawables(null, null, filter_top, null);
                    price_normal.setCompoundDrawables(null, null, filter_top, null);
                    if (sort == 1) {
                    } else if (sort == 2 || sort == 3) {
                        number.setCompoundDrawables(null, null, filter_center, null);
                        number_normal.setCompoundDrawables(null, null, filter_center, null);
                    }
                    sort = 4;
                }
                initLoadData();
                break;
            case R.id.price:
                if (sort == 4 || sort == 5) {
                    if (sort == 4) {
                        price.setCompoundDrawables(null, null, filter_bottom, null);
                        price_normal.setCompoundDrawables(null, null, filter_bottom, null);
                        sort = 5;
                    } else if (sort == 5) {
                        price.setCompoundDrawables(null, null, filter_top, null);
                        price_normal.setCompoundDrawables(null, null, filter_top, null);
                        sort = 4;
                    }
                } else {
                    price.setCompoundDrawables(null, null, filter_top, null);
                    price_normal.setCompoundDrawables(null, null, filter_top, null);
                    if (sort == 1) {
                    } else if (sort == 2 || sort == 3) {
                        number.setCompoundDrawables(null, null, filter_center, null);
                        number_normal.setCompoundDrawables(null, null, filter_center, null);
                    }
                    sort = 4;
                }
                initLoadData();
                break;
            // Toggles the end drawer without loading anything.
            case R.id.filter:
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.filter_normal:
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {

                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {

                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            // R.id.tv is the header image. Its popup shows strRemark with each <br> turned into a
            // line break; strRemark stays empty until the column info reply arrives.
            case R.id.tv:
                if (mCustomInfoPopup == null) {
                    mCustomInfoPopup = new CustomInfoPopup(this);

                }
                mCustomInfoPopup.setPopContent(strRemark.replace("<br>", "\n"));
                mCustomInfoPopup.show();
                break;
            default:
                break;

        }
    }

    /**
     * Builds the screen. It inflates the layout, creates the animation layer and loads the sort
     * icons. It then wires the product list with two header rows, a footer, its adapter and a
     * scroll listener for paging and the sticky bar. Last, it builds the filter group adapter and
     * the chip adapter.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_common_event);
        // Added after setContentView, so the layer is the decor view's last child and is drawn
        // above the content.
        animation_viewGroup = createAnimLayout();
        filter_center = getResources().getDrawable(
                R.drawable.ic_common_fliter_normal);
        filter_top = getResources().getDrawable(
                R.drawable.ic_common_fliter_normal_up);
        filter_bottom = getResources().getDrawable(
                R.drawable.ic_common_fliter_normal_down);
        filter_center.setBounds(0, 0,
                filter_center.getMinimumWidth(), filter_center.getMinimumHeight());
        filter_top.setBounds(0, 0,
                filter_top.getMinimumWidth(), filter_top.getMinimumHeight());
        filter_bottom.setBounds(0, 0,
                filter_bottom.getMinimumWidth(), filter_bottom.getMinimumHeight());

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Each row shows the name, the getStrGG text, the price, the supplier and the photo.
        // Tapping the row container opens the goods detail screen with the product guid.
        mAdapter = new QuickAdapter<ProductModel>(
                this,
                R.layout.item_search_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ProductModel item) {
                helper.setText(R.id.goods_name, item.getStrName());
                helper.setText(R.id.goods_item_standard, item.getStrGG());
                helper.setText(R.id.goods_item_price, item.getfMoney());
                helper.setText(R.id.goods_provider, item.getStrSupplierName());
                // The placeholder and error images stop a recycled row from showing an earlier
                // product's photo while loading or after a failed load.
                Picasso.with(ActivityCommonEventTJ.this).load(item.getStrPhotoUrl()).config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.icon_product_default).error(R.drawable.icon_product_default)
                        .into((ImageView) helper.getView(R.id.goods_img));
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("guid", item.getStrGuid());
                        forward(ActivityShopGoodsInfo.class, bundle);
                    }
                });
            }
        };
        // Header rows: the column image first, then the action row with the _normal sort and
        // filter buttons. The order matters because onScroll treats position 0 as the image
        // header.
        View headerView = View.inflate(this,
                R.layout.stick_header, null);
        mHeaderImage = (ImageView) headerView.findViewById(R.id.tv);
        View actionView = View.inflate(this,
                R.layout.stick_action, null);
        footer = View.inflate(this, R.layout.footer_common_grid,
                null);
        loadingText = (TextView) footer.findViewById(R.id.load_text);
        loadingDefaultText = loadingText.getText();
        all_normal = (RadioButton) actionView.findViewById(R.id.all_normal);
        all = (RadioButton) findViewById(R.id.all);
        number_normal = (RadioButton) actionView.findViewById(R.id.number_normal);
        number = (RadioButton) findViewById(R.id.number);
        price_normal = (RadioButton) actionView.findViewById(R.id.price_normal);
        price = (RadioButton) findViewById(R.id.price);
        filter_normal = (RadioButton) actionView.findViewById(R.id.filter_normal);
        filter = (RadioButton) findViewById(R.id.filter);
        // Headers and the footer are added before setAdapter, which older Android versions
        // require.
        mListView.addHeaderView(headerView);
        mListView.addHeaderView(actionView);
        mListView.addFooterView(footer);
        mListView.setAdapter(mAdapter);
        mListView
                .setOnScrollListener(new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {
                        // Paging runs only when scrolling stops with the last position visible.
                        // getCount includes the two headers and the footer, so this means the
                        // footer row is on screen.
                        switch (scrollState) {
                            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                                // Reached the bottom: request the next page
                                if (mListView.getLastVisiblePosition() == (mListView
                                        .getCount() - 1)) {
                                    // The index is raised before the check and is not rolled back
                                    // when the end is reached. Example: Count 23 gives TotalPage
                                    // 3. Pages 0 to 2 load, and the next stop at the bottom makes
                                    // nPageIndex 3, which shows the end message instead of sending
                                    // a request. With Count 0, the first stop gives 1, which is at
                                    // least 0, and shows the same message.
                                    nPageIndex = nPageIndex + 1;
                                    if (nPageIndex >= TotalPage) {
                                        Toast.makeText(ActivityCommonEventTJ.this,
                                                "数据加载完毕", Toast.LENGTH_SHORT).show();
                                        loadingText.setText("全部数据加载完毕");
                                        return;
                                    }
                                    // Same parameters as initLoadData, except for the current
                                    // nPageIndex and the load-more tag, so the reply is appended.
                                    RequestParams params = new RequestParams();
                                    params.put("strAccount", Global.getUser().getStrAccount());
                                    params.put("strTypeCode", strTypeCode);
                                    params.put("strColumnCode", strColumnCode);
                                    params.put("strColumnName", strColumnName);
                                    params.put("strPPCode", strPPCode);
                                    params.put("strKeyWord", strKeyWord);
                                    params.put("Sort", sort);
                                    params.put("AreaCode", Global.getUser().getStrAreaCode());
                                    params.put("nPageIndex", nPageIndex);
                                    params.put("nPageSize", nPageSize);
                                    params.put("strSupplierCode", strSupplierCode);
                                    List<SearchModel> models = new ArrayList();
                                    for (Map.Entry<Integer, Object> entry : selectMap.entrySet()) {
                                        models.add((SearchModel) entry.getValue());
                                    }
                                    List<String> movies = new ArrayList();
                                    for (Map.Entry<Integer, Object> entry : selectCode.entrySet()) {
                                        movies.add((String) entry.getValue());
                                    }
                                    arg.clear();
                                    for (int i = 0; i < models.size(); i++) {
                                        arg.add(movies.get(i) + ":" + models.get(i).getCode());
                                    }

                                    params.put("otherArgs", StringUtil.join(arg, "|"));
                                    getApiEngine().postCommonListData("api/Goods/GetGoods_TJ", params, TAG_LOAD_MORE_DATA);

                                }
                                break;
                        }
                    }

                    // Position 0 is the image header. Once it scrolls away, the sticky bar invis
                    // appears.
                    @Override
                    public void onScroll(AbsListView view,
                                         int firstVisibleItem, int visibleItemCount,
                                         int totalItemCount) {

                        if (firstVisibleItem >= 1) {
                            invis.setVisibility(View.VISIBLE);
                        } else invis.setVisibility(View.GONE);
                    }
                });


        // Each group row shows its type name and a title that toggles the row's option list. On
        // every convert it builds a nested option adapter from the group's items.
        conditionAdapter = new QuickAdapter<SearchConditionItem>(
                this,
                R.layout.item_common_search_condition) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final SearchConditionItem itemA) {
                helper.setText(R.id.text_title, itemA.getStrTypeName());


                helper.setOnClickListener(R.id.lin_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The arrow text and icon follow the option list's visibility. The
                        // expanded state lives only in the row's views, not in the data.
                        if (helper.getView(R.id.list).getVisibility() == View.VISIBLE) {
                            helper.setVisible(R.id.list, false);
                            Drawable img_of = getResources().getDrawable(
                                    R.drawable.arrow_right);
                            img_of.setBounds(0, 0,
                                    img_of.getMinimumWidth(), img_of.getMinimumHeight());
                            ((TextView) helper.getView(R.id.text_arrow)).setCompoundDrawables(null, null, img_of, null);
                            helper.setText(R.id.text_arrow, "展开");
                        } else {
                            helper.setVisible(R.id.list, true);
                            Drawable img_of = getResources().getDrawable(
                                    R.drawable.icon_down_big);
                            img_of.setBounds(0, 0,
                                    img_of.getMinimumWidth(), img_of.getMinimumHeight());
                            ((TextView) helper.getView(R.id.text_arrow)).setCompoundDrawables(null, null, img_of, null);
                            helper.setText(R.id.text_arrow, "收起");
                        }

                    }
                });




                // The row position is captured at bind time and used as the group key in selectMap
                // and selectCode.
                final Integer position = (Integer) helper.getPosition();
                helper.setAdapter(R.id.list, new QuickAdapter<SearchModel>(ActivityCommonEventTJ.this,
                        R.layout.item_simple_list_checkbox_filter,
                        itemA.getData()) {

                    @Override
                    protected void convert(BaseAdapterHelper helperIn, final SearchModel item) {

                        helperIn.setText(R.id.content, item.getName());

                        helperIn.setOnClickListener(R.id.container, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // One selection per condition group, keyed by the group's position
                                selectMap.put(position, item);
                                // The group's type code is stored under the same key, so
                                // initLoadData can pair it with the chosen value.
                                selectCode.put(position, itemA.getStrTypCode());
                                // The chips are rebuilt from all picks, in selectMap's iteration
                                // order.
                                List<SearchModel> models = new ArrayList();
                                for (Map.Entry<Integer, Object> entry : selectMap.entrySet()) {
                                    models.add((SearchModel) entry.getValue());
                                }
                                selectAdapter.clear();
                                selectAdapter.addAll(models);
                                selectAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });

            }
        };


        list_condition.setAdapter(conditionAdapter);


        // Chip adapter for the chosen values; each chip shows only the value's name.
        selectAdapter = new QuickAdapter<SearchModel>(
                this,
                R.layout.item_search_hot) {
            @Override
            protected void convert(BaseAdapterHelper helper, SearchModel item) {
                helper.setText(R.id.text_hot, item.getName());
            }
        };


        grid_select.setAdapter(selectAdapter);


    }

    /**
     * For a failed load-more that has a reply, it shows a failure text in the footer and steps
     * nPageIndex back, so the next stop at the bottom asks for the same page again. Failed refresh
     * and column info requests are left to the base class.
     */
    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
        switch (tag) {
            case TAG_LOAD_MORE_DATA:
                loadingText.setText("数据加载失败");
                if (nPageIndex > 0) {
                    nPageIndex = nPageIndex - 1;
                }
                break;

        }
    }

    /**
     * Failure without a reply body: for a load-more it steps the page index back the same way, but
     * it leaves the footer text unchanged. The nPageIndex > 0 guard keeps the index from going
     * negative.
     */
    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
        if (tag == TAG_LOAD_MORE_DATA && nPageIndex > 0) {
            nPageIndex = nPageIndex - 1;
        }
    }

    /**
     * Starts a cart animation from start_location. When isClean is set, it first empties the
     * animation layer, and the finally block then leaves isClean set to true whether or not
     * setAnim succeeded.
     */
    private void doAnim(Drawable drawable, int[] start_location, ImageButton btn) {
        if (!isClean) {
            setAnim(drawable, start_location, btn);
        } else {
            try {
                animation_viewGroup.removeAllViews();
                isClean = false;
                setAnim(drawable, start_location, btn);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isClean = true;
            }
        }
    }

    /**
     * Adds a transparent, full-size FrameLayout to the window's decor view and returns it, so
     * animated images can move anywhere in the window, outside the list's bounds.
     */
    private FrameLayout createAnimLayout() {
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Adds view to vg at location as a 90 dp square placed by its left and top margins, with 5 px
     * padding on each side. setLayoutParams after addView replaces the params that addView gave
     * the view.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        vg.addView(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dip2px(this, 90), dip2px(this, 90));
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setPadding(5, 5, 5, 5);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. Example: density 2.0 turns 90 dp into
     * 180.5, stored as 180; density 1.5 gives 135.5, stored as 135.
     */
    private int dip2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }


    /**
     * Flies a copy of drawable from start_location to the cart button over AnimationDuration. The
     * image is placed at the start point in the overlay and scaled from 1.5 down to 0 around a
     * point 10% in from its top-left corner. At the same time it rotates 180 degrees about its
     * center and moves by the offset to goto_car. start_location must be in window coordinates to
     * match the getLocationInWindow end point.
     */
    private void setAnim(final Drawable drawable, int[] start_location, ImageButton btn) {

        Animation scale_anim = new ScaleAnimation(1.5f, 0.0f, 1.5f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.1f);
        scale_anim.setDuration(AnimationDuration);
        scale_anim.setFillAfter(true);

        ImageView iview = new ImageView(this);
        iview.setImageDrawable(drawable);
        final View view = addViewToAnimLayout(animation_viewGroup, iview, start_location);
        view.setAlpha(0.6f);

        int[] end_location = new int[2];
        goto_car.getLocationInWindow(end_location);

        // Example: a start of (100, 800) and a cart at (900, 1500) give a move of (800, 700).
        int endX = end_location[0] - start_location[0];
        int endY = end_location[1] - start_location[1];

        TranslateAnimation trans_anim = new TranslateAnimation(0, endX, 0, endY);
        Animation rotate_anim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate_anim.setDuration(AnimationDuration);
        trans_anim.setDuration(AnimationDuration);

        // AnimationSet(true) makes the children share the set's interpolator. setFillAfter keeps
        // the final state, so the image stays hidden at scale 0 until the layer is cleared.
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(rotate_anim);
        set.addAnimation(scale_anim);
        set.addAnimation(trans_anim);

        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The button passed in stays disabled while its animation runs, and is enabled
                // again in onAnimationEnd.
                numberAnimation++;
                btn.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                numberAnimation--;
                // Last running animation finished: clear the overlay layer
                if (numberAnimation == 0) {
                    isClean = true;
                    // Clearing is posted through the handler to the main thread's message queue
                    // instead of removing views inside the animation callback.
                    myHandler.sendEmptyMessage(0);
                }
                btn.setEnabled(true);
            }
        });
        view.startAnimation(set);
    }

    /**
     * Message 0 empties the animation layer and resets isClean. The handler is bound to the looper
     * of the thread that constructs the activity.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        animation_viewGroup.removeAllViews();
                    } catch (Exception e) {

                    }
                    isClean = false;
                    break;
            }
        }
    };

    /**
     * Empties the animation layer when the system is low on memory, then resets isClean before
     * passing the call on to the base class.
     */
    @Override
    public void onLowMemory() {
        isClean = true;
        try {
            animation_viewGroup.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isClean = false;
        super.onLowMemory();
    }
}
