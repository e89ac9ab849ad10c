/*
 * Shows a detail screen for one group-purchase product and lets the user start an order for it.
 * initData reads the "guid" extra and requests the product detail under TAG_GET_GOODS_DETAIL;
 * onStart disables the buy button for that request. OnResponse then parses a ProductBPHModel into
 * mProductModel, and bindData fills the text views, checkboxes and image pager from it. Tapping
 * buy wraps the product guid and chosen quantity into a CreateOrderModel list, which
 * getInitOrderData serializes with the user's account and posts under TAG_GET_INIT_ORDER_DATA. A
 * parsed PostCreateOrderPHModel is then handed to ActivityShopConfirmBph, and most click handlers
 * read mProductModel before acting.
 */
package com.evdatix.shop.app.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.AdvertiseAdapter;
import com.evdatix.shop.app.domain.Advertise;
import com.evdatix.shop.app.domain.CreateOrderModel;
import com.evdatix.shop.app.domain.CreateOrderParentModel;
import com.evdatix.shop.app.domain.PostCreateOrderPHModel;
import com.evdatix.shop.app.domain.ProductBPHModel;
import com.evdatix.shop.app.event.shop.HomeFragEvent;
import com.evdatix.shop.app.ui.activity.ActivityCommonEvent;
import com.evdatix.shop.app.ui.activity.ActivityBPHOrderList;
import com.evdatix.shop.app.ui.activity.ActivityComProvider;
import com.evdatix.shop.app.ui.activity.ActivityCommonHTML;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.ObservableScrollView;
import com.evdatix.shop.widget.PopupCommonInfoWindow;
import com.evdatix.shop.widget.page_indicator.CirclePageIndicator;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼货详情页面
 *
 */
public class ActivityShopGoodsInfoBph extends BaseActivity {
    @BindView(R.id.ads_pager)
    ViewPager mViewPager;
    @BindView(R.id.ads_indicator)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.goods_item_count)
    CarNumberView goods_item_count;
    @BindView(R.id.btn_buy_now)
    LinearLayout lin_buy_now;
    @BindView(R.id.mScroll)
    ObservableScrollView mScrollView;
    @BindView(R.id.title)
    RelativeLayout title;

    /**
     * Task ids handed to the API engine and matched in onStart, OnResponse and onFailure to tell
     * the detail request from the order-preparation request.
     */
    protected static final int TAG_GET_GOODS_DETAIL = 1;
    protected static final int TAG_GET_INIT_ORDER_DATA = 5;

    @BindView(R.id.text_total_count)
    TextView text_total_count;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_sell_num)
    TextView text_sell_num;
    @BindView(R.id.text_gg)
    TextView text_gg;
    @BindView(R.id.text_product_name)
    TextView text_product_name;
    @BindView(R.id.text_buy)
    TextView text_buy;
    @BindView(R.id.text_time_info)
    TextView text_time_info;
    @BindView(R.id.text_money_new)
    TextView text_money_new;
    @BindView(R.id.text_money_old)
    TextView text_money_old;
    @BindView(R.id.text_pinpai)
    TextView text_pinpai;
    @BindView(R.id.text_product_tedian)
    TextView text_product_tedian;
    @BindView(R.id.text_provider)
    TextView text_provider;
    @BindView(R.id.text_ruler_a)
    CheckBox text_ruler_a;
    @BindView(R.id.text_ruler_b)
    CheckBox text_ruler_b;
    @BindView(R.id.text_ruler_c)
    CheckBox text_ruler_c;
    @BindView(R.id.image_ph_ruler)
    ImageView image_ph_ruler;
    @BindView(R.id.lin_pop_info)
    LinearLayout lin_pop_info;
    @BindView(R.id.text_min_order)
    TextView text_min_order;
    @BindView(R.id.image_empty)
    ImageView image_empty;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;

    /**
     * Created on the first tap of lin_pop_info and reused on later taps.
     */
    private PopupCommonInfoWindow mPopupCommonInfoWindow;


    private AdvertiseAdapter mAdsAdapter;
    /**
     * Backing list shared with mAdsAdapter; bindData appends the main photo and detail images to
     * this same instance, then notifies the adapter.
     */
    private List<Advertise> mAdvertises = new ArrayList<Advertise>();
    /**
     * Null until a detail response parses; the buy, supplier, rules and brand handlers do nothing
     * while it is null.
     */
    private ProductBPHModel mProductModel;

    private String[] imageArray = null;
    /**
     * Taken from the launching intent's "guid" extra and sent as the "id" request parameter.
     */
    private String strGuid = "";



    /**
     * One handler for every bound view; each case reads mProductModel or the quantity widget as
     * needed.
     */
    @OnClick({R.id.btn_back, R.id.btn_buy_now, R.id.lin_order, R.id.lin_kefu, R.id.btn_home, R.id.lin_pinpai, R.id.lin_provider, R.id.goods_add_btn, R.id.goods_cut_btn, R.id.lin_pop_info, R.id.lin_ph_ruler})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_home:
                // Posts HomeFragEvent(0) first, then brings ActivityShopMain forward; CLEAR_TOP
                // with SINGLE_TOP finishes activities above an existing instance and reuses it
                // instead of stacking a new one.
                EventBus.getDefault().post(new HomeFragEvent(0));
                Intent startMain = new Intent(this, ActivityShopMain.class);
                startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(startMain);
                break;
            case R.id.goods_cut_btn:

                // Quantity is parsed from the shown text and never drops below 1: 3 becomes 2,
                // while 1 returns unchanged.
                int sub = Integer.valueOf(goods_item_count.getText().toString()).intValue();
                if (sub <= 1) {
                    return;
                }
                sub -= 1;
                goods_item_count.setText("" + sub);

                break;
            case R.id.goods_add_btn:
                // Increment has no upper bound in this handler, e.g. 5 becomes 6.
                int add = goods_item_count.getNumber();
                add += 1;

                goods_item_count.setText("" + add);

                break;
            case R.id.lin_order:
                this.forward(ActivityBPHOrderList.class);
                break;
            case R.id.lin_kefu:
                startChat();
                break;
            case R.id.btn_buy_now: //立即购买
                // A tap that ButtonUtils reports as a rapid repeat of the buy button is dropped.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_buy_now)) {
                    return;
                }
                // A product whose start flag is explicitly false (not yet open) cannot be ordered;
                // a null flag does not block at this step.
                if (mProductModel != null && Boolean.FALSE.equals(mProductModel.getIsStart())) {
                    return;
                }
                List<CreateOrderModel> listP = new ArrayList<CreateOrderModel>();//订单数据

                CreateOrderModel bean = new CreateOrderModel();

                // Without loaded detail there is no guid to order, so the tap is ignored.
                if (mProductModel == null) {
                    return;
                }
                bean.setGuid(mProductModel.getStrGuid());
                // Builds a one-item order, e.g. guid X with quantity 5 gives listP = [{guid X, num
                // 5}].
                bean.setNum(goods_item_count.getNumber());

                listP.add(bean);

                getInitOrderData(listP);

                break;
            case R.id.lin_pop_info: //弹窗
                if (mPopupCommonInfoWindow == null) {
                    mPopupCommonInfoWindow = new PopupCommonInfoWindow(this);
                }
                mPopupCommonInfoWindow.show();

                break;
            case R.id.lin_provider:
                // The supplier page receives the supplier code under the key "sGuid".
                if (mProductModel != null && mProductModel.getStrSupplierCode() != null) {
                    Bundle b = new Bundle();
                    b.putString("sGuid", mProductModel.getStrSupplierCode());
                    forward(ActivityComProvider.class, b);
                }

                break;
            case R.id.lin_ph_ruler:
                // The rules page is shown as HTML from H5RemarkUrl with the title "拼货规则".
                if (mProductModel != null && mProductModel.getH5RemarkUrl() != null) {
                    Bundle ba = new Bundle();
                    ba.putString("title", "拼货规则");
                    ba.putString("url", mProductModel.getH5RemarkUrl());
                    forward(ActivityCommonHTML.class, ba);
                }
                break;
            case R.id.lin_pinpai:
                // The brand code is passed under "strPPCode" to ActivityCommonEvent.
                if (mProductModel != null && mProductModel.getStrPPCode() != null) {
                    Bundle ba = new Bundle();
                    ba.putString("strPPCode", mProductModel.getStrPPCode());
                    forward(ActivityCommonEvent.class, ba);
                }
                break;


        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_info_bph);

        // The adapter holds the mAdvertises instance, so later image updates must mutate that list
        // rather than replace it.
        mAdsAdapter = new AdvertiseAdapter(this, mAdvertises);

        //轮播图操作
        WindowManager mWindowManger = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManger.getDefaultDisplay().getMetrics(dm);

        // The pager is made square at full screen width, e.g. a 1080 px wide display gives a 1080
        // by 1080 pager.
        int w = dm.widthPixels;

        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        lp.width = w;
        lp.height = w;

        mViewPager.setLayoutParams(lp);
        mViewPager.setAdapter(mAdsAdapter);
        mCirclePageIndicator.setViewPager(mViewPager);

        // The title bar turns white with dark text once scroll offset t passes the title's height
        // and transparent with white text below it; at exactly equal height neither branch runs,
        // so the previous look stays.
        mScrollView.setOnScrollistener(new ObservableScrollView.OnScrollistener() {
            @Override
            public void onScroll(int l, int t) {

                if (t > title.getHeight()) {
                    title.setBackgroundColor(getResources().getColor(R.color.white));
                    text_title.setTextColor(getResources().getColor(R.color.content_textcolor_light));

                }
                if (t < title.getHeight()) {
                    title.setBackgroundColor(getResources().getColor(R.color.no_bg));
                    text_title.setTextColor(getResources().getColor(R.color.white));

                }

            }
        });
    }


    @Override
    public void onStart(int taskId) {
        super.onStart(taskId);
        // Buy stays disabled while the detail loads, so no order is built before the model exists.
        if (taskId == TAG_GET_GOODS_DETAIL) {
            lin_buy_now.setEnabled(false);

        }
    }

    @Override
    public void OnResponse(JSONObject response, int taskId, Object bindData) throws JSONException {
        super.OnResponse(response, taskId, bindData);
        switch (taskId) {
            case TAG_GET_GOODS_DETAIL: //商品详情
                // Re-enabled on any detail response, even one that fails to parse; the null check
                // on mProductModel in onClick then guards buying.
                lin_buy_now.setEnabled(true);

                mProductModel = JsonHelper.getObject(response, ProductBPHModel.class);
                if (mProductModel != null) {

                    bindData(mProductModel);
                }

                break;
            case TAG_GET_INIT_ORDER_DATA:  //提交订单的数据

                // A non-empty server message is toasted before parsing, whether or not the payload
                // parses.
                if (!response.optString("Message").equals("")) {
                    MyToast.showShort(response.optString("Message"));
                }

                // Moves to confirmation only when the payload parses, passing the model as a
                // Serializable under "Data".
                PostCreateOrderPHModel model = JsonHelper.getObject(response, PostCreateOrderPHModel.class);
                if (model != null) {
                    Bundle b = new Bundle();
                    b.putSerializable("Data", model);
                    forward(ActivityShopConfirmBph.class, b);
                }


                break;

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Without extras or a "guid" value no request is sent, so mProductModel stays null and the
        // handlers that need it do nothing.
        Bundle extras = getIntent().getExtras();
        final String EXTRA_ID = "guid";
        if (extras != null) {
            strGuid = extras.getString(EXTRA_ID);
            if (strGuid != null) {
                RequestParams params = new RequestParams();
                params.put("id", strGuid);


                getApiEngine().getGoodsInfoBPH(params, TAG_GET_GOODS_DETAIL);

            }


        }

    }

    @Override
    public void onFailure(JSONObject response, int taskId) throws JSONException {
        super.onFailure(response, taskId);
        switch (taskId) {
            case TAG_GET_GOODS_DETAIL: //商品详情
                // A failed detail request leaves buy disabled, since there is no model to order
                // from.
                lin_buy_now.setEnabled(false);

                // The message is toasted only when the failure carries a response body.
                if (response != null && response.optString("Message") != null) {
                    Toast.makeText(this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                break;
            case TAG_GET_INIT_ORDER_DATA:  //提交订单的数据
                if (response != null && response.optString("Message") != null) {
                    Toast.makeText(this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onFailure(int taskId) {
        super.onFailure(taskId);
    }

    private void bindData(ProductBPHModel mProduct) {

        // A model without a name leaves every view untouched, including the pager and checkboxes.
        if (mProduct == null || mProduct.getStrName() == null) {
            return;
        }

        if (mProduct.getnMinOrder() != null) {
            text_min_order.setText(mProduct.getnMinOrder() + "件起订");
        }
        if (mProduct.getnSepllCount() != null) {
            text_total_count.setText("满" + mProduct.getnSepllCount() + "件拼成");
        }
        if (mProduct.getnSaleCount() != null) {
            text_sell_num.setText("已售出：" + mProduct.getnSaleCount());
        }

        if (mProduct.getStrGG() != null) {
            text_gg.setText(mProduct.getStrGG());
        }

        if (mProduct.getStrName() != null) {
            text_product_name.setText(mProduct.getStrName());
        }
        // A null start flag leaves button text, colour and time as they are; started shows pink
        // "立即购买" with the end time, not started shows gray "等待开抢" with the start time.
        if (mProduct.getIsStart() != null) {
            if (mProduct.getIsStart()) {
                text_buy.setText("立即购买");
                if (mProduct.getDtEndTime() != null) {
                    text_time_info.setText("结束时间:" + mProduct.getDtEndTime());
                }
                lin_buy_now.setBackgroundColor(getResources().getColor(R.color.pink));

            } else {
                lin_buy_now.setBackgroundColor(getResources().getColor(R.color.gray));

                text_buy.setText("等待开抢");
                text_time_info.setText(mProduct.getDtStartTime());
            }
        }

        // The quantity starts at the minimum order when given, otherwise at 1.
        if (mProduct.getnMinOrder() != null) {
            goods_item_count.setText(mProduct.getnMinOrder());
        } else {
            goods_item_count.setText("1");
        }

        if (mProduct.getfMoney() != null) {

            text_money_new.setText("￥" + mProduct.getfMoney());
        }
        if (mProduct.getPhRemarkUrl() != null && !mProduct.getPhRemarkUrl().equals("")) {
            Picasso.with(this)
                    .load(mProduct.getPhRemarkUrl())
                    .config(Bitmap.Config.RGB_565)
                    .into(image_ph_ruler);
        }

        // A null old price leaves the view as is; an empty one hides it; any other value shows it
        // struck through.
        if (mProduct.getfSaleMoney() != null) {
            if (mProduct.getfSaleMoney().equals("")) {
                if (text_money_old.getVisibility() == View.VISIBLE) {
                    text_money_old.setVisibility(View.GONE);
                }
            } else {
                if (text_money_old.getVisibility() == View.GONE) {
                    text_money_old.setVisibility(View.VISIBLE);
                }

                text_money_old.setText("￥" + mProduct.getfSaleMoney());
                // The strike-through flag is OR-ed into the existing paint flags so the other
                // flags are kept.
                text_money_old.getPaint().setFlags(text_money_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中刻度线的实现

            }
        }

        if (mProduct.getStrPPName() != null) {
            text_pinpai.setText(mProduct.getStrPPName());
        }

        // Remark text is set first, then the view is hidden when it is empty and shown otherwise.
        if (mProduct.getStrRemark() != null) {
            text_product_tedian.setText(mProduct.getStrRemark());
            if (mProduct.getStrRemark().equals("")) {
                text_product_tedian.setVisibility(View.GONE);
            } else {
                text_product_tedian.setVisibility(View.VISIBLE);

            }

        }

        //main图
        if (mProduct.getStrPhotoUrl() != null) {
            // The main photo becomes the first page and detail images follow in order, e.g. one
            // photo plus two images gives three pages.
            mAdvertises.add(new Advertise(mProduct.getStrPhotoUrl()));
        }
        //详情图
        if (mProduct.getImgs() != null && !mProduct.getImgs().equals("")) {
            for (int i = 0; i < mProduct.getImgs().size(); i++) {
                mAdvertises.add(new Advertise(mProduct.getImgs().get(i)));
            }
        }
        // Supplier name is shown only when a supplier code exists, the same condition the
        // lin_provider handler needs to open the supplier page.
        if (mProduct.getStrSupplierCode() != null) {
            text_provider.setText(mProduct.getStrSupplierName());
        }


        // Notified once after all appends so the pager and indicator pick up the new pages
        // together.
        mAdsAdapter.notifyDataSetChanged();

        //弹层子标题

        if (mProduct.getbHour()) {
            text_ruler_a.setChecked(true);
        } else {
            text_ruler_a.setChecked(false);
        }
        if (mProduct.getbMbp()) {
            text_ruler_b.setChecked(true);
        } else {
            text_ruler_b.setChecked(false);
        }
        if (mProduct.getbSafe()) {
            text_ruler_c.setChecked(true);
        } else {
            text_ruler_c.setChecked(false);
        }

        if (mProduct.getbHour() || mProduct.getbMbp() || mProduct.getbSafe()) {
            lin_pop_info.setVisibility(View.VISIBLE);
        } else {
            lin_pop_info.setVisibility(View.GONE);
        }

    }

    //得到初始化的订单信息
    public void getInitOrderData(List<CreateOrderModel> listP) {
        // A null list sends nothing; otherwise the order carries the current user's account and an
        // empty description.
        if (listP != null) {
            CreateOrderParentModel parent = new CreateOrderParentModel();
            parent.setStrAccount(Global.getUser().getStrAccount());

            parent.setStrOrderDesc("");
            parent.setData(listP);
            Gson gson = new Gson();
            // Gson turns the parent model, with its account, description and item list, into the
            // JSON body posted for order preparation.
            String sItems = gson.toJson(parent);

            getApiEngine().postConfirmOrderPH(sItems, TAG_GET_INIT_ORDER_DATA);
        }
    }

}
