/*
 * Connects ActivityGoodsInfoBPH's layout to the activity: it looks up 26 views for the activity's
 * fields and routes eleven clickable views to the activity's single onClick(View) method. The
 * constructor searches under one root view and stores each result in the activity. For each
 * clickable view it also keeps its own untyped reference, so unbind can detach the listener later.
 * unbind clears the target before anything else, so it can succeed only once. Every field the
 * constructor fills is nulled there, so adding or removing a binding means editing both methods
 * together.
 */
package com.evdatix.shop.app.ui.activity;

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

public class ActivityGoodsInfoBPH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null here as proof that the
   * bindings were already cleared.
   */
  private ActivityGoodsInfoBPH target;

  /**
   * Each private View field holds one clickable view found in the constructor, so unbind can
   * remove its listener after the activity's fields are gone. Nine of these eleven views have no
   * activity field at all, so these fields are the only references kept to them.
   */
  private View view2131296487;

  private View view2131296883;

  private View view2131296484;

  private View view2131296508;

  private View view2131296882;

  private View view2131296862;

  private View view2131296656;

  private View view2131296658;

  private View view2131296871;

  private View view2131296881;

  private View view2131296886;

  /**
   * Uses the window's decor view as the search root. Construct only after the activity has set its
   * content view, otherwise every required lookup below throws.
   */
  @UiThread
  public ActivityGoodsInfoBPH_ViewBinding(ActivityGoodsInfoBPH target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoodsInfoBPH_ViewBinding(final ActivityGoodsInfoBPH target, View source) {
    // Stored before any lookup so that unbind can tell a live binding from a cleared one.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field text given here, when
    // the id is absent under source or the view is not of the stated class. A layout change
    // therefore fails at bind time instead of later with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScrollView'", ObservableScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ads_pager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.ads_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.text_product_name = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'text_product_name'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.text_pinpai = Utils.findRequiredViewAsType(source, R.id.text_pinpai, "field 'text_pinpai'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and cast
    // separately for the activity field. It is also kept untyped in view2131296487, so unbind can
    // reach it without going through the activity.
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'lin_buy_now' and method 'onClick'");
    target.lin_buy_now = Utils.castView(view, R.id.btn_buy_now, "field 'lin_buy_now'", LinearLayout.class);
    view2131296487 = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it. The debouncing base class filters out a rapid repeat click before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick must tell all eleven sources
        // apart, normally by their ids.
        target.onClick(p0);
      }
    });
    target.text_product_tedian = Utils.findRequiredViewAsType(source, R.id.text_product_tedian, "field 'text_product_tedian'", TextView.class);
    target.image_empty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'image_empty'", ImageView.class);
    // Bound as the app's CarNumberView; the layout must declare that class or a subclass there, or
    // the cast check throws.
    target.goods_item_count = Utils.findRequiredViewAsType(source, R.id.goods_item_count, "field 'goods_item_count'", CarNumberView.class);
    target.image_ph_ruler = Utils.findRequiredViewAsType(source, R.id.image_ph_ruler, "field 'image_ph_ruler'", ImageView.class);
    // The three ruler options are CheckBoxes, so they keep their own checked state, which this
    // binding neither reads nor resets.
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
    // Like btn_buy_now, lin_pop_info is both an activity field and a click target, with its own
    // untyped copy for unbind.
    view = Utils.findRequiredView(source, R.id.lin_pop_info, "field 'lin_pop_info' and method 'onClick'");
    target.lin_pop_info = Utils.castView(view, R.id.lin_pop_info, "field 'lin_pop_info'", LinearLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each view is a click target only: the description names a method but no field,
    // and the activity never receives the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClick'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pinpai, "method 'onClick'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onClick'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_add_btn, "method 'onClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_cut_btn, "method 'onClick'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order, "method 'onClick'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ph_ruler, "method 'onClick'");
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_provider, "method 'onClick'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGoodsInfoBPH target = this.target;
    // A second call throws, because the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step threw, a retry would still
    // stop at the check above.
    this.target = null;

    // Drops every reference the constructor gave the activity, so it holds nothing from the old
    // view tree after unbind.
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

    // The listener is detached before the reference is dropped. Otherwise the view would keep a
    // listener that still points at the activity.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
