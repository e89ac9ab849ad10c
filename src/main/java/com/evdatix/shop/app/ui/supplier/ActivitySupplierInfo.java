/*
 * Runs the supplier store screen: a collapsing header with the supplier's name, store title and
 * logo, a tab bar over a two-page pager, and a bottom bar with text_number, total_money and
 * btn_pay. initData takes supplierCode from the intent extras and requests the supplier's main
 * data; the reply comes back to OnResponse under the same tag, fills mainModel and the header, and
 * the app-bar offset listener then reads mainModel to show the name once the header is half
 * collapsed. getInitOrderData posts an order preview whose reply opens the confirm-order screen. A
 * RefreshSupplierEvent, received while the activity is registered with EventBus between onCreate
 * and onDestroy, calls initBottomData.
 */
package com.evdatix.shop.app.ui.supplier;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.MainContentPagerAdapter;
import com.evdatix.shop.app.domain.CreateOrderModel;
import com.evdatix.shop.app.domain.CreateOrderParentModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.SupplierMainModel;
import com.evdatix.shop.app.event.supplier.RefreshSupplierEvent;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.app.ui.supplier.linkList.FragmentSupplierCar;
import com.evdatix.shop.app.ui.supplier.linkList.FragmentSupplierInfo;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.MyToast;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySupplierInfo extends BaseActivity {

    /*
    设置类型的tag为常量（tag相当于标志位，方便数据的回掉）
    * */
    protected static final int TAG_GET_SUPPLIER_GOODS_MAIN = 1;

    /*
    * 获取预览信息
    * */
    protected static final int TAG_GET_INIT_ORDER_DATA = 2;

    /**
     * Its height sets the collapse threshold in the offset listener, read afresh on every offset
     * change.
     */
    private LinearLayout head_layout;

    private CoordinatorLayout root_layout;

    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.text_supplier_name)
    TextView text_supplier_name;

    @BindView(R.id.text_store_title)
    TextView text_store_title;

    @BindView(R.id.head_iv)
    ImageView head_iv;

    /**
     * Null until the main-data reply is parsed; the offset listener checks for null because the
     * header can be collapsed before that reply arrives.
     */
    private SupplierMainModel mainModel;


    @BindView(R.id.text_number)
    CarNumberView text_number;

    @BindView(R.id.total_money)
    TextView total_money;

    @BindView(R.id.btn_pay)
    Button btn_pay; //去结算的按钮

    /**
     * Page order in the pager: index 0 is FragmentSupplierCar, index 1 is FragmentSupplierInfo,
     * matched to tabs by position.
     */
    private List<Fragment> mFragments;

    private TabLayout toolbar_tab;

    private ViewPager main_vp_container;

    private Toolbar mToolbar;

    /*
    * 供应商的编码
    * */
    private String supplierCode = "";

    /**
     * Reached through the binding's debounced listeners for show_car and btn_pay; btn_pay
     * additionally goes through ButtonUtils.isFastDoubleClick, keyed by the button id.
     */
    @OnClick({R.id.show_car,R.id.btn_pay})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_car: //展示购物车
                break;
            case R.id.btn_pay: //去结算
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_pay)) {
                    //如果超过一秒

                }
                break;
        }
    }


    public void initPopEditCar() {

    }

    /*
    * 获取预览信息列表
    * */
    public void getInitOrderData(List<CreateOrderModel> list) {
        // A null list sends nothing, so no reply and no navigation follow; an empty list is still
        // posted.
        if (list != null) {
            CreateOrderParentModel model = new CreateOrderParentModel();
            // Global.getUser() has to return a user here, or this line throws before any request
            // is made.
            model.setStrAccount(Global.getUser().getStrAccount());
            model.setStrOrderDesc("");
            model.setData(list);

            // The whole parent model is serialized by Gson into one JSON string and posted; the
            // reply is matched in OnResponse by TAG_GET_INIT_ORDER_DATA.
            Gson gson = new Gson();
            String str = gson.toJson(model);
            this.getApiEngine().postConfirmOrder(str, TAG_GET_INIT_ORDER_DATA);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu);
        // Returning true makes the inflated menu_test items show; the super call's result is
        // ignored.
        getMenuInflater().inflate(R.menu.menu_test, menu);
        return true;
    }

    /**
     * Returns true for every item, so selections other than action_settings count as handled
     * without reaching super; action_settings opens ActivitySupplierSearch with the current
     * supplierCode, which is "" if none came in the extras.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            Bundle bundle = new Bundle();
            bundle.putString("supplierCode", supplierCode);
            forward(ActivitySupplierSearch.class, bundle);
        }


        return true;
    }

    @Override
    protected void initView() {
        // Inflated first because every findViewById below looks inside this layout.
        setContentView(R.layout.activity_supplier_info);

        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran just before;
        // the navigation listener makes the up arrow act as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        head_layout = (LinearLayout) findViewById(R.id.head_layout);
        root_layout = (CoordinatorLayout) findViewById(R.id.root_layout);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);

        //折叠过半时显示供应商名称
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 fully expanded and grows negative as the bar collapses. With
                // head_layout 400 px tall the threshold is -200: at -250 the name is shown, at
                // -100 the title is blanked to a space. Integer division truncates, so a 401 px
                // head also gives -200. If the name is null the title is left as it was.
                if (verticalOffset <= -head_layout.getHeight()/2) {
                    //如果model不为空
                    if (mainModel != null) {

                        if (mainModel.getStrSupplierName() != null) {
                            mCollapsingToolbarLayout.setTitle(mainModel.getStrSupplierName());
                        }

                    }

                } else {
                    mCollapsingToolbarLayout.setTitle(" ");

                }
            }
        });

        toolbar_tab = (TabLayout) findViewById(R.id.toolbar_tab);
        main_vp_container = (ViewPager) findViewById(R.id.main_vp_container);
        mFragments = new ArrayList<>();

        mFragments.add(new FragmentSupplierCar());
        mFragments.add(new FragmentSupplierInfo());

        // The adapter receives the fragment list as built, so page order follows the list order
        // above.
        main_vp_container.setAdapter(new MainContentPagerAdapter(getSupportFragmentManager(), mFragments));

        //监听ViewPager的变换
        main_vp_container.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbar_tab));
        // Together with the page listener above, this keeps tabs and pages in step both ways:
        // swiping moves the tab indicator and selecting a tab moves the pager.
        toolbar_tab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(main_vp_container));

        loadBlurAndSetStatusBar();

        ImageView imageView = (ImageView) findViewById(R.id.head_iv);

    }

    @Override
    protected void initData() {
        super.initData();

        // supplierCode keeps its "" default when the activity starts without extras or without
        // that key, and the request below is then sent with an empty code.
        Bundle arguments = this.getIntent().getExtras();
        if (arguments != null) {
            if (arguments.getString("supplierCode") != null) {
                supplierCode = arguments.getString("supplierCode");
            }
        }

        //初始化购物车弹出编辑小组件
        initPopEditCar();

        //初始化购物车的总的数量
        initBottomData();

        // keyWord is sent empty; the reply is handled under TAG_GET_SUPPLIER_GOODS_MAIN in
        // OnResponse.
        RequestParams requestParams = new RequestParams();
        requestParams.put("strSupplierCode", supplierCode);
        requestParams.put("keyWord", "");
        this.getApiEngine().getSupplierGoodsMain(requestParams,TAG_GET_SUPPLIER_GOODS_MAIN);
    }


    public void initBottomData() {

    }

    /**
     * Called with the tag given when the request was made, so each case handles the reply of one
     * call; other tags get only the super handling.
     */
    @Override
    public void OnResponse(JSONObject jsonObject, int tag, Object JSON) throws JSONException {
        super.OnResponse(jsonObject, tag, JSON);

        switch (tag) {
            case TAG_GET_SUPPLIER_GOODS_MAIN: //对于商品主数据进行封装
                // JsonHelper.getObject yields null when it cannot build the model; mainModel then
                // becomes null, the header views are not updated and the collapsed title is not
                // set.
                mainModel = (SupplierMainModel) JsonHelper.getObject(jsonObject, SupplierMainModel.class);
                if (mainModel != null) {
                    text_supplier_name.setText(mainModel.getStrSupplierName());
                    text_store_title.setText(mainModel.getStrStoreTitle());
                    // Picasso shows default_supplier_avatar while the logo loads and keeps it if
                    // the load fails.
                    Picasso.with(ActivitySupplierInfo.this).load(mainModel.getStrStoreLogo()).placeholder(R.drawable.default_supplier_avatar).error(R.drawable.default_supplier_avatar).into(head_iv);
                }
                break;
            case TAG_GET_INIT_ORDER_DATA: //获取预览的数据
                // optString returns "" for a missing key, so the equals("") test decides: a toast
                // appears only for a non-empty Message, and it appears even when the order model
                // also parses.
                if (jsonObject.optString("Message") != null && !jsonObject.optString("Message").equals("")) {
                    MyToast.showLong(jsonObject.optString("Message"));
                }
                // Navigation happens only if parsing yields a model; the serialized model,
                // supplierCode and payFrom travel in the bundle to ActivitySupplierConfirmOrder.
                PostCreateOrderModel model = (PostCreateOrderModel) JsonHelper.getObject(jsonObject, PostCreateOrderModel.class);
                if (model != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", model);
                    bundle.putString("supplierCode", supplierCode);
                    bundle.putInt("payFrom", 1);
                    forward(ActivitySupplierConfirmOrder.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onFailure(JSONObject jsonObject, int tag) throws JSONException {
        // Only the order-preview failure is shown to the user here; the null check covers a
        // failure delivered without a JSON body.
        super.onFailure(jsonObject, tag);

        switch (tag) {
            case TAG_GET_INIT_ORDER_DATA:
                if (jsonObject != null && !jsonObject.optString("Message").equals("")) {
                    MyToast.showLong(jsonObject.optString("Message"));
                }
                break;
        }
    }

    private void loadBlurAndSetStatusBar() {
        // StatusBarUtil makes the status bar translucent with a status-bar alpha of 0x70 on a 0 to
        // 0xFF scale.
        StatusBarUtil.setTranslucent(this, 0x70);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy; without the unregister the
        // default bus would keep a reference to the destroyed activity and keep delivering events
        // to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * ThreadMode.MAIN delivers on the UI thread whatever thread posted the event, so
     * initBottomData may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegetCarData(RefreshSupplierEvent event) {
        if (event != null) {
            this.initBottomData();
        }
    }


    /**
     * Builds a 500 ms entrance: two full turns about the view's centre, a slide from two view
     * widths to the right back to its place, and a fade from transparent to opaque, all sharing
     * one interpolator because the set is created with shareInterpolator true.
     */
    private Animation getShowAnimation() {

        Animation showAnimation = null;
        AnimationSet set = new AnimationSet(true);
        Animation rotate = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);
        Animation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 2, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);
        Animation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);
        set.setDuration(500);
        showAnimation = set;

        return showAnimation;
    }


    /**
     * The reverse of getShowAnimation: the same two turns over 500 ms, a slide from its place to
     * two widths to the right, and a fade from opaque to transparent.
     */
    private Animation getHiddenAnimation() {

        Animation hiddenAction = null;
        AnimationSet set = new AnimationSet(true);
        Animation rotate = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);
        Animation translate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 2,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);
        Animation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);
        set.setDuration(500);
        hiddenAction = set;

        return hiddenAction;
    }


}
