/*
 * Shows one product's detail screen and lets the user favourite it, change the purchase quantity,
 * pick a spec variant or start checkout. initData reads a product id from the intent extras and
 * requests the detail through getApiEngine. The reply comes back to OnResponse tagged
 * TAG_GET_GOODS_DETAIL, where it is parsed into mProductModel and pushed into the views by
 * bindData. Picking another spec tag swaps strGuid and repeats that request, so the same views are
 * re-bound for the new variant. Buying sends a one-item order through getInitOrderData and opens a
 * confirm-order screen from the TAG_GET_INIT_ORDER_DATA reply, while onStart and the onFailure
 * overloads keep buttons disabled around a pending or failed detail request.
 */
package com.evdatix.shop.app.ui.activity;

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
import com.evdatix.shop.app.event.HomeFragEvent;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.ButtonUtils;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.utils.MoneyFormate;
import com.evdatix.shop.widget.CarNumberView;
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

public class ActivityGoodsInfo extends BaseActivity {
    /**
     * Request tags passed with each getApiEngine call; the same value comes back in onStart,
     * OnResponse and onFailure, which switch on it to tell the replies apart.
     */
    protected static final int TAG_ADD_PRODUCT_FAVORITES = 1;
    protected static final int TAG_GET_GOODS_DETAIL = 2;
    protected static final int TAG_REGRESH_GOODS_INFO = 4;
    protected static final int TAG_GET_INIT_ORDER_DATA = 5;
    private String ContentA;
    private String contentB;
    private String ContentC;
    private String titleA;
    private String titleB;
    private String titleC;
    /**
     * Favourite toggle; its checked state comes from the product's bFavorites flag and from a
     * successful favourite reply, and it is disabled while a detail request is pending.
     */
    @BindView(R.id.btn_collect)
    CheckBox btn_collect;
    @BindView(R.id.btn_add_car)
    ImageButton btn_add_car;
    @BindView(R.id.btn_buy_now)
    Button btn_buy_now;

    @BindView(R.id.text_product_name)
    TextView text_product_name;
    @BindView(R.id.text_min_order)
    TextView text_min_order;
    @BindView(R.id.text_money_new)
    TextView text_money_new;
    @BindView(R.id.text_money_old)
    TextView text_money_old;
    @BindView(R.id.text_freight_info)
    TextView text_freight_info;
    @BindView(R.id.PromotionInfo)
    TextView PromotionInfo;
    @BindView(R.id.text_ruler_a)
    CheckBox text_ruler_a;
    @BindView(R.id.text_nnum)
    TextView text_nnum;
    @BindView(R.id.text_ruler_b)
    CheckBox text_ruler_b;
    @BindView(R.id.ads_pager)
    ViewPager mViewPager;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.ads_indicator)
    CirclePageIndicator mCirclePageIndicator;
    @BindView(R.id.text_ruler_c)
    CheckBox text_ruler_c;

    @BindView(R.id.text_product_tedian)
    TextView text_product_tedian;
    @BindView(R.id.text_pinpai)
    TextView text_pinpai;
    /**
     * Purchase quantity; bindData resets it to the product's minimum order, or 1, and the buy-now
     * path reads it through getNumber.
     */
    @BindView(R.id.goods_item_count)
    CarNumberView goods_item_count;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.text_count)
    TextView text_count;

    @BindView(R.id.image_empty)
    ImageView image_empty;
    @BindView(R.id.list_promotion)
    NoScrollListView list_promotion;
    @BindView(R.id.rel_promotion)
    RelativeLayout rel_promotion;
    @BindView(R.id.text_provider)
    TextView text_provider;

    @BindView(R.id.lin_promotion)
    LinearLayout lin_promotion;
    @BindView(R.id.lin_gg)
    LinearLayout lin_gg;
    /**
     * Spec variants of the product; picking a tag here reloads the whole screen for that variant's
     * guid.
     */
    @BindView(R.id.flow_layout_gg)
    FlowTagLayout flow_layout_gg;

    @BindView(R.id.text_gg)
    TextView text_gg;
    @BindView(R.id.lin_pop_info)
    LinearLayout lin_pop_info;

    /**
     * Created on the first tap of lin_pop_info and reused on later taps.
     */
    private PopupCommonInfoWindow mPopupCommonInfoWindow;
    private AdvertiseAdapter mAdsAdapter;
    private QuickAdapter<String> promotionAdapter;
    private TagAdapter<ProductGGModel> ggAdapter;

    /**
     * Image list shared with mAdsAdapter; bindData refills this same list in place and notifies
     * the adapter, so the pager shows new images without a new adapter.
     */
    private List<Advertise> mAdvertises = new ArrayList<Advertise>();

    /**
     * Set from the intent extra in initData and replaced whenever a spec tag with a non-empty guid
     * is picked.
     */
    private String strGuid = "";//商品ID

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_info);
        mAdsAdapter = new AdvertiseAdapter(this, mAdvertises);
        // The pager is sized to a square as wide as the screen: on a 1080-pixel-wide display it
        // becomes 1080 by 1080.
        WindowManager wm = getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams linearParams = mViewPager.getLayoutParams();
        linearParams.width = width;
        linearParams.height = width;
        mViewPager.setLayoutParams(linearParams);

        mViewPager.setAdapter(mAdsAdapter);
        mCirclePageIndicator.setViewPager(mViewPager);
        // Splits a promotion line at its first colon. The mark is everything before the first ':'
        // and the remark is everything after it. "满减:满100减10" gives "满减" and "满100减10".
        // With more than one colon, "a:b:c" gives "a" and "b:c".
        promotionAdapter = new QuickAdapter<String>(this, R.layout.item_goods_promotion_info) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                // With no ':' in the text, indexOf returns -1 and substring(0, -1) throws. The
                // exception is caught, so that row shows no mark and the whole line as its remark
                // instead of crashing the list.
                try {
                    String strMark = item.substring(0, item.indexOf(":"));

                    helper.setText(R.id.mark, strMark);
                    helper.setText(R.id.remark, item.substring(item.indexOf(":") + 1, item.length()));
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    helper.setText(R.id.mark, "");
                    helper.setText(R.id.remark, item);
                }
            }
        };
        list_promotion.setAdapter(promotionAdapter);
        ggAdapter = new TagAdapter<ProductGGModel>(this);
        // 设置单选模式
        flow_layout_gg.setTagCheckedMode(1);
        flow_layout_gg.setAdapter(ggAdapter);
        flow_layout_gg.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The loop keeps the guid of the last selected index; an empty guid returns early
                // and keeps the product currently shown.
                String temp = "";
                if (selectedList != null && selectedList.size() > 0) {
                    for (int typeId : selectedList) {
                        ProductGGModel book = (ProductGGModel) parent.getAdapter().getItem(typeId);
                        temp = book.getStrGuid();
                    }
                    if (temp.equals("")) {
                        return;
                    }
                    // The new guid replaces strGuid before the request, so later checkout and
                    // variant picks refer to the chosen variant.
                    strGuid = temp;
                    RequestParams params = new RequestParams();
                    params.put("guid", strGuid);
                    getApiEngine().getGoodsInfo(params, TAG_GET_GOODS_DETAIL);
                }
            }
        });
    }

    /**
     * One click handler for every bound control, dispatched on the view id.
     */
    @OnClick({R.id.btn_collect, R.id.btn_back, R.id.btn_buy_now, R.id.goods_add_btn, R.id.goods_cut_btn, R.id.btn_add_car, R.id.btn_home, R.id.lin_goto_car, R.id.lin_pinpai, R.id.lin_provider, R.id.lin_pop_info, R.id.lin_go_provider, R.id.lin_kefu})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.lin_pop_info:
                if (mPopupCommonInfoWindow == null) {
                    mPopupCommonInfoWindow = new PopupCommonInfoWindow(this);
                }
                mPopupCommonInfoWindow.show();
                break;
            case R.id.lin_kefu:
                startChat();
                break;
            case R.id.lin_pinpai:
                // Opens the brand page only after a detail reply has filled mProductModel and the
                // product carries a brand code.
                if (mProductModel != null) {
                    if (mProductModel.getStrPPCode() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("strPPCode", mProductModel.getStrPPCode());
                        forward(ActivityCommonEvent.class, bundle);
                    }
                }
                break;
            case R.id.btn_back:
                finish();
                break;

            case R.id.goods_cut_btn:
                // The quantity never goes below 1: with "1" shown the tap returns with no change,
                // with "3" shown it becomes "2". The floor is 1, not the product's minimum order.
                int itemCount = Integer.valueOf(goods_item_count.getText().toString());
                if (itemCount <= 1)
                    return;
                int i = goods_item_count.getNumber() - 1;
                goods_item_count.setText(i + "");
                break;

            case R.id.goods_add_btn:
                // No upper limit is applied in this handler.
                int item = goods_item_count.getNumber() + 1;
                goods_item_count.setText(item + "");
                break;
            case R.id.btn_collect:
                // A CheckBox flips its own checked state before this handler runs. If it is now
                // checked, it was unchecked: the flip is undone and the add request is sent, and
                // the box is checked again only when the TAG_ADD_PRODUCT_FAVORITES reply arrives.
                // If it is now unchecked, the product was already a favourite, so the box is
                // re-checked and a toast says so.
                if (mProductModel != null) {
                    if (btn_collect.isChecked()) {
                        btn_collect.setChecked(false);
                        RequestParams addProductFavoriteParams = new RequestParams();
                        // Global.getUser() is dereferenced here, so a user must be set in Global.
                        addProductFavoriteParams.put("strUserAccount", Global.getUser().getStrAccount());
                        addProductFavoriteParams.put("strProductGuid", mProductModel.getStrGuid());
                        getApiEngine().addProductFavorites(addProductFavoriteParams, TAG_ADD_PRODUCT_FAVORITES);
                    } else {
                        btn_collect.setChecked(true);
                        Toast.makeText(ActivityGoodsInfo.this, "亲，你已经收藏了该商品！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_buy_now:
                // isFastDoubleClick guards against a rapid repeat tap sending a second order
                // request.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_buy_now)) {
                    List<CreateOrderModel> mData = new ArrayList<>();
                    CreateOrderModel mCreateOrderModel = new CreateOrderModel();
                    // Nothing is sent before a detail reply has set mProductModel; the order holds
                    // only this product, with the guid of the variant shown and the chosen
                    // quantity.
                    if (mProductModel == null) return;
                    mCreateOrderModel.setGuid(mProductModel.getStrGuid());
                    mCreateOrderModel.setNum(goods_item_count.getNumber());
                    mData.add(mCreateOrderModel);
                    if (mData.size() == 0) {
                        Toast.makeText(this, "您尚未勾选任何商品，请选择你想要购买的商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getInitOrderData(mData);
                }
                break;
            // Both this entry and lin_provider open the supplier page, passing the supplier code
            // under the key "sGuid".
            case R.id.lin_go_provider:
                if (mProductModel != null) {
                    if (mProductModel.getStrSupplierCode() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sGuid", mProductModel.getStrSupplierCode());
                        forward(ActivityComProvider.class, bundle);
                    }
                }
                break;
            case R.id.btn_home:
                // The event is posted before ActivityMain is brought forward; CLEAR_TOP with
                // SINGLE_TOP reuses a running ActivityMain and finishes the screens stacked above
                // it, this one included. The home button posts 0 and the cart entry below posts 2.
                EventBus.getDefault().post(new HomeFragEvent(0));
                Intent intent = new Intent(this, ActivityMain.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            //去购物车
            case R.id.lin_goto_car:
                EventBus.getDefault().post(new HomeFragEvent(2));
                Intent intentCar = new Intent(this, ActivityMain.class);
                intentCar.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentCar);
                break;

            case R.id.lin_provider:
                if (mProductModel != null) {
                    if (mProductModel.getStrSupplierCode() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sGuid", mProductModel.getStrSupplierCode());
                        forward(ActivityComProvider.class, bundle);
                    }
                }
                break;
            default:
                break;
        }

    }

    public void getLocalData() {
    }

    /**
     * Product parsed from the latest detail reply; null until the first one, and the click
     * handlers check it before using product data.
     */
    private ProductModel mProductModel;

    @Override
    public void OnResponse(JSONObject json, int tag, Object object) throws JSONException {
        super.OnResponse(json, tag, object);
        switch (tag) {
            case TAG_GET_GOODS_DETAIL:
                // A reply that does not parse to a product leaves mProductModel null, so the click
                // handlers treat the product as not loaded, and the server's Message is shown
                // instead.
                mProductModel = JsonHelper.getObject(json, ProductModel.class);

                if (mProductModel != null) {
                    bindData(mProductModel);
                    // Re-enables the favourite box that onStart disabled for this request; buy-now
                    // is re-enabled by bindData according to stock.
                    btn_collect.setEnabled(true);
                } else {
                    if (json.optString("Message") != null)
                        Toast.makeText(this, json.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                break;
            case TAG_ADD_PRODUCT_FAVORITES:
                if (json.optString("Message") != null)
                    Toast.makeText(this, json.optString("Message"), Toast.LENGTH_SHORT).show();
                // The box becomes checked only here, after the server answered the favourite
                // request.
                btn_collect.setChecked(true);
                btn_collect.setText("已收藏");
                break;
            case TAG_GET_INIT_ORDER_DATA:
                // Here Message is shown only when it is non-empty, and the order data is parsed
                // from the same reply either way.
                if (!"".equals(json.optString("Message"))) {
                    Toast.makeText(this, json.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                PostCreateOrderModel orderData = JsonHelper.getObject(json, PostCreateOrderModel.class);
                if (orderData != null) {
                    if (Global.getUser() != null) {
                        // User type "4" goes to ActivityConfirmOrderJP and any other type to
                        // ActivityConfirmOrder; both receive the parsed order as "Data" and
                        // payFrom 2. With no user set, no screen is opened.
                        if (Global.getUser().getUserType().equals("4")) {
                            Intent intent = new Intent(this, ActivityConfirmOrderJP.class);
                            intent.putExtra("Data", orderData);
                            intent.putExtra("payFrom", 2);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, ActivityConfirmOrder.class);
                            intent.putExtra("Data", orderData);
                            intent.putExtra("payFrom", 2);
                            startActivity(intent);
                        }

                    }
                }
                break;
            default:
                break;
        }


    }

    /**
     * Copies one product's fields into the views and relies on the adapters created in initView. A
     * null product or null name leaves every view as it was, and a null field leaves its own view
     * unchanged, so a variant reply lacking a field keeps the earlier value on screen.
     */
    private void bindData(ProductModel mProductModel2) {
        if (mProductModel2 == null || mProductModel2.getStrName() == null) return;
        if (mProductModel2.getStrName() != null) {
            text_product_name.setText(mProductModel2.getStrName());
        }
        // Stock is compared as the string "0"; only that exact value counts as sold out, which
        // shows the empty image and disables both buy-now and add-to-cart with a grey cart icon.
        if ("0".equals(mProductModel2.getnNum())) {
            image_empty.setVisibility(View.VISIBLE);
            btn_buy_now.setEnabled(false);
            btn_add_car.setImageResource(R.drawable.icon_add_car_gray);
            btn_add_car.setEnabled(false);
        } else {
            image_empty.setVisibility(View.GONE);
            btn_buy_now.setEnabled(true);
            btn_add_car.setImageResource(R.drawable.icon_car_red_big);
            btn_add_car.setEnabled(true);
        }
        // The quantity resets to the minimum order on every bind, such as after a spec switch;
        // without one it falls back to 1.
        if (mProductModel2.getnMinOrder() != null) {
            goods_item_count.setText(mProductModel2.getnMinOrder());
        } else {
            goods_item_count.setText("1");
        }
        if (mProductModel2.getnMinOrder() != null) {
            text_min_order.setText(mProductModel2.getnMinOrder() + "件起订");
        }

        if (mProductModel2.getfMoney() != null) {
            // fMoney must parse as a double; it is rounded by mSave2, then formatted by mFormate,
            // and the ￥ sign is prefixed.
            text_money_new.setText("￥" + MoneyFormate.mFormate(MoneyFormate.mSave2(Double.valueOf(mProductModel2.getfMoney()))));
        }

        if (mProductModel2.getStrGG() != null) {
            text_gg.setText(mProductModel2.getStrGG());
        }
        // An empty reference price hides the old-price text; a non-empty one shows it with
        // strike-through, OR'ed into the paint's existing flags so they stay set. A null leaves
        // the view as it was.
        if (mProductModel2.getfMoney_ck() != null) {
            if (mProductModel2.getfMoney_ck().equals("")) {
                if (text_money_old.getVisibility() == View.VISIBLE) {
                    text_money_old.setVisibility(View.GONE);
                }
            } else {
                if (text_money_old.getVisibility() == View.GONE) {
                    text_money_old.setVisibility(View.VISIBLE);
                }
                text_money_old.setText("￥" + mProductModel2.getfMoney_ck());
                text_money_old.getPaint().setFlags(text_money_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

        }
        if (mProductModel2.getStrFreight() != null) {
            text_freight_info.setText(mProductModel2.getStrFreight());
        }

        if (mProductModel2.getnNum() != null) {
            text_nnum.setText("库存：" + mProductModel2.getnNum());
        }
        if (mProductModel2.getStrPPName() != null) {
            text_pinpai.setText(mProductModel2.getStrPPName());
        }
        if (mProductModel2.getStrRemark() != null) {
            text_product_tedian.setText(mProductModel2.getStrRemark());
            if (mProductModel2.getStrRemark().equals("")) {
                text_product_tedian.setVisibility(View.GONE);
            } else {
                text_product_tedian.setVisibility(View.VISIBLE);
            }
        }
        if (mProductModel2.getbFavorites()) {
            btn_collect.setChecked(true);
        } else {
            btn_collect.setChecked(false);
        }
        // The list is cleared first so a variant switch drops the earlier images; the main photo
        // goes first, followed by the extra images in order.
        mAdvertises.clear();
        if (mProductModel2.getStrPhotoUrl() != null) {
            mAdvertises.add(new Advertise(mProductModel2.getStrPhotoUrl()));
        }
        if (mProductModel2.getImgs() != null && !mProductModel2.getImgs().equals("")) {
            for (int i = 0; i < mProductModel2.getImgs().size(); i++) {
                mAdvertises.add(new Advertise(mProductModel2.getImgs().get(i)));
            }
        }

        if (mProductModel2.getbFavorites()) {
            btn_collect.setChecked(true);
        } else {
            btn_collect.setChecked(false);
        }
        mAdsAdapter.notifyDataSetChanged();

        // When specs are not to be shown, the tag row is swapped for the plain spec text, but only
        // if the tag row is currently visible.
        if (!mProductModel2.getIsShowGG()) {
            if (flow_layout_gg.getVisibility() == View.VISIBLE) {
                flow_layout_gg.setVisibility(View.GONE);
                text_gg.setVisibility(View.VISIBLE);
            }
        } else {
            flow_layout_gg.setVisibility(View.VISIBLE);
            text_gg.setVisibility(View.GONE);
        }
        if (mProductModel2.getStrSupplierCode() != null) {
            text_provider.setText(mProductModel.getStrSupplierName());
        }
        // The spec tags are refreshed from the type list of each reply that carries one.
        if (mProductModel2.getTypeInfos() != null) {
            ggAdapter.onlyAddAll(mProductModel.getTypeInfos());
            ggAdapter.notifyDataSetChanged();
        }
        // A null or empty promotion list hides the section; otherwise the adapter's rows are
        // replaced with this reply's lines, each split into mark and remark by convert.
        if (mProductModel2.getPromotionRemarks() != null) {
            if (mProductModel2.getPromotionRemarks().size() == 0) {
                if (lin_promotion.getVisibility() == View.VISIBLE) {
                    lin_promotion.setVisibility(View.GONE);
                }
            } else {
                if (lin_promotion.getVisibility() == View.GONE) {
                    lin_promotion.setVisibility(View.VISIBLE);
                }
                promotionAdapter.clear();
                promotionAdapter.addAll(mProductModel2.getPromotionRemarks());
                promotionAdapter.notifyDataSetChanged();
            }
        } else {
            lin_promotion.setVisibility(View.GONE);
        }
        // Each of the three service flags ticks its own box, and the row that opens the info popup
        // is shown only when at least one flag is set.
        if (mProductModel2.getbHour()) {
            text_ruler_a.setChecked(true);

        } else {
            text_ruler_a.setChecked(false);
        }
        if (mProductModel2.getbMbp()) {
            text_ruler_b.setChecked(true);
        } else {
            text_ruler_b.setChecked(false);
        }
        if (mProductModel2.getbSafe()) {
            text_ruler_c.setChecked(true);
        } else {
            text_ruler_c.setChecked(false);
        }
        if (mProductModel2.getbHour() || mProductModel2.getbMbp() || mProductModel2.getbSafe()) {
            lin_pop_info.setVisibility(View.VISIBLE);
        } else {
            lin_pop_info.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStart(int tag) {
        super.onStart(tag);
        if (tag == TAG_GET_GOODS_DETAIL) {
            btn_collect.setEnabled(false);
            btn_buy_now.setEnabled(false);
        }
    }

    @Override
    public void onFailure(int tag) {
        super.onFailure(tag);
        if (tag == TAG_GET_GOODS_DETAIL) {
            btn_buy_now.setEnabled(false);
        }
    }

    @Override
    public void onFailure(JSONObject response, int tag) throws JSONException {
        super.onFailure(response, tag);
        switch (tag) {
            case TAG_ADD_PRODUCT_FAVORITES:

                if (response != null)
                    if (response.optString("Message") != null)
                        Toast.makeText(this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                break;
            case TAG_GET_GOODS_DETAIL:
                btn_buy_now.setEnabled(false);

                if (response != null) {

                    if (response.optString("Message") != null)
                        Toast.makeText(this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                break;
            case TAG_GET_INIT_ORDER_DATA:
                if (response != null) {

                    if (response.optString("Message") != null)
                        Toast.makeText(this, response.optString("Message"), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }


    }


    /**
     * Wraps the items with the user's account and an empty description in a
     * CreateOrderParentModel, serializes it with Gson and posts the JSON; the reply arrives tagged
     * TAG_GET_INIT_ORDER_DATA. A null list sends nothing, and Global.getUser() must be set.
     */
    public void getInitOrderData(List<CreateOrderModel> data) {
        if (data != null) {
            CreateOrderParentModel Data = new CreateOrderParentModel();
            Data.setStrAccount(Global.getUser().getStrAccount());
            Data.setStrOrderDesc("");
            Data.setData(data);
            String p = new Gson().toJson(Data);
            getApiEngine().postConfirmOrder(p, TAG_GET_INIT_ORDER_DATA);
        }
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null && b.getString("guid") != null) {
            strGuid = b.getString("guid");
            RequestParams params = new RequestParams();
            params.put("guid", strGuid);
            getApiEngine().getGoodsInfo(params, TAG_GET_GOODS_DETAIL);
        }
    }
}
