/*
 * Looks up the views of the ActivityShopGoodsInfoBph screen by resource id, stores them in the
 * activity's fields, and points eleven clickable views at the activity's single onClick method.
 * The constructor does all of this at once and throws as soon as an id is missing from the given
 * view tree or has an unexpected class. unbind reverses it: it nulls the activity's view fields
 * and detaches every listener through references the binding keeps for itself. A binding can be
 * unbound only once.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.ObservableScrollView;
import com.evdatix.shop.widget.page_indicator.CirclePageIndicator;

public class ActivityShopGoodsInfoBph_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is null after unbind, and that is how a
   * second unbind call is detected.
   */
  private ActivityShopGoodsInfoBph target;

  /**
   * Same object as the activity's lin_buy_now field, kept here as well so unbind can still detach
   * its listener after it has nulled that field.
   */
  private View btnBuyNowView;

  private View linPopInfoView;

  /**
   * btn_back and several views after it get listeners but no activity field, so fields like this
   * one are unbind's only way to reach them.
   */
  private View btnBackView;

  private View btnHomeView;

  private View linPinpaiView;

  private View linKefuView;

  private View goodsAddBtnView;

  private View goodsCutBtnView;

  private View linOrderView;

  private View linPhRulerView;

  private View linProviderView;

  /**
   * Uses the activity window's decor view as the search root, so every id bound below must exist
   * somewhere in the activity's content view. Like any view access, it must run on the main
   * thread.
   */
  @UiThread
  public ActivityShopGoodsInfoBph_ViewBinding(ActivityShopGoodsInfoBph target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when its id is missing or the view is not of the requested class. The
   * quoted description names the field or method in that error, so a layout mismatch fails here at
   * bind time instead of surfacing later as a null field.
   */
  @UiThread
  public ActivityShopGoodsInfoBph_ViewBinding(final ActivityShopGoodsInfoBph target, View source) {
    this.target = target;

    // Reused for each view that is both stored and clickable. One lookup then serves both the
    // typed field and setOnClickListener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScrollView'", ObservableScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ads_pager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.ads_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.text_product_name = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'text_product_name'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.text_pinpai = Utils.findRequiredViewAsType(source, R.id.text_pinpai, "field 'text_pinpai'", TextView.class);
    // Looked up untyped first because the listener needs a plain View, then cast for the field.
    // castView throws if this id is not a LinearLayout in the layout.
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'lin_buy_now' and method 'onClick'");
    target.lin_buy_now = Utils.castView(view, R.id.btn_buy_now, "field 'lin_buy_now'", LinearLayout.class);
    btnBuyNowView = view;
    // Every listener here forwards to the same target.onClick, so the activity can tell the views
    // apart only by the view argument. DebouncingOnClickListener ignores further clicks from any
    // debounced view until the main thread re-enables them after the current one, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so the click would
        // still reach the activity after unbind clears the field. Removing the listener in unbind
        // is what stops it.
        target.onClick(p0);
      }
    });
    target.text_product_tedian = Utils.findRequiredViewAsType(source, R.id.text_product_tedian, "field 'text_product_tedian'", TextView.class);
    target.image_empty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'image_empty'", ImageView.class);
    target.goods_item_count = Utils.findRequiredViewAsType(source, R.id.goods_item_count, "field 'goods_item_count'", CarNumberView.class);
    target.image_ph_ruler = Utils.findRequiredViewAsType(source, R.id.image_ph_ruler, "field 'image_ph_ruler'", ImageView.class);
    target.text_ruler_a = Utils.findRequiredViewAsType(source, R.id.text_ruler_a, "field 'text_ruler_a'", CheckBox.class);
    target.text_ruler_b = Utils.findRequiredViewAsType(source, R.id.text_ruler_b, "field 'text_ruler_b'", CheckBox.class);
    target.text_ruler_c = Utils.findRequiredViewAsType(source, R.id.text_ruler_c, "field 'text_ruler_c'", CheckBox.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_money_new = Utils.findRequiredViewAsType(source, R.id.text_money_new, "field 'text_money_new'", TextView.class);
    target.text_money_old = Utils.findRequiredViewAsType(source, R.id.text_money_old, "field 'text_money_old'", TextView.class);
    target.text_provider = Utils.findRequiredViewAsType(source, R.id.text_provider, "field 'text_provider'", TextView.class);
    target.text_min_order = Utils.findRequiredViewAsType(source, R.id.text_min_order, "field 'text_min_order'", TextView.class);
    target.text_total_count = Utils.findRequiredViewAsType(source, R.id.text_total_count, "field 'text_total_count'", TextView.class);
    target.text_sell_num = Utils.findRequiredViewAsType(source, R.id.text_sell_num, "field 'text_sell_num'", TextView.class);
    target.text_gg = Utils.findRequiredViewAsType(source, R.id.text_gg, "field 'text_gg'", TextView.class);
    target.text_time_info = Utils.findRequiredViewAsType(source, R.id.text_time_info, "field 'text_time_info'", TextView.class);
    target.text_buy = Utils.findRequiredViewAsType(source, R.id.text_buy, "field 'text_buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pop_info, "field 'lin_pop_info' and method 'onClick'");
    target.lin_pop_info = Utils.castView(view, R.id.lin_pop_info, "field 'lin_pop_info'", LinearLayout.class);
    linPopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is needed here, which is why the description mentions the method and no
    // field.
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
    // Both quantity buttons go through the same onClick path as the other views.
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
    view = Utils.findRequiredView(source, R.id.lin_order, "method 'onClick'");
    linOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ph_ruler, "method 'onClick'");
    linPhRulerView = view;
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
  }

  /**
   * Works once only. The target is taken and cleared before anything else, so a repeat call finds
   * null and throws. Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the activity's fields are still
    // reachable for nulling below.
    ActivityShopGoodsInfoBph target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Any activity code that reads these fields
    // after unbind gets null.
    target.title = null;
    target.mScrollView = null;
    target.mViewPager = null;
    target.mCirclePageIndicator = null;
    target.text_product_name = null;
    target.mainLayout = null;
    target.text_pinpai = null;
    target.lin_buy_now = null;
    target.text_product_tedian = null;
    target.image_empty = null;
    target.goods_item_count = null;
    target.image_ph_ruler = null;
    target.text_ruler_a = null;
    target.text_ruler_b = null;
    target.text_ruler_c = null;
    target.text_title = null;
    target.text_money_new = null;
    target.text_money_old = null;
    target.text_provider = null;
    target.text_min_order = null;
    target.text_total_count = null;
    target.text_sell_num = null;
    target.text_gg = null;
    target.text_time_info = null;
    target.text_buy = null;
    target.lin_pop_info = null;

    // Removing each listener drops the anonymous object that holds the activity; then the
    // binding's own reference is cleared. None of these fields can be null here, because the
    // constructor either assigns every one of them or throws.
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
    linPopInfoView.setOnClickListener(null);
    linPopInfoView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    linPinpaiView.setOnClickListener(null);
    linPinpaiView = null;
    linKefuView.setOnClickListener(null);
    linKefuView = null;
    goodsAddBtnView.setOnClickListener(null);
    goodsAddBtnView = null;
    goodsCutBtnView.setOnClickListener(null);
    goodsCutBtnView = null;
    linOrderView.setOnClickListener(null);
    linOrderView = null;
    linPhRulerView.setOnClickListener(null);
    linPhRulerView = null;
    linProviderView.setOnClickListener(null);
    linProviderView = null;
  }
}
