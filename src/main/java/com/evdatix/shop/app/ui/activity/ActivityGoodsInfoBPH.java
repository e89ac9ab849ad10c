/*
 * Shows one product's detail page, lets the user pick a quantity, and starts an order for it.
 * initData reads the "guid" extra and requests the product detail under TAG_GET_GOODS_DETAIL. The
 * shared network callbacks (onStart, OnResponse, onFailure) tell requests apart by tag. A detail
 * response is parsed into mProductModel and drawn by bindData, which also fills the image pager.
 * Pressing buy wraps the chosen quantity in a CreateOrderModel, and getInitOrderData posts it as
 * JSON under TAG_GET_INIT_ORDER_DATA. A parsed reply to that post opens ActivityConfirmOrderBPH.
 */
package com.evdatix.shop.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import com.evdatix.shop.app.event.HomeFragEvent;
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
 *
 * <pre>
 *     拼货 详情页面
 * </pre>
 */
public class ActivityGoodsInfoBPH extends BaseActivity {
    @BindView(R.id.ads_pager)
    ViewPager mViewPager;

    @BindView(R.id.ads_indicator)
    CirclePageIndicator mCirclePageIndicator;

    @BindView(R.id.text_title)
    TextView text_title;

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;

    @BindView(R.id.mScroll)
    ObservableScrollView mScrollView;

    @BindView(R.id.title)
    RelativeLayout title;

    @BindView(R.id.btn_buy_now)
    LinearLayout lin_buy_now;  //立即购买

    @BindView(R.id.goods_item_count)
    CarNumberView goods_item_count;

    @BindView(R.id.text_total_count)
    TextView text_total_count;  //满多少件

    @BindView(R.id.text_sell_num)
    TextView text_sell_num;   //已售出多少件

    @BindView(R.id.text_min_order)
    TextView text_min_order;  //多少件起订

    @BindView(R.id.image_ph_ruler)
    ImageView image_ph_ruler;

    @BindView(R.id.text_product_tedian)
    TextView text_product_tedian;

    @BindView(R.id.text_money_old)
    TextView text_money_old;

    @BindView(R.id.text_money_new)
    TextView text_money_new;

    @BindView(R.id.text_gg)
    TextView text_gg;

    @BindView(R.id.text_product_name)
    TextView text_product_name;

    @BindView(R.id.text_time_info)
    TextView text_time_info;

    @BindView(R.id.text_provider)
    TextView text_provider;  //供应商

    @BindView(R.id.text_pinpai)
    TextView text_pinpai; //品牌

    @BindView(R.id.text_buy)
    TextView text_buy;

    @BindView(R.id.text_ruler_a)
    CheckBox text_ruler_a;

    @BindView(R.id.text_ruler_b)
    CheckBox text_ruler_b;

    @BindView(R.id.text_ruler_c)
    CheckBox text_ruler_c;

    @BindView(R.id.lin_pop_info)
    LinearLayout lin_pop_info;

    @BindView(R.id.image_empty)
    ImageView image_empty;

    private AdvertiseAdapter mAdsAdapter;
    /**
     * Backing list shared with mAdsAdapter. bindData appends to it and then notifies the adapter,
     * so the pager shows whatever this list holds.
     */
    private List<Advertise> mAdvertises = new ArrayList<>();
    private String[] imageArray = null;

    /**
     * Set only by a detail response and null until then. The buy, brand, supplier and rule-page
     * handlers all check it before use.
     */
    private ProductBPHModel mProductModel;

    /**
     * Request tags that route each reply in onStart, OnResponse and onFailure. A new request type
     * needs its own distinct value here.
     */
    protected static final int TAG_GET_GOODS_DETAIL = 1;
    protected static final int TAG_GET_INIT_ORDER_DATA = 5;

    /**
     * Product id from the launching Intent's "guid" extra, sent as the "id" request parameter.
     */
    private String strGuid = "";

    @OnClick({R.id.btn_back, R.id.lin_kefu, R.id.lin_order, R.id.btn_home, R.id.lin_pinpai, R.id.btn_buy_now, R.id.goods_add_btn, R.id.goods_cut_btn,R.id.lin_ph_ruler,R.id.lin_pop_info, R.id.lin_provider})
    void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.lin_pop_info:
                // The popup is built on first tap and reused afterwards, so later taps reshow the
                // same window.
                if(mPopupCommonInfoWindow == null){
                    mPopupCommonInfoWindow = new PopupCommonInfoWindow(ActivityGoodsInfoBPH.this);
                }
                mPopupCommonInfoWindow.show();

                break;

            case R.id.lin_ph_ruler:
                // Opens the rule page only once the model has loaded and carries a URL; otherwise
                // the tap does nothing.
                if (mProductModel != null){
                    if(mProductModel.getH5RemarkUrl() != null) {
                        bundle = new Bundle();
                        bundle.putString("title", "拼货规则");
                        bundle.putString("url", mProductModel.getH5RemarkUrl());
                        forward(ActivityCommonHTML.class, bundle);
                    }
                }
                break;

            case R.id.btn_back:
                ActivityGoodsInfoBPH.this.finish();
                break;

            case R.id.lin_kefu:
                startChat();
                break;

            case R.id.lin_pinpai:
                if (mProductModel != null) {
                    if (mProductModel.getStrPPCode() != null) {
                        bundle = new Bundle();
                        bundle.putString("strPPCode", mProductModel.getStrPPCode());
                        forward(ActivityCommonEvent.class, bundle);
                    }
                }
                break;

            case R.id.lin_provider:
                //进入供应商页面
                if (mProductModel != null) {
                    if (mProductModel.getStrSupplierCode() != null) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("sGuid", mProductModel.getStrSupplierCode());
                        forward(ActivityComProvider.class, bundle2);
                    }
                }
                break;

            case R.id.lin_order:
                forward(ActivityBPHOrderList.class);
                break;

            case R.id.btn_home:
                // The event is posted before the Intent starts. CLEAR_TOP with SINGLE_TOP finishes
                // the activities above an existing ActivityMain and reuses that instance rather
                // than creating a new one.
                EventBus.getDefault().post(new HomeFragEvent(0));
                Intent intent = new Intent(ActivityGoodsInfoBPH.this, ActivityMain.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;

            case R.id.btn_buy_now:
                //下单
                if(!ButtonUtils.isFastDoubleClick(R.id.btn_buy_now)) {
                    // No order while the sale is marked not started. If the model has not loaded
                    // yet, the null check below returns instead.
                    if(mProductModel != null){
                        if(Boolean.FALSE.equals(mProductModel.getIsStart())){
                            return;
                        }
                    }
                    // The item is built before the null check, but nothing is sent unless the
                    // model is loaded. The quantity comes from the counter, which bindData preset.
                    List<CreateOrderModel> lisM = new ArrayList<>();
                    CreateOrderModel item = new CreateOrderModel();
                    if (mProductModel == null)
                        return;

                    item.setGuid(mProductModel.getStrGuid());
                    item.setNum(goods_item_count.getNumber());

                    lisM.add(item);
                    // Sends the one-item list. The outcome arrives in OnResponse or onFailure
                    // under TAG_GET_INIT_ORDER_DATA.
                    getInitOrderData(lisM);
                }

                break;

            case R.id.goods_add_btn:
                //数量加
                int number = goods_item_count.getNumber();
                number++;
                goods_item_count.setText(number + "");
                break;

            case R.id.goods_cut_btn:
                //数量减
                if (Integer.valueOf(goods_item_count.getText().toString()) <= 1)
                    return;

                number = goods_item_count.getNumber();
                number--;
                goods_item_count.setText(number + "");
                break;

            default:
                break;
        }
    }

    private PopupCommonInfoWindow mPopupCommonInfoWindow;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_info_bph);
        // The adapter holds mAdvertises itself, so bindData can add images later and only needs
        // notifyDataSetChanged.
        mAdsAdapter = new AdvertiseAdapter(this, mAdvertises);

        DisplayMetrics dm = new DisplayMetrics();
        ActivityGoodsInfoBPH.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The pager is made square at the full screen width. On a 1080-pixel-wide screen it
        // becomes 1080 by 1080.
        int mScreenWidth = dm.widthPixels;

        //要左右切的viewpager宽高都是屏幕的宽
        ViewGroup.LayoutParams linearParams = mViewPager.getLayoutParams();
        linearParams.width = mScreenWidth;
        linearParams.height = mScreenWidth;

        mViewPager.setLayoutParams(linearParams);
        mViewPager.setAdapter(mAdsAdapter);
        mCirclePageIndicator.setViewPager(mViewPager);


        mScrollView.setOnScrollistener(new ObservableScrollView.OnScrollistener() {
            @Override
            public void onScroll(int x, int y) {

                // Compares scroll offset with the title bar's height. If the bar is 150 pixels
                // tall, y = 200 gives a white bar with light text, and y = 100 gives a no_bg bar
                // with white text. y = 150 exactly matches neither branch and keeps the previous
                // colours.
                if (y > title.getHeight()) {
                    //色变
                    title.setBackgroundColor(getResources().getColor(R.color.white));
                    text_title.setTextColor(getResources().getColor(R.color.content_textcolor_light));
                }
                if (y < title.getHeight()) {
                    //色变
                    title.setBackgroundColor(getResources().getColor(R.color.no_bg));
                    text_title.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public void onStart(int tag) {
        super.onStart(tag);

        if(tag == TAG_GET_GOODS_DETAIL){
            lin_buy_now.setEnabled(false);
        }
    }

    @Override
    public void OnResponse(JSONObject response, int tag, Object data) throws JSONException {
        // Both tags are checked independently, and each branch acts only on its own reply.
        super.OnResponse(response, tag, data);

        if (tag == TAG_GET_INIT_ORDER_DATA) {
            // A non-empty server Message is toasted even when the order data then parses
            // successfully.
            if (!response.optString("Message").equals(""))
                MyToast.showShort(response.optString("Message"));

            //数据转换
            PostCreateOrderPHModel model = (PostCreateOrderPHModel) JsonHelper.getObject(response, PostCreateOrderPHModel.class);

            // Only a successfully parsed model opens the confirm page, passed under the "Data"
            // extra. A null parse leaves the user on this page.
            if (model != null) {
                //进入确认订单
                Intent mConfirmOrder = new Intent(ActivityGoodsInfoBPH.this, ActivityConfirmOrderBPH.class);
                mConfirmOrder.putExtra("Data", model);
                startActivity(mConfirmOrder);
            }

        }

        if(tag == TAG_GET_GOODS_DETAIL){
            // The button is re-enabled before parsing. If parsing yields null, mProductModel
            // becomes null, bindData is skipped, and buy taps return early.
            lin_buy_now.setEnabled(true);

            mProductModel = (ProductBPHModel) JsonHelper.getObject(response, ProductBPHModel.class);

            if(mProductModel != null){
                bindData(mProductModel);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Without extras, or without a "guid" value, no request is sent and the page keeps its
        // layout defaults.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            strGuid = b.getString("guid");
        } else {
            return;
        }

        if (strGuid == null) return;

        RequestParams params = new RequestParams();
        params.put("id", strGuid);

        getApiEngine().getGoodsInfoBPH(params, TAG_GET_GOODS_DETAIL);
    }

    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
        // Both tags toast the server Message when a response body is present. Only the detail
        // failure also disables buying.
        if (tag == TAG_GET_INIT_ORDER_DATA) {
            if ((response != null) && (response.optString("Message") != null)) {
                Toast.makeText(ActivityGoodsInfoBPH.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
            }
        }

        if(tag == TAG_GET_GOODS_DETAIL){
            lin_buy_now.setEnabled(false);

            if ((response != null) && (response.optString("Message") != null)) {
                Toast.makeText(ActivityGoodsInfoBPH.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does nothing unless the model has a name. Every other field is written only when non-null,
     * so missing fields keep whatever the layout or an earlier bind left.
     */
    private void bindData(ProductBPHModel model){
        if((model == null) || (model.getStrName() == null)) return;

        if(model.getnMinOrder() != null) text_min_order.setText(model.getnMinOrder() + "件起订");

        if(model.getnSepllCount() != null) text_total_count.setText("满" + model.getnSepllCount() + "件拼成");

        if(model.getnSaleCount() != null) text_sell_num.setText("已售出：" + model.getnSaleCount());

        if(model.getStrGG() != null) text_gg.setText(model.getStrGG());

        if(model.getStrName() != null) text_product_name.setText(model.getStrName());

        // The isStart flag picks the button's look. True gives pink with the buy label and the end
        // time. False gives gray with the waiting label and the start time, and the buy handler
        // then refuses to order.
        if(model.getIsStart() != null){
            if(model.getIsStart()){
                text_buy.setText("立即购买");
                if(model.getDtEndTime() != null) text_time_info.setText("结束时间:" + model.getDtEndTime());
                lin_buy_now.setBackgroundColor(getResources().getColor(R.color.pink));
            }else{
                lin_buy_now.setBackgroundColor(getResources().getColor(R.color.gray));
                text_buy.setText("等待开抢");
                text_time_info.setText(model.getDtStartTime());
            }
        }

        // Presets the quantity to the minimum order, so a minimum of 5 starts the counter at 5.
        // Without a minimum it starts at 1.
        if(model.getnMinOrder() != null){
            goods_item_count.setText(model.getnMinOrder());
        }else{
            goods_item_count.setText("1");
        }

        if(model.getfMoney() != null) text_money_new.setText("￥" + model.getfMoney());

        if(model.getPhRemarkUrl() != null && !model.getPhRemarkUrl().equals("")){
            Picasso.with(ActivityGoodsInfoBPH.this).load(model.getPhRemarkUrl()).config(Bitmap.Config.RGB_565).into(image_ph_ruler);
        }

        // An empty sale price hides the old-price view. Any other value shows it with a
        // strike-through, ORed into the existing paint flags so the other flags stay set.
        if(model.getfSaleMoney() != null){
            if(model.getfSaleMoney().equals("")){
                if(text_money_old.getVisibility() == View.VISIBLE){
                    text_money_old.setVisibility(View.GONE);
                }
            }else{
                if(text_money_old.getVisibility() == View.GONE){
                    text_money_old.setVisibility(View.VISIBLE);
                }
                text_money_old.setText("￥" + model.getfSaleMoney());
                // 为TextView添加Delete中间线
                text_money_old.getPaint().setFlags(text_money_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        if(model.getStrPPName() != null) text_pinpai.setText(model.getStrPPName());

        // The remark text is set first, and the view is hidden when that text is empty.
        if(model.getStrRemark() != null) {
            text_product_tedian.setText(model.getStrRemark());
            if(model.getStrRemark().equals("")){
                text_product_tedian.setVisibility(View.GONE);
            }else{
                text_product_tedian.setVisibility(View.VISIBLE);
            }
        }

        // The cover image goes first, followed by the gallery images in their given order. The
        // list is appended to, not cleared, so binding twice would repeat the images.
        if(model.getStrPhotoUrl() != null) mAdvertises.add(new Advertise(model.getStrPhotoUrl()));  //封面

        if(model.getImgs() != null){  //图片
            if (!(model.getImgs().equals(""))){
                for(int i = 0; i < model.getImgs().size(); i++){
                    mAdvertises.add(new Advertise(model.getImgs().get(i)));
                }
            }
        }

        // The supplier name is shown only when a supplier code exists, because that code is what
        // the provider row's tap handler needs.
        if(model.getStrSupplierCode() != null) text_provider.setText(model.getStrSupplierName());

        mAdsAdapter.notifyDataSetChanged();

        // Each check box mirrors one service flag from the model.
        if(model.getbHour()){
            text_ruler_a.setChecked(true);
        }else {
            text_ruler_a.setChecked(false);
        }
        if(model.getbMbp()){
            text_ruler_b.setChecked(true);
        }else {
            text_ruler_b.setChecked(false);
        }
        if(model.getbSafe()){
            text_ruler_c.setChecked(true);
        }else {
            text_ruler_c.setChecked(false);
        }


        // The info row that opens the popup appears only if at least one of the three flags is
        // set.
        if(model.getbHour() || model.getbMbp() || model.getbSafe()){
            lin_pop_info.setVisibility(View.VISIBLE);
        }else{
            lin_pop_info.setVisibility(View.GONE);
        }
    }

    //组装订单数据并提交确认订单请求
    public void getInitOrderData(List<CreateOrderModel> createOrderModels) {

        if (createOrderModels != null) {
            CreateOrderParentModel model = new CreateOrderParentModel();
            model.setStrAccount(Global.getUser().getStrAccount());

            model.setStrOrderDesc("");   //订单备注
            model.setData(createOrderModels);  //组装基础数据

            Gson gson = new Gson();
            String params = gson.toJson(model);

            getApiEngine().postConfirmOrderPH(params, TAG_GET_INIT_ORDER_DATA);
        }

    }

    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
    }
}
