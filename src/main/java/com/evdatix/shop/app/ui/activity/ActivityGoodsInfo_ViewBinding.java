/*
 * Connects ActivityGoodsInfo's layout to the activity: it fills 30 view fields and routes thirteen
 * clickable views to the activity's onClick(View) method. The constructor searches one root view
 * and writes each result into the activity. For every clickable view it also keeps a private
 * untyped reference of its own. unbind uses those references to detach the listeners after nulling
 * the activity's fields. The target is cleared first, so unbind works once; every field and
 * listener added in the constructor must have a matching line there.
 */
package com.evdatix.shop.app.ui.activity;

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

public class ActivityGoodsInfo_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; after that it is null, and unbind uses that state to
   * reject a second call.
   */
  private ActivityGoodsInfo target;

  /**
   * There are thirteen private View fields, one per click target. Four of those views
   * (btn_collect, btn_buy_now, btn_add_car, lin_pop_info) are also activity fields. The other nine
   * exist only here, so these fields are what unbind needs to reach every listener.
   */
  private View view2131296495;

  private View view2131296487;

  private View view2131296483;

  private View view2131296883;

  private View view2131296484;

  private View view2131296508;

  private View view2131296854;

  private View view2131296882;

  private View view2131296862;

  private View view2131296656;

  private View view2131296658;

  private View view2131296886;

  private View view2131296853;

  /**
   * Searches from the window's decor view. This works only once the activity's content has been
   * set; before that, each required lookup throws IllegalStateException.
   */
  @UiThread
  public ActivityGoodsInfo_ViewBinding(ActivityGoodsInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoodsInfo_ViewBinding(final ActivityGoodsInfo target, View source) {
    // Set before any lookup, because unbind relies on a non-null target to mean the binding is
    // still live.
    this.target = target;

    View view;
    // Each required lookup fails fast with IllegalStateException, naming the quoted field, if the
    // id is missing under source or holds a view of another class. NoScrollListView and
    // FlowTagLayout must therefore match the layout's declared classes.
    target.list_promotion = Utils.findRequiredViewAsType(source, R.id.list_promotion, "field 'list_promotion'", NoScrollListView.class);
    target.flow_layout_gg = Utils.findRequiredViewAsType(source, R.id.flow_layout_gg, "field 'flow_layout_gg'", FlowTagLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ads_pager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.ads_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.text_product_name = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'text_product_name'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // btn_collect is a CheckBox that also gets a click listener. A CheckBox flips its checked
    // state before click listeners run, so onClick sees the state after the toggle.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", CheckBox.class);
    view2131296495 = view;
    // The listener captures target, which keeps the activity reachable until unbind detaches it.
    // The debouncing base class filters out a rapid repeat click before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick receives all thirteen click targets, so it must tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.text_pinpai = Utils.findRequiredViewAsType(source, R.id.text_pinpai, "field 'text_pinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now' and method 'onClick'");
    // Bound here as a Button, so the layout must declare btn_buy_now as a Button or a subclass.
    target.btn_buy_now = Utils.castView(view, R.id.btn_buy_now, "field 'btn_buy_now'", Button.class);
    view2131296487 = view;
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
    // Three CheckBox options keep their own checked state; the binding neither reads nor resets
    // it.
    target.text_ruler_a = Utils.findRequiredViewAsType(source, R.id.text_ruler_a, "field 'text_ruler_a'", CheckBox.class);
    target.text_ruler_b = Utils.findRequiredViewAsType(source, R.id.text_ruler_b, "field 'text_ruler_b'", CheckBox.class);
    target.text_ruler_c = Utils.findRequiredViewAsType(source, R.id.text_ruler_c, "field 'text_ruler_c'", CheckBox.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    target.rel_promotion = Utils.findRequiredViewAsType(source, R.id.rel_promotion, "field 'rel_promotion'", RelativeLayout.class);
    // The field name starts with a capital letter; the quoted text names it as written, so an
    // error message matches the activity's field.
    target.PromotionInfo = Utils.findRequiredViewAsType(source, R.id.PromotionInfo, "field 'PromotionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btn_add_car' and method 'onClick'");
    // Cast to ImageButton, so the layout must declare btn_add_car with that class or a subclass,
    // or castView throws.
    target.btn_add_car = Utils.castView(view, R.id.btn_add_car, "field 'btn_add_car'", ImageButton.class);
    view2131296483 = view;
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
    // lin_pop_info follows the same both-field-and-click pattern as btn_collect, keeping a
    // separate untyped copy for unbind.
    view = Utils.findRequiredView(source, R.id.lin_pop_info, "field 'lin_pop_info' and method 'onClick'");
    target.lin_pop_info = Utils.castView(view, R.id.lin_pop_info, "field 'lin_pop_info'", LinearLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining nine views are wired only for clicks. The description names a method but no
    // field, so the activity never gets a reference to them.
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
    view = Utils.findRequiredView(source, R.id.lin_goto_car, "method 'onClick'");
    view2131296854 = view;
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
    view = Utils.findRequiredView(source, R.id.lin_provider, "method 'onClick'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_go_provider, "method 'onClick'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Annotated CallSuper, so an overriding unbind must call this one, or the views and listeners
   * set here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityGoodsInfo target = this.target;
    // A second call ends here with an exception, because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a failure further down still leaves later calls
    // rejected by the check above.
    this.target = null;

    // Nulls each of the 30 activity fields the constructor set, in the same order.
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

    // Each listener is removed before its reference is dropped. Otherwise the view would keep a
    // listener that still holds the activity.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
