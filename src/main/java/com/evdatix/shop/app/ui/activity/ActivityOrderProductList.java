/*
 * Shows the product lines of an order being confirmed, with a summary of item count and price, and
 * lets each line open that product's detail screen. initView builds a QuickAdapter whose convert
 * fills one row per OrderProductModel: name, spec, count, price, image, a nested promotion list,
 * promotion badges and a click handler. initData then reads the OrderConfirmModel passed under the
 * extra "data", loads its product list into that adapter and writes the summary line. initData
 * relies on initView having created mAdapter first, or its addAll call would throw a
 * NullPointerException.
 */
package com.evdatix.shop.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.OrderConfirmModel;
import com.evdatix.shop.app.domain.OrderProductModel;
import com.evdatix.shop.app.ui.shop.ActivityShopGoodsInfo;
import com.evdatix.shop.app.ui.supplier.ActivitySupplierGoodsInfo;
import com.evdatix.shop.global.Global;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 订单确认页面，产品列表
 */

public class ActivityOrderProductList extends BaseActivity {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.text_money)
    TextView text_money;

    private Double mTotalMoney = 0.00;
    private QuickAdapter<OrderProductModel> mAdapter;
    private List<OrderProductModel> mData;

    private int mTotalCount = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_product_list);
        // convert may fill a row view that the ListView is reusing from another product, so the
        // spec, count, promotion list and badges are set on both branches, not only when there is
        // data to show.
        mAdapter = new QuickAdapter<OrderProductModel>(this, R.layout.item_common_product_show) {
            @Override
            protected void convert(BaseAdapterHelper helper, final OrderProductModel item) {
                helper.setText(R.id.goods_name, item.getStrName());
                // A null spec shows the fixed text "暂无商品规格", while an empty string is shown as it
                // is and leaves the view blank.
                if (item.getStrGG() == null) {
                    helper.setText(R.id.goods_item_standard, "暂无商品规格");
                } else {
                    helper.setText(R.id.goods_item_standard, item.getStrGG());
                }

                // A null or zero count clears the count view.
                if (item.getfNum() != null && item.getfNum() != 0) {
                    helper.setText(R.id.goods_item_count, String.valueOf(item.getfNum()));
                } else {
                    helper.setText(R.id.goods_item_count, "");
                }
                ImageView imgageView = (ImageView) helper.getView(R.id.goods_img);
                // The price is shown exactly as the model holds it, with no formatting here.
                helper.setText(R.id.goods_item_price, item.getfMoney());
                // Picasso loads only when a URL is present. RGB_565 stores two bytes per pixel
                // instead of four, and the same demo drawable shows while loading and when the
                // load fails.
                if (item.getStrPhotoUrl() != null)
                    Picasso.with(getApplicationContext())
                            .load(item.getStrPhotoUrl())
                            .config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.item_product_demo)
                            .error(R.drawable.item_product_demo)
                            .into(imgageView);


                // The promotion list gets an adapter when the remarks are non-null and none otherwise.
                if (item.getPromotionRemarks() != null) {
                    helper.setAdapter(R.id.list_promotion, new QuickAdapter<String>(ActivityOrderProductList.this, R.layout.item_goods_promotion_info, item.getPromotionRemarks()) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, String item) {

                            // The mark is the text before the first colon and the remark is the
                            // text after it. For example, "满减:满100减10" gives "满减" and
                            // "满100减10". A remark with no colon makes substring(0, -1) throw,
                            // and the row shows no mark and the whole remark.
                            try {
                                helper.setText(R.id.mark, item.substring(0, item.indexOf(":")));
                                helper.setText(R.id.remark, item.substring(item.indexOf(":") + 1, item.length()));
                            } catch (StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                                helper.setText(R.id.mark, "");
                                helper.setText(R.id.remark, item);
                            }
                        }
                    });
                } else {
                    // A null adapter clears the promotion rows left over from whichever product
                    // last used this recycled view.
                    helper.setAdapter(R.id.list_promotion, null);
                }
                // The listener captures the final item, so a click opens the product this row was
                // last bound to; each rebind replaces the listener.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the product's guid under the key "guid".
                        bundle.putString("guid", item.getStrProductGuid());

                        // The run version is read on each click. A value of 30 opens
                        // ActivitySupplierGoodsInfo. A value of 40 (the member side, which runs
                        // on the shop's screens), 10 or any other value opens ActivityShopGoodsInfo.
                        if (Global.getUser().getRunVersion() == 40) {
                            forward(ActivityShopGoodsInfo.class, bundle);
                        } else if (Global.getUser().getRunVersion() == 30) {
                            forward(ActivitySupplierGoodsInfo.class, bundle);
                        } else if (Global.getUser().getRunVersion() == 10) {
                            forward(ActivityShopGoodsInfo.class, bundle);
                        } else {

                            forward(ActivityShopGoodsInfo.class, bundle);
                        }
                    }
                });
                // Each keyword is an independent contains test, so several badges can show at
                // once. A null or empty icon hides every badge.
                {
                    // Replacing a null icon with an empty string lets every contains test below
                    // run without a null check.
                    String Icon = item.getPromotionIcon() != null ? item.getPromotionIcon() : "";
                    if (Icon.contains("活动")) {
                        helper.setVisible(R.id.icon_common_hd, true);
                    } else {
                        helper.setVisible(R.id.icon_common_hd, false);
                    }
                    if (Icon.contains("满返")) {
                        helper.setVisible(R.id.icon_common_mf, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mf, false);
                    }
                    if (Icon.contains("满减")) {
                        helper.setVisible(R.id.icon_common_mj, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mj, false);
                    }
                    if (Icon.contains("买赠")) {
                        helper.setVisible(R.id.icon_common_mz, true);
                    } else {
                        helper.setVisible(R.id.icon_common_mz, false);
                    }
                    if (Icon.contains("秒杀")) {
                        helper.setVisible(R.id.icon_common_ms, true);
                    } else {
                        helper.setVisible(R.id.icon_common_ms, false);
                    }
                    if (Icon.contains("特价")) {
                        helper.setVisible(R.id.icon_common_tj, true);
                    } else {
                        helper.setVisible(R.id.icon_common_tj, false);
                    }
                    if (Icon.contains("拼货")) {
                        helper.setVisible(R.id.icon_common_ph, true);
                    } else {
                        helper.setVisible(R.id.icon_common_ph, false);
                    }
                }
            }
        };
        mListView.setAdapter(mAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
        // With no extras, or no "data" entry, the list stays empty and the summary keeps the text
        // from the layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            OrderConfirmModel orderModel = (OrderConfirmModel) bundle.getSerializable("data");
            if (orderModel != null) {
                mData = orderModel.getData();
                mAdapter.addAll(mData);
                mAdapter.notifyDataSetChanged();
                // The count and total come straight from the order model's nCountNum and
                // fProductPrice and are not summed from the rows. For example, nCountNum 3 and
                // fProductPrice 59.9 give "共计3件商品，总计￥59.9".
                text_money.setText("共计" + orderModel.getnCountNum() + "件商品，总计￥" + orderModel.getfProductPrice());
            }
        }
    }

}
