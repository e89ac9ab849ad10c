/*
 * Shows one product's details and lets the user favorite it, add it to the cart, buy it now or
 * dial a support line. initData reads the product id from the launching intent and requests the
 * product info. Every server reply comes back through OnResponse, keyed by one of the TAG
 * constants, which decides what to do with it. A successful info reply fills the views through
 * bindGoods and then asks for the cart list, whose item quantities are summed into the cart badge.
 * The goods field stays null until that reply arrives, and until then the collect, buy-now and
 * add-to-cart taps return without sending anything.
 */
package com.evdatix.shop.app.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.CommonGoods;
import com.evdatix.shop.app.domain.CreateOrder;
import com.evdatix.shop.global.Global;
import com.evdatix.shop.utils.JsonHelper;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.SquareImageView;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/bxd/goodsInfo")
public class ActivityGoodsDetail extends BaseActivity {
    /**
     * Request tags are passed to the API engine and matched again in OnResponse, so each value
     * must stay distinct or replies would land in the wrong case.
     */
    private static final int TAG_GET_ADD_ONE = 1;
    private static final int TAG_GET_BUY_NOW = 2;
    private static final int TAG_ADD_OR_REMOVE_LOVE = 3;
    private static final int TAG_GET_GOODS_INFO = 4;
    private static final int TAG_GET_CAR_NUM = 5;
    /**
     * Product id sent with every goods request; initData replaces it with the intent extra, which
     * also falls back to 1 when the extra is absent.
     */
    private Integer goodsId = 1;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.main_image)
    SquareImageView main_image;
    @BindView(R.id.text_product_name)
    TextView text_product_name;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.btn_collect)
    CheckBox btn_collect;
    @BindView(R.id.btn_buy_now)
    Button btn_buy_now;
    @BindView(R.id.text_product_tedian)
    TextView text_product_tedian;
    @BindView(R.id.goods_item_count)
    CarNumberView goods_item_count;
    @BindView(R.id.text_freight_info)
    TextView text_freight_info;
    @BindView(R.id.text_ruler_a)
    CheckBox text_ruler_a;
    @BindView(R.id.text_ruler_b)
    CheckBox text_ruler_b;
    @BindView(R.id.text_ruler_c)
    CheckBox text_ruler_c;
    @BindView(R.id.btn_add_car)
    ImageButton btn_add_car;
    @BindView(R.id.text_money_new)
    TextView text_money_new;
    @BindView(R.id.text_money_old)
    TextView text_money_old;
    @BindView(R.id.lin_pop_info)
    LinearLayout lin_pop_info;
    @BindView(R.id.lin_image)
    LinearLayout lin_image;
    @BindView(R.id.text_count)
    TextView text_count;
    private ProgressDialog dialog;
    /**
     * The last product parsed from the info reply; it is null before that reply, and the click
     * handlers use that as their guard.
     */
    private CommonGoods goods;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_detail_new);
        dialog = new ProgressDialog(this);
        // 不显示标题
        dialog.setTitle(null);
        // 设置内容
        dialog.setMessage("数据同步中，请稍后");
        // 用户可以取消显示
        dialog.setCancelable(true);
    }


    /**
     * Adds the given product to the current user's cart; the reply arrives under TAG_GET_ADD_ONE,
     * which shows a toast and refreshes the cart count.
     */
    public void doAdd(int goodId) {
        RequestParams params = new RequestParams();
        params.put("goodsId", goodId);
        params.put("userId", Global.getUser().getId());
        getApiEngine().doAddOne(params, TAG_GET_ADD_ONE);
    }

    @Override
    public void OnResponse(JSONObject json, int tag, Object obj) throws JSONException {
        // The base class sees every reply first; the switch then acts only on this screen's tags,
        // and any other tag passes through untouched.
        super.OnResponse(json, tag, obj);
        switch (tag) {
            case TAG_GET_ADD_ONE:
                Toast.makeText(ActivityGoodsDetail.this, "添加购物车操作成功", Toast.LENGTH_SHORT).show();
                // Re-reads the cart so the badge includes the item just added.
                getCarGoodsList();
                break;
            case TAG_GET_BUY_NOW:
                // The reply's data object becomes the order draft handed to the confirm screen
                // under the key data, with from set to detail to mark this screen as the origin;
                // if parsing gives null, nothing opens.
                CreateOrder data = JsonHelper.getObject(json.getJSONObject("data"), CreateOrder.class);
                if (data != null) {
                    Intent intent = new Intent(ActivityGoodsDetail.this, ActivityConfirmOrder.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putString("from", "detail");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case TAG_ADD_OR_REMOVE_LOVE:
                // Only a toast: the checkbox keeps whatever state the user's tap gave it and is
                // not re-read from the reply.
                Toast.makeText(ActivityGoodsDetail.this, "操作成功", Toast.LENGTH_SHORT).show();

                break;
            case TAG_GET_GOODS_INFO:
                // The cart count is fetched only after a product parses, so a null result leaves
                // both the views and the badge unchanged.
                goods = JsonHelper.getObject(json.getJSONObject("data"), CommonGoods.class);
                if (goods != null) {
                    bindGoods(goods);
                    getCarGoodsList();
                }
                break;
            case TAG_GET_CAR_NUM:
                // The badge shows the total quantity across all cart lines, not the number of
                // lines: lines with num 2 and 3 give 5, and a null list shows 0.
                List<CommonGoods> carData = JsonHelper.getList(json.getJSONArray("data"), CommonGoods.class);
                int count = 0;
                if (carData != null) {
                    for (int i = 0; i < carData.size(); i++) {
                        count += carData.get(i).getNum();
                    }
                }
                text_count.setText("" + count);
                break;

        }
    }

    @OnClick({R.id.lin_goto_car, R.id.btn_collect, R.id.btn_buy_now, R.id.back, R.id.btn_add_car, R.id.lin_provider, R.id.lin_kefu})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                ActivityGoodsDetail.this.finish();
                break;
            case R.id.btn_collect:
                // Collect, buy-now and add-to-cart all return early until the product info has
                // loaded.
                if (goods == null) {
                    return;
                }
                RequestParams params3 = new RequestParams();
                // The same request is sent whether the box was just checked or cleared; only the
                // id and the user go with it.
                params3.put("goodsId", goodsId);
                params3.put("userId", Global.getUser().getId());
                getApiEngine().doAddOrRemoveLove(params3, TAG_ADD_OR_REMOVE_LOVE);
                break;
            case R.id.btn_buy_now:
                if (goods == null) {
                    return;
                }
                RequestParams params = new RequestParams();
                params.put("goodsId", goodsId);
                params.put("userId", Global.getUser().getId());
                // Requests an order draft for this product; the reply opens the confirm-order
                // screen.
                getApiEngine().getBuyNowData(params, TAG_GET_BUY_NOW);
                break;
            case R.id.btn_add_car:
                if (goods == null) {
                    return;
                }
                doAdd(goodsId);
                break;
            case R.id.lin_goto_car:
                if (goods == null) {
                    return;
                }
                break;
            case R.id.lin_kefu:
                // 打电话给客服
                Intent dialIntent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is involved.
                dialIntent.setAction(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:4000000000"));
                startActivity(dialIntent);
                break;
        }
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getIntExtra("goodsId", 1);
        // Everything else on the screen waits on the reply to this request.
        getGoods();
    }


    /**
     * Sends the product id together with the current user's id; the reply is handled under
     * TAG_GET_GOODS_INFO.
     */
    public void getGoods() {
        RequestParams params = new RequestParams();
        params.put("goodsId", goodsId);
        params.put("userId", Global.getUser().getId());
        getApiEngine().getGoodsInfo(params, TAG_GET_GOODS_INFO);
    }

    /**
     * Fills the name, the price with a currency sign in front, the main image and the favorite
     * box, then appends one image view for each entry of the image list.
     */
    public void bindGoods(CommonGoods obj) {
        text_product_name.setText(obj.getName());
        text_money_new.setText("￥" + obj.getPrice());
        Picasso.with(ActivityGoodsDetail.this).load(obj.getBig_image()).placeholder(R.drawable.logo).error(R.drawable.logo).into(main_image);
        // An Is_love value equal to 10 checks the favorite box; any other value clears it.
        if (obj.getIs_love() == 10) {
            btn_collect.setChecked(true);
        } else {
            btn_collect.setChecked(false);
        }
        Picasso.with(ActivityGoodsDetail.this).load(obj.getBig_image()).placeholder(R.drawable.logo).error(R.drawable.logo).into(main_image);
        // The image list is one string split on a pipe, escaped because split takes a regex: "a|b"
        // gives two images, while a string with no pipe gives a single entry.
        final String[] spiImages = obj.getImage_list().split("\\|");
        if (spiImages.length != 0) {
            for (int i = 0; i < spiImages.length; i++) {
                ImageView imageView = new ImageView(ActivityGoodsDetail.this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image shows the logo while it loads and also if loading fails.
                Picasso.with(ActivityGoodsDetail.this).load(spiImages[i]).placeholder(R.drawable.logo).error(R.drawable.logo).into(imageView);
                lin_image.addView(imageView);
            }
        }
    }

    /**
     * Fetches the user's whole cart; the reply under TAG_GET_CAR_NUM is used only to update the
     * count badge.
     */
    public void getCarGoodsList() {
        RequestParams params = new RequestParams();
        params.put("userId", Global.getUser().getId());
        getApiEngine().getCarGoodsList(params, TAG_GET_CAR_NUM);
    }
}
