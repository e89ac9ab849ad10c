/*
 * Searches the goods of a single supplier by keyword, shows the matching products in a list, and
 * can post a set of order lines and then open the confirmation screen. initData takes the supplier
 * code from the intent, and getSearchResult sends it with the keyword under one request tag.
 * OnResponse picks a branch by that tag. For goods replies it flattens the per-category product
 * lists into mainProduct and reloads the adapter; for order replies it forwards the parsed order
 * to ActivitySupplierConfirmOrder. The activity registers with EventBus for as long as it exists,
 * and a RefreshSupplierEvent rebuilds the list from the last goods reply without a new request.
 */
package com.evdatix.shop.app.ui.supplier;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CreateOrderModel;
import com.evdatix.shop.app.domain.CreateOrderParentModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.domain.SupplierMainModel;
import com.evdatix.shop.app.domain.SupplierTypeModel;
import com.evdatix.shop.app.event.supplier.RefreshSupplierEvent;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.CircleImageView;
import com.evdatix.shop.widget.MyToast;
import com.google.gson.Gson;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySupplierSearch extends BaseActivity {
    @BindView(R.id.listView)
    MultiStateListView mListView;
    @BindView(R.id.show_car)
    CircleImageView show_car;
    @BindView(R.id.text_search)
    EditText text_search;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.text_number)
    CarNumberView text_number;
    @BindView(R.id.total_money)
    TextView total_money;

    /**
     * Request tags are passed to the API engine and come back in OnResponse, so each tag needs its
     * own value; 1 marks the order reply and 2 marks the goods reply.
     */
    protected static final int TAG_GET_INIT_ORDER_DATA = 1;
    /**
     * Holds the last parsed goods reply, so a refresh event can rebuild the list; it stays null
     * until a goods request has succeeded.
     */
    private SupplierMainModel mainModel = null;
    private QuickAdapter<ProductModel> productAdapter;
    /**
     * A flat list of products from all categories, in the order the categories arrive; it is
     * cleared before each rebuild.
     */
    private List<ProductModel> mainProduct = new ArrayList<ProductModel>();
    protected static final int TAG_GET_SUPPLIER_GOODS_MAIN = 2;
    private PathMeasure mPathMeasure;
    /**
     * Starts empty and is replaced only when the intent carries a supplierCode extra; every search
     * and the confirmation bundle send this value.
     */
    private String supplierCode = "";

    @OnClick({R.id.show_car, R.id.btn_back, R.id.btn_pay})
    void onClick(View v) {
        switch (v.getId()) {
            // Back closes this screen and returns to the previous one.
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_pay:
                ButtonUtils.isFastDoubleClick(R.id.btn_pay);
                break;
        }
    }

    /**
     * A reused two-element buffer that receives the x and y position from PathMeasure.getPosTan on
     * each animation frame.
     */
    private float[] mCurrentPosition = new float[2];

    private FrameLayout animation_alyout;
    private int i = 0;

    public void initPopEditCar() {
    }

    public void initBottomData() {
    }

    /*
     * 请求初始化订单数据
     */
    public void getInitOrderData(List<CreateOrderModel> createOrderModels) {
        if (createOrderModels != null) {
            CreateOrderParentModel parentModel = new CreateOrderParentModel();
            parentModel.setStrAccount(Global.getUser().getStrAccount());
            parentModel.setStrOrderDesc("");
            parentModel.setData(createOrderModels);

            Gson gson = new Gson();
            String strParam = gson.toJson(parentModel);
            getApiEngine().postConfirmOrder(strParam, TAG_GET_INIT_ORDER_DATA);
        }

    }

    public void getSearchResult(String keyWord) {

        // The keyword is sent as given together with the current supplier code; the reply comes
        // back under TAG_GET_SUPPLIER_GOODS_MAIN.
        RequestParams params = new RequestParams();
        params.put("strSupplierCode", supplierCode);
        params.put("keyWord", keyWord);

        getApiEngine().getSupplierGoodsMain(params, TAG_GET_SUPPLIER_GOODS_MAIN);
    }

    @Override
    public void OnResponse(JSONObject json, int tag, Object obj) throws JSONException {
        super.OnResponse(json, tag, obj);
        switch (tag) {
            case TAG_GET_INIT_ORDER_DATA:
                // If parsing yields null, nothing happens: no toast is shown and the screen stays
                // open.
                PostCreateOrderModel data = (PostCreateOrderModel) JsonHelper.getObject(json,
                        PostCreateOrderModel.class);
                if (data != null) {
                    // A non-empty server Message is shown as a toast before moving on; optString
                    // returns an empty string for a missing key, so a reply without a message
                    // shows nothing.
                    if (json.optString("Message") != null && !json.optString("Message").equals("")) {
                        MyToast.showLong(json.optString("Message"));
                    }

                    // The confirmation screen receives the parsed order under "Data", the supplier
                    // code, and payFrom set to 1.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", data);
                    bundle.putString("supplierCode", supplierCode);
                    bundle.putInt("payFrom", 1);
                    forward(ActivitySupplierConfirmOrder.class, bundle);
                }
                break;
            case TAG_GET_SUPPLIER_GOODS_MAIN:
                mainModel = (SupplierMainModel) JsonHelper.getObject(json, SupplierMainModel.class);
                if (mainModel != null) {
                    // The list is cleared first so results from earlier searches do not pile up;
                    // for example, categories with 3 and 2 products give a list of 5 products in
                    // category order.
                    mainProduct.clear();
                    for (int i = 0; i < mainModel.getData().size(); i++) {
                        mainProduct.addAll(((SupplierTypeModel) mainModel.getData().get(i)).getData());
                    }
                    int postionCount = mainProduct.size();
                    // Clearing and refilling the adapter replaces all rows at once, so the list
                    // shows only the newest results.
                    productAdapter.clear();
                    productAdapter.addAll(mainProduct);
                    productAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_search);
        // Each row shows the product name and its price after a yuan sign; for example, an fMoney
        // of 12.5 is shown as "￥12.5".
        productAdapter = new QuickAdapter<ProductModel>(this, R.layout.list_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProductModel item) {
                helper.setText(R.id.textItem, item.getStrName());
                helper.setText(R.id.text_price, "￥" + item.getfMoney());
            }
        };
        // mListView must already be bound when this runs, so the view binding has to happen after
        // the setContentView call above.
        mListView.setAdapter(productAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        String code = getIntent().getStringExtra("supplierCode");
        // A missing extra leaves the empty default in place rather than storing null.
        if (code != null) {
            supplierCode = code;
        }
    }

    /**
     * The set shares one interpolator and lasts 500 ms: two full turns about the view's centre, a
     * slide from twice its own width to the right back to its place, and a fade from transparent
     * to opaque.
     */
    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    /**
     * The reverse of the show set: the same two turns, a slide from the view's place out to twice
     * its width to the right, and a fade to transparent, over 500 ms.
     */
    private Animation getHiddenAnimation() {
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        return set;
    }

    /**
     * Copies the tapped image into a 100 by 100 view and moves it along a curve to the cart icon.
     * Both ends are found with window coordinates minus the overlay's own position, so they are
     * relative to the overlay. The end point is shifted right by a fifth of the cart's width using
     * integer division; for example, a width of 52 adds 10.
     */
    private void addCart(final ImageView mImageView) {
        final ImageView goods = new ImageView(this);
        goods.setImageDrawable(mImageView.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        animation_alyout.addView(goods, params);
        int[] parentLocation = new int[2];
        animation_alyout.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        mImageView.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        show_car.getLocationInWindow(endLoc);

        float startX = startLoc[0] - parentLocation[0];
        float startY = startLoc[1] - parentLocation[1];

        float toX = endLoc[0] - parentLocation[0] + show_car.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // A quadratic curve whose control point lies halfway across at the starting height, so the
        // copy first moves sideways and then drops toward the cart.
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        mPathMeasure = new PathMeasure(path, false);

        // Runs from 0 to the path's length over 1000 ms with a linear interpolator, so the copy
        // moves along the curve at a steady speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (Float) animator.getAnimatedValue();
                // Turns the distance along the curve into an x and y point and moves the copy
                // there by translation, which leaves its layout position unchanged.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                i++;
                // When the flight ends, the copy is taken off the overlay so that finished copies
                // do not build up.
                animation_alyout.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Adds a full-size transparent frame to the decor view, so views placed in it are drawn above
     * the activity's content.
     */
    private FrameLayout createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        FrameLayout animLayout = new FrameLayout(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events are delivered
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegetCarDta(RefreshSupplierEvent event) {
        if (event != null) {
            initBottomData();
            if (mainModel != null) {
                mainProduct.clear();
                for (int i = 0; i < mainModel.getData().size(); i++) {
                    mainProduct.addAll(((SupplierTypeModel) mainModel.getData().get(i)).getData());
                }
                int postionCount = mainProduct.size();
                productAdapter.clear();
                productAdapter.addAll(mainProduct);
                productAdapter.notifyDataSetChanged();
            }
        }
    }
}
