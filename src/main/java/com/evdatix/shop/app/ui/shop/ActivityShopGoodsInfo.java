/*
 * Shows one product's detail screen: it reads a product guid from the launching intent, requests
 * the product's details, and fills in name, prices, stock, images, spec tags, promotions and
 * service flags when the reply arrives. Every API call carries an integer tag, and onStart,
 * OnResponse and both onFailure overloads branch on that tag to decide what to do. Choosing a spec
 * tag sends the same detail request with the variant's guid, so bindData redraws the same screen
 * in place. mProductModel holds the latest parsed product, and several click actions do nothing
 * while it is null. Buy-now posts a one-item order as JSON, and a parsed reply opens order
 * confirmation.
 */
package com.evdatix.shop.app.ui.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatix.shop.R;
import com.evdatix.shop.adapter.AdvertiseAdapter;
import com.evdatix.shop.adapter.TagAdapter;
import com.evdatix.shop.app.db.ProductGGModel;
import com.evdatix.shop.app.domain.Advertise;
import com.evdatix.shop.app.domain.CreateOrderModel;
import com.evdatix.shop.app.domain.CreateOrderParentModel;
import com.evdatix.shop.app.domain.PostCreateOrderModel;
import com.evdatix.shop.app.domain.ProductModel;
import com.evdatix.shop.app.event.shop.HomeFragEvent;
import com.evdatix.shop.app.ui.activity.ActivityCommonEvent;
import com.evdatix.shop.app.ui.activity.ActivityComProvider;
import com.evdatix.shop.app.ui.activity.BaseActivity;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.MyToast;
import com.evdatix.shop.widget.NoScrollListView;
import com.evdatix.shop.widget.PopupCommonInfoWindow;
import com.evdatix.shop.widget.page_indicator.CirclePageIndicator;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityShopGoodsInfo extends BaseActivity {

    /**
     * Request tags passed to getApiEngine calls and compared in the callbacks below, so their
     * values must stay distinct.
     */
    protected static final int TAG_ADD_PRODUCT_FAVORITES = 1;//加入收藏
    protected static final int TAG_GET_GOODS_DETAIL = 2;//获取产品详情信息
    protected static final int TAG_REGRESH_GOODS_INFO = 4;//刷新产品信息
    protected static final int TAG_GET_INIT_ORDER_DATA = 5;//获取立即购买数据

    /**
     * Guid of the product being shown; initData replaces it from the intent extras and a spec tag
     * selection replaces it again.
     */
    private String strGuid="";

    private String ContentA;
    private String contentB;
    private String ContentC;
    private String titleA;
    private String titleB;
    private String titleC;

    /**
     * Spec variants drawn as tags in flow_layout_gg; bindData fills it from the product's type
     * infos.
     */
    private TagAdapter<ProductGGModel> ggAdapter;

    /**
     * Image list for the pager; bindData clears and refills it on every bind and then notifies
     * mAdsAdapter.
     */
    private List<Advertise> mAdvertises = new ArrayList<Advertise>();
    private AdvertiseAdapter mAdsAdapter;

    @BindView(R.id.lin_promotion)
    LinearLayout lin_promotion;
    @BindView(R.id.lin_pop_info)
    LinearLayout lin_pop_info;

    @BindView(R.id.ads_indicator)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.ads_pager)
    ViewPager mViewPager;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    /**
     * Quantity to order; the cut and add buttons change its text, and buy-now reads it through
     * getNumber.
     */
    @BindView(R.id.goods_item_count)
    CarNumberView goods_item_count;//产品数量
    @BindView(R.id.text_product_name)
    TextView text_product_name;//产品名称
    @BindView(R.id.text_money_new)
    TextView text_money_new;//现价
    @BindView(R.id.text_min_order)
    TextView text_min_order;
    @BindView(R.id.text_product_tedian)
    TextView text_product_tedian;
    @BindView(R.id.text_money_old)
    TextView text_money_old;//原价
    @BindView(R.id.text_freight_info)
    TextView text_freight_info;//运费信息
    @BindView(R.id.text_pinpai)
    TextView text_pinpai;//品牌
    @BindView(R.id.text_nnum)
    TextView text_nnum;//库存
    @BindView(R.id.btn_buy_now)
    Button btn_buy_now;
    @BindView(R.id.btn_add_car)
    ImageButton btn_add_car;
    @BindView(R.id.btn_collect)
    CheckBox btn_collect;
    @BindView(R.id.flow_layout_gg)
    FlowTagLayout flow_layout_gg;//规格标签
    @BindView(R.id.text_provider)
    TextView text_provider;
    @BindView(R.id.list_promotion)
    NoScrollListView list_promotion;
    @BindView(R.id.lin_gg)
	LinearLayout lin_gg;
    @BindView(R.id.text_gg)
    TextView text_gg;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.rel_promotion)
    RelativeLayout rel_promotion;
    @BindView(R.id.text_ruler_a)
    CheckBox text_ruler_a;
    @BindView(R.id.text_ruler_b)
    CheckBox text_ruler_b;
    @BindView(R.id.text_ruler_c)
    CheckBox text_ruler_c;

    @BindView(R.id.text_count)
    TextView text_count;
    @BindView(R.id.image_empty)
    ImageView image_empty;

    @BindView(R.id.PromotionInfo)
    TextView PromotionInfo;
    /**
     * One handler serves every listed view and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_buy_now, R.id.btn_add_car, R.id.goods_add_btn, R.id.goods_cut_btn,
            R.id.btn_collect, R.id.btn_back,R.id.lin_provider,
            R.id.lin_go_provider,R.id.lin_kefu,R.id.lin_pop_info,
            R.id.lin_goto_car,R.id.lin_pinpai,R.id.btn_home})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The count cannot drop below the minimum order, or below 1 when there is none. With a
            // minimum of "5", a count of 5 shows a toast and stays put, while 6 becomes 5.
            case R.id.goods_cut_btn://减一件
                if(mProductModel==null){
                    return;
                }
                if (mProductModel.getnMinOrder() != null) {
                    if (Integer.valueOf(goods_item_count.getText().toString()) <= Integer.valueOf(mProductModel.getnMinOrder())) {
                        MyToast.showLong("商品最小起订量为"+mProductModel.getnMinOrder());
                        return;
                    }
                } else {
                    if (Integer.valueOf(goods_item_count.getText().toString()) == 1) {
                        return;
                    }
                }

                int cut_number = goods_item_count.getNumber() - 1;
                goods_item_count.setText("" + cut_number);

                break;
            // Adds one to the shown count, so 3 becomes 4.
            case R.id.goods_add_btn://加一件
                int add_number = goods_item_count.getNumber() + 1;
                goods_item_count.setText("" + add_number);
                break;
            // Both provider rows open the supplier screen, passing the supplier code as "sGuid".
            // Nothing happens before a product has loaded or when it has no supplier code.
            case R.id.lin_go_provider://查看供应商
            case R.id.lin_provider:
                if (mProductModel != null) {
                    if (mProductModel.getStrSupplierCode() != null) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("sGuid", mProductModel.getStrSupplierCode());
                        forward(ActivityComProvider.class, mBundle);
                    }
                }
                break;
            // The event is posted before the main screen starts. SINGLE_TOP with CLEAR_TOP brings
            // an existing ActivityShopMain forward and finishes the activities above it, this one
            // included.
            case R.id.lin_goto_car: //去购物车
                EventBus.getDefault().post(new HomeFragEvent(2));
				Intent intent = new Intent(ActivityShopGoodsInfo.this, ActivityShopMain.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
                break;

            // Same path as the cart row, but it posts HomeFragEvent(0).
            case R.id.btn_home:     //去首页
                EventBus.getDefault().post(new HomeFragEvent(0));
                Intent intent2 = new Intent(ActivityShopGoodsInfo.this, ActivityShopMain.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);

                break;
            case R.id.lin_kefu:
                startChat();
                break;
            // isFastDoubleClick drops repeated taps. The order holds one entry with this product's
            // guid and the current quantity, and the reply comes back under
            // TAG_GET_INIT_ORDER_DATA.
            case R.id.btn_buy_now://立即购买
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_buy_now)) {
                    List<CreateOrderModel> cartInfoModels = new ArrayList<>();
                    CreateOrderModel mCartInfoModel = new CreateOrderModel();
                    if(mProductModel ==null){
                        return;
                    }
                    mCartInfoModel.setGuid(mProductModel.getStrGuid());
                    int carNo = goods_item_count.getNumber();
                    mCartInfoModel.setNum(carNo);
                    cartInfoModels.add(mCartInfoModel);
                    if (cartInfoModels.size() == 0) {
                        Toast.makeText(ActivityShopGoodsInfo.this, "您尚未勾选任何商品，请选择你想要购买的商品", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        getInitOrderData(cartInfoModels);
                    }
                }
                break;
            // A CheckBox flips its own checked state before the click listener runs, so
            // isChecked() being true here means it was unchecked before the tap. That branch puts
            // the box back and sends the favorite request, and only a success response checks it.
            // A tap on an already checked box restores the check and shows a toast instead.
            case R.id.btn_collect://收藏商品
                if (mProductModel != null) {
                    if (btn_collect.isChecked()) {
                        btn_collect.setChecked(false);
                        RequestParams params = new RequestParams();
                        params.put("strUserAccount", Global.getUser().getStrAccount());
                        params.put("strProductGuid", mProductModel.getStrGuid());
                        getApiEngine().addProductFavorites(params, TAG_ADD_PRODUCT_FAVORITES);
                    } else {
                        btn_collect.setChecked(true);
                        Toast.makeText(ActivityShopGoodsInfo.this, "亲，你已经收藏了该商品！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Opens ActivityCommonEvent with the product's brand code, and only when a product
            // with a brand code is loaded.
            case R.id.lin_pinpai:
                if (mProductModel != null) {
                    if (mProductModel.getStrPPCode() != null) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("strPPCode", mProductModel.getStrPPCode());
                        forward(ActivityCommonEvent.class, mBundle);
                    }
                }
                break;
            // The popup is created on first use and the same instance is shown again on later
            // taps.
            case R.id.lin_pop_info:
                if (null == mPopupCommonInfoWindow) {
                    mPopupCommonInfoWindow = new PopupCommonInfoWindow(this);
                }
                mPopupCommonInfoWindow.show();
                break;
            default:
                break;
        }
    }

    /**
     * One row per promotion string, split into label and remark in initView.
     */
    private QuickAdapter<String> promotionAdapter;
    /**
     * Each detail response replaces this, so a reply that fails to parse leaves it null, and the
     * cut, buy, favorite, provider and brand taps then do nothing.
     */
    private ProductModel mProductModel;
    private PopupCommonInfoWindow mPopupCommonInfoWindow;

    /**
     * Builds the adapters and listeners; the detail request itself is sent later from initData.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_info);
        mAdsAdapter = new AdvertiseAdapter(this, mAdvertises);

        /**动态设置图片高度*/
        WindowManager wm = this.getWindowManager();
        // The pager is made square at full screen width, so on a display 1080 pixels wide it
        // becomes 1080 by 1080.
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int mWidth = dm.widthPixels;
        ViewGroup.LayoutParams mlayoutParams = mViewPager.getLayoutParams();
        mlayoutParams.width = mWidth;
        mlayoutParams.height = mWidth;
        mViewPager.setLayoutParams(mlayoutParams);

        /**设置导航页指示器并监听更新*/
        mViewPager.setAdapter(mAdsAdapter);
        mCirclePageIndicator.setViewPager(mViewPager);
        // Feeds list_promotion; bindData replaces its contents with each product's promotion
        // remarks.
        promotionAdapter = new QuickAdapter<String>(this, R.layout.item_goods_promotion_info) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                try {
                    // The label is everything before the first ':' and the remark is everything
                    // after it. For example, "满减:满100减10" gives "满减" and "满100减10". An
                    // item with no ':' makes substring(0, -1) throw. The exception is caught, so
                    // that row shows no label and the whole item as remark.
                    helper.setText(R.id.mark, item.substring(0, item.indexOf(":")));
                    helper.setText(R.id.remark, item.substring(item.indexOf(":") + 1, item.length()));
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    helper.setText(R.id.mark, "");
                    helper.setText(R.id.remark, item);
                }
            }
        };
        list_promotion.setAdapter(promotionAdapter);
        ggAdapter = new TagAdapter<>(this);

        // Single-check mode leaves at most one position in the selection list, and the loop keeps
        // the guid of the last position it reads.
        flow_layout_gg.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flow_layout_gg.setAdapter(ggAdapter);

        // Selecting a variant makes its guid the current strGuid and requests that variant's
        // details, which bindData then shows on this screen. An empty selection, or a variant
        // whose guid is empty, sends no request.
        flow_layout_gg.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                String guid="";
                if (selectedList != null && selectedList.size() > 0) {
                    for (int position : selectedList) {
                        guid = ((ProductGGModel) (parent.getAdapter().getItem(position))).getStrGuid();
                    }
                    if(guid.equals("")){
                        return;
                    }
                    strGuid=guid;
                    RequestParams params = new RequestParams();
                    params.put("guid", strGuid);
                    getApiEngine().getGoodsInfo(params, TAG_GET_GOODS_DETAIL);//执行Http请求
                }
            }
        });
    }

    /**
     * While a detail request is running, favorite and buy are disabled. OnResponse enables
     * favorite again once a product parses, and buy is enabled again only by bindData when stock
     * is not "0".
     */
    @Override
    public void onStart(int tag) {
        super.onStart(tag);
        if (tag == TAG_GET_GOODS_DETAIL) {
            btn_collect.setEnabled(false);
            btn_buy_now.setEnabled(false);
        }
    }
    @Override
    public void OnResponse(JSONObject response, int tag, Object obj) throws JSONException {
        super.OnResponse(response, tag, obj);
        if (tag == TAG_GET_INIT_ORDER_DATA) {
            // A non-empty server message is shown first. The reply is then parsed, and
            // confirmation opens only if it yields a PostCreateOrderModel, sent as "Data" with
            // payFrom 1.
            if (!response.optString("Message").equals("")) {
                Toast.makeText(ActivityShopGoodsInfo.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
            }
            PostCreateOrderModel postModel = (PostCreateOrderModel) JsonHelper.getObject(response, PostCreateOrderModel.class);
            if (postModel != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", postModel);
                bundle.putInt("payFrom", 1);
                forward(ActivityShopConfirmOrder.class, bundle);
            }
        }
        // A parsed product is bound and re-enables favorite. Otherwise the server message is shown
        // and both buttons stay disabled from onStart.
        if (tag == TAG_GET_GOODS_DETAIL) {
            mProductModel = (ProductModel) JsonHelper.getObject(response,
                    ProductModel.class);
            if (mProductModel != null) {
                bindData(mProductModel);//数据绑定并加载
                btn_collect.setEnabled(true);
            } else {
                if(response.optString("Message")!=null){
                    Toast.makeText(ActivityShopGoodsInfo.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // A successful favorite request shows the message, then checks the box and sets its label.
        if (tag == TAG_ADD_PRODUCT_FAVORITES) {
            if (response.optString("Message") != null) {
                Toast.makeText(ActivityShopGoodsInfo.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
            }
            btn_collect.setChecked(true);
            btn_collect.setText("已收藏");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            strGuid =b.getString("guid");
            if(strGuid!=null) {
                RequestParams params = new RequestParams();
                params.put("guid", strGuid);
                getApiEngine().getGoodsInfo(params, TAG_GET_GOODS_DETAIL);//执行Http请求
            }
        }
    }

    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
        if(tag == TAG_GET_GOODS_DETAIL) {
            btn_buy_now.setEnabled(false);
        }
    }

    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
        if(tag==TAG_ADD_PRODUCT_FAVORITES){
            if(response!=null) {
                if(response.optString("Message") != null){
                    Toast.makeText(ActivityShopGoodsInfo.this,response.optString("Message"),Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (tag == TAG_GET_INIT_ORDER_DATA){
            if (response != null) {
                if(response.optString("Message")!=null) {
                    Toast.makeText(ActivityShopGoodsInfo.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (tag == TAG_GET_GOODS_DETAIL) {
            btn_buy_now.setEnabled(false);
            if(response!=null){
                if(response.optString("Message")!=null) {
                    Toast.makeText(ActivityShopGoodsInfo.this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /*绑定数据*/
    private void bindData(ProductModel mProductModel) {
        if (mProductModel != null && mProductModel.getStrName() != null) {

            if (mProductModel.getStrName() != null) {
                text_product_name.setText(mProductModel.getStrName());
            }
            // Only the exact stock string "0" counts as sold out; any other value, null included,
            // leaves buy and add-to-cart enabled.
            if ("0".equals(mProductModel.getnNum())) {
                image_empty.setVisibility(View.VISIBLE);
                btn_buy_now.setEnabled(false);
                btn_add_car.setImageResource(R.drawable.icon_add_car_gray);
                btn_add_car.setEnabled(false);
            }else{
                image_empty.setVisibility(View.GONE);
                btn_buy_now.setEnabled(true);
                btn_add_car.setImageResource(R.drawable.icon_car_red_big);
                btn_add_car.setEnabled(true);
            }
            // Every bind resets the quantity to the minimum order, or to 1, so switching variants
            // also resets the count.
            if(mProductModel.getnMinOrder()!=null){
                goods_item_count.setText(mProductModel.getnMinOrder());
            }else{
                goods_item_count.setText("1");
            }
            if (mProductModel.getnMinOrder() != null) {

                    text_min_order.setText(mProductModel.getnMinOrder()+"件起订");

            }

            // The price string is parsed as a double and passed through mSave2 and then mFormate
            // before the currency sign is added, so "12.5" goes in as 12.5.
            if (mProductModel.getfMoney() != null&&!mProductModel.getfMoney().equals("")) {
                text_money_new.setText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(Double.valueOf(mProductModel.getfMoney()))));
            }
            if(mProductModel.getStrGG()!=null){
                text_gg.setText(mProductModel.getStrGG());
            }
            // An empty reference price hides the old price. Any other value shows it struck
            // through, and OR-ing the flag keeps the paint's existing flags.
            if (mProductModel.getfMoney_ck() != null) {
                if(mProductModel.getfMoney_ck().equals("")){
                    if(text_money_old.getVisibility()==View.VISIBLE){
                        text_money_old.setVisibility(View.GONE);
                    }
                }else {
                    if(text_money_old.getVisibility()==View.GONE){
                        text_money_old.setVisibility(View.VISIBLE);
                    }
                    text_money_old.setText("￥" + mProductModel.getfMoney_ck());
                    text_money_old.getPaint().setFlags(text_money_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

            }
            if (mProductModel.getStrFreight() != null) {
                text_freight_info.setText(mProductModel.getStrFreight());
            }
            if(mProductModel.getnNum()!=null){
                text_nnum.setText("库存："+mProductModel.getnNum());
            }
            if (mProductModel.getStrPPName() != null) {
                text_pinpai.setText(mProductModel.getStrPPName());
            }
            // The remark view is hidden for an empty remark and left unchanged when the remark is
            // null.
            if(mProductModel.getStrRemark()!=null){
                text_product_tedian.setText(mProductModel.getStrRemark());
                if(mProductModel.getStrRemark().equals("")){
                    text_product_tedian.setVisibility(View.GONE);
                }else{
                    text_product_tedian.setVisibility(View.VISIBLE);
                }
            }
            if (mProductModel.getbFavorites()) {
                btn_collect.setChecked(true);
                btn_collect.setText("已收藏");
            } else {
                btn_collect.setChecked(false);
                btn_collect.setText("收藏");
            }
            // 切换规格时重新加载图片，不保留上一个商品的图片
            mAdvertises.clear();
            // The main photo goes in first, so it is pager page 0, followed by the extra images in
            // their list order.
            if (mProductModel.getStrPhotoUrl() != null) {
                mAdvertises.add(new Advertise(mProductModel.getStrPhotoUrl()));
            }
            if (mProductModel.getImgs() != null&&!mProductModel.getImgs().equals("")) {
                /**设置商品图片*/
                for (int i = 0; i < mProductModel.getImgs().size(); i++) {
                    mAdvertises.add(new Advertise(mProductModel.getImgs().get(i)));
                }
            }

            if (mProductModel.getbFavorites()) {
                btn_collect.setChecked(true);
            } else {
                btn_collect.setChecked(false);
            }
            // The pager redraws from mAdvertises only after the list has been rebuilt.
            mAdsAdapter.notifyDataSetChanged();
            /**商品规格*/
            if (mProductModel.getIsShowGG() == false) {
                if (flow_layout_gg.getVisibility() == View.VISIBLE) {
                    flow_layout_gg.setVisibility(View.GONE);
                    text_gg.setVisibility(View.VISIBLE);
                }
            } else {
                flow_layout_gg.setVisibility(View.VISIBLE);
                text_gg.setVisibility(View.GONE);
            }
            if(mProductModel.getStrSupplierCode()!=null){
                text_provider.setText(mProductModel.getStrSupplierName());
            }
            // The variants are passed to the tag adapter and the tag layout is redrawn.
            if (mProductModel.getTypeInfos() != null) {
                ggAdapter.onlyAddAll(mProductModel.getTypeInfos());
                ggAdapter.notifyDataSetChanged();
            }
            // The promotion section is hidden when the list is null or empty. Otherwise the
            // adapter's rows are replaced with this product's remarks.
            if(mProductModel.getPromotionRemarks()!=null) {
                if (mProductModel.getPromotionRemarks().size() == 0) {
                    if(lin_promotion.getVisibility()==View.VISIBLE){
                        lin_promotion.setVisibility(View.GONE);
                    }
                } else {
                    if(lin_promotion.getVisibility()==View.GONE){
                        lin_promotion.setVisibility(View.VISIBLE);
                    }
                    promotionAdapter.clear();
                    promotionAdapter.addAll(mProductModel.getPromotionRemarks());
                    promotionAdapter.notifyDataSetChanged();
                }
            }else{
                lin_promotion.setVisibility(View.GONE);
            }

            // Each of the three service flags ticks its own checkbox, and the info row that opens
            // the popup shows only when at least one flag is true.
            if(mProductModel.getbHour()){
                text_ruler_a.setChecked(true);
            }else{
                text_ruler_a.setChecked(false);
            }
            if(mProductModel.getbMbp()){
                text_ruler_b.setChecked(true);
            }else{
                text_ruler_b.setChecked(false);
            }
            if(mProductModel.getbSafe()){
                text_ruler_c.setChecked(true);
            }else{
                text_ruler_c.setChecked(false);
            }
            if(mProductModel.getbHour()||mProductModel.getbMbp()||mProductModel.getbSafe()){
                lin_pop_info.setVisibility(View.VISIBLE);
            }else{
                lin_pop_info.setVisibility(View.GONE);
            }
            }
        }
    /**
     * Wraps the order lines with the user's account and an empty description, serializes the whole
     * object with Gson, and posts the JSON. A null list sends nothing.
     */
    public void getInitOrderData(List<CreateOrderModel> orderModels) {
        if(orderModels!=null){
            CreateOrderParentModel parentModel = new CreateOrderParentModel();
            parentModel.setStrAccount(Global.getUser().getStrAccount());
            parentModel.setStrOrderDesc("");
            parentModel.setData(orderModels);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(parentModel);
            getApiEngine().postConfirmOrder(jsonStr,TAG_GET_INIT_ORDER_DATA);
        }
    }
   public void getLocalData(){

    }
}
