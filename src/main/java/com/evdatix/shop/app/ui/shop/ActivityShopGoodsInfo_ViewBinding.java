/*
 * Finds the views of the ActivityShopGoodsInfo screen by id, assigns them to the activity's
 * fields, and points thirteen clickable views at the activity's single onClick method.
 * Construction throws as soon as one id is missing or has an unexpected class. When that happens,
 * fields assigned before the failure stay set, and no later listener is attached. unbind is the
 * reverse step: it nulls those fields and removes the listeners through references the binding
 * keeps, and it throws if called a second time.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.NoScrollListView;
import com.evdatix.shop.widget.page_indicator.CirclePageIndicator;
import com.hhl.library.FlowTagLayout;

public class ActivityShopGoodsInfo_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared by unbind, and a null value marks the binding as
   * already released.
   */
  private ActivityShopGoodsInfo target;

  /**
   * Same object as the activity's btn_collect field, kept here so unbind can detach its listener
   * even though it nulls that field first.
   */
  private View btnCollectView;

  private View btnBuyNowView;

  private View btnAddCarView;

  private View linPopInfoView;

  /**
   * btn_back and the clickable views after it have no activity field, so these references are the
   * only handle unbind has on them.
   */
  private View btnBackView;

  private View btnHomeView;

  private View linGotoCarView;

  private View linPinpaiView;

  private View linKefuView;

  private View goodsAddBtnView;

  private View goodsCutBtnView;

  private View linProviderView;

  private View linGoProviderView;

  /**
   * Searches the activity window's decor view, so every id below must be present in the activity's
   * content. It must run on the main thread.
   */
  @UiThread
  public ActivityShopGoodsInfo_ViewBinding(ActivityShopGoodsInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted description when the id is absent or of the wrong
   * class. A successfully built binding therefore has all of its View fields set.
   */
  @UiThread
  public ActivityShopGoodsInfo_ViewBinding(final ActivityShopGoodsInfo target, View source) {
    this.target = target;

    // Holds each view that needs both a typed field and a listener, so it is found once and used
    // for both.
    View view;
    // The class check also applies to library and custom widgets. The layout must supply a
    // NoScrollListView here, or a subclass of one.
    target.list_promotion = Utils.findRequiredViewAsType(source, R.id.list_promotion, "field 'list_promotion'", NoScrollListView.class);
    target.flow_layout_gg = Utils.findRequiredViewAsType(source, R.id.flow_layout_gg, "field 'flow_layout_gg'", FlowTagLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ads_pager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.ads_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.text_product_name = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'text_product_name'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // A CheckBox with a click listener. performClick toggles the checked state before the listener
    // runs, so onClick already sees the new state.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", CheckBox.class);
    btnCollectView = view;
    // All thirteen listeners forward to the same target.onClick, which must branch on the view it
    // receives. The debouncing base class suppresses repeat clicks from any debounced view until
    // the main thread re-enables them, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured final parameter, so this call does not depend on this.target and would
        // keep reaching the activity until unbind removes the listener.
        target.onClick(p0);
      }
    });
    target.text_pinpai = Utils.findRequiredViewAsType(source, R.id.text_pinpai, "field 'text_pinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now' and method 'onClick'");
    // castView checks the class here. If btn_buy_now in the layout were not a Button, binding
    // would stop with an exception naming this field.
    target.btn_buy_now = Utils.castView(view, R.id.btn_buy_now, "field 'btn_buy_now'", Button.class);
    btnBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_product_tedian = Utils.findRequiredViewAsType(source, R.id.text_product_tedian, "field 'text_product_tedian'", TextView.class);
    target.image_empty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'image_empty'", ImageView.class);
    target.goods_item_count = Utils.findRequiredViewAsType(source, R.id.goods_item_count, "field 'goods_item_count'", CarNumberView.class);
    target.text_freight_info = Utils.findRequiredViewAsType(source, R.id.text_freight_info, "field 'text_freight_info'", TextView.class);
    target.text_ruler_a = Utils.findRequiredViewAsType(source, R.id.text_ruler_a, "field 'text_ruler_a'", CheckBox.class);
    target.text_ruler_b = Utils.findRequiredViewAsType(source, R.id.text_ruler_b, "field 'text_ruler_b'", CheckBox.class);
    target.text_ruler_c = Utils.findRequiredViewAsType(source, R.id.text_ruler_c, "field 'text_ruler_c'", CheckBox.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    target.rel_promotion = Utils.findRequiredViewAsType(source, R.id.rel_promotion, "field 'rel_promotion'", RelativeLayout.class);
    target.PromotionInfo = Utils.findRequiredViewAsType(source, R.id.PromotionInfo, "field 'PromotionInfo'", TextView.class);
    // Typed as ImageButton, so the layout's btn_add_car must be one. A plain ImageView would make
    // castView throw.
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btn_add_car' and method 'onClick'");
    target.btn_add_car = Utils.castView(view, R.id.btn_add_car, "field 'btn_add_car'", ImageButton.class);
    btnAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_money_new = Utils.findRequiredViewAsType(source, R.id.text_money_new, "field 'text_money_new'", TextView.class);
    target.text_money_old = Utils.findRequiredViewAsType(source, R.id.text_money_old, "field 'text_money_old'", TextView.class);
    target.text_min_order = Utils.findRequiredViewAsType(source, R.id.text_min_order, "field 'text_min_order'", TextView.class);
    target.text_nnum = Utils.findRequiredViewAsType(source, R.id.text_nnum, "field 'text_nnum'", TextView.class);
    target.lin_gg = Utils.findRequiredViewAsType(source, R.id.lin_gg, "field 'lin_gg'", LinearLayout.class);
    target.lin_promotion = Utils.findRequiredViewAsType(source, R.id.lin_promotion, "field 'lin_promotion'", LinearLayout.class);
    target.text_provider = Utils.findRequiredViewAsType(source, R.id.text_provider, "field 'text_provider'", TextView.class);
    target.text_gg = Utils.findRequiredViewAsType(source, R.id.text_gg, "field 'text_gg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pop_info, "field 'lin_pop_info' and method 'onClick'");
    target.lin_pop_info = Utils.castView(view, R.id.lin_pop_info, "field 'lin_pop_info'", LinearLayout.class);
    linPopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener only, with no activity field, which is why the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClick'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_goto_car, "method 'onClick'");
    linGotoCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pinpai, "method 'onClick'");
    linPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onClick'");
    linKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quantity add and cut buttons are two separate views that share the common onClick entry
    // point.
    view = Utils.findRequiredView(source, R.id.goods_add_btn, "method 'onClick'");
    goodsAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_cut_btn, "method 'onClick'");
    goodsCutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_provider, "method 'onClick'");
    linProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last step of construction. A failure in any earlier lookup means this listener and every
    // other not-yet-reached listener is never attached.
    view = Utils.findRequiredView(source, R.id.lin_go_provider, "method 'onClick'");
    linGoProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Single-use: the target is read and cleared first, so calling unbind again throws instead of
   * running twice. An override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below after the binding's
    // own field has been nulled.
    ActivityShopGoodsInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references. Activity code that touches these fields after
    // unbind will see null.
    target.list_promotion = null;
    target.flow_layout_gg = null;
    target.title = null;
    target.mViewPager = null;
    target.mCirclePageIndicator = null;
    target.text_product_name = null;
    target.mainLayout = null;
    target.btn_collect = null;
    target.text_pinpai = null;
    target.btn_buy_now = null;
    target.text_product_tedian = null;
    target.image_empty = null;
    target.goods_item_count = null;
    target.text_freight_info = null;
    target.text_ruler_a = null;
    target.text_ruler_b = null;
    target.text_ruler_c = null;
    target.text_count = null;
    target.rel_promotion = null;
    target.PromotionInfo = null;
    target.btn_add_car = null;
    target.text_money_new = null;
    target.text_money_old = null;
    target.text_min_order = null;
    target.text_nnum = null;
    target.lin_gg = null;
    target.lin_promotion = null;
    target.text_provider = null;
    target.text_gg = null;
    target.lin_pop_info = null;

    // Setting each listener to null drops the anonymous listener and with it the captured
    // activity. The binding's reference is cleared after that. These fields are all non-null here,
    // since the constructor assigned each one or threw.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    btnAddCarView.setOnClickListener(null);
    btnAddCarView = null;
    linPopInfoView.setOnClickListener(null);
    linPopInfoView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    linGotoCarView.setOnClickListener(null);
    linGotoCarView = null;
    linPinpaiView.setOnClickListener(null);
    linPinpaiView = null;
    linKefuView.setOnClickListener(null);
    linKefuView = null;
    goodsAddBtnView.setOnClickListener(null);
    goodsAddBtnView = null;
    goodsCutBtnView.setOnClickListener(null);
    goodsCutBtnView = null;
    linProviderView.setOnClickListener(null);
    linProviderView = null;
    linGoProviderView.setOnClickListener(null);
    linGoProviderView = null;
  }
}
