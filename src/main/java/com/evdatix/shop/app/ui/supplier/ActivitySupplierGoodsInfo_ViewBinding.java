/*
 * Connects the widgets of the supplier goods detail screen to the fields of an
 * ActivitySupplierGoodsInfo and routes their clicks to that activity's onClick. The constructor
 * looks up each id under a root view, casts it to the field's type and stores it on the target.
 * Views that carry a click handler are also kept in this binding's own view fields. unbind
 * reverses all of this: it clears every target field, detaches every listener and drops the
 * target, and a second call throws.
 */
package com.evdatix.shop.app.ui.supplier;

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

public class ActivitySupplierGoodsInfo_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ActivitySupplierGoodsInfo target;

  /**
   * Each of these view fields holds a view that was given a click listener, kept only so unbind
   * can remove that listener; all of them are set by the constructor and null after unbind.
   */
  private View view2131296495;

  private View view2131296487;

  private View view2131296483;

  private View view2131296883;

  private View view2131296484;

  private View view2131296508;

  private View view2131296854;

  private View view2131296862;

  private View view2131296656;

  private View view2131296658;

  private View view2131296886;

  /**
   * Uses the activity's window decor view as the search root, so every id below must already be in
   * the activity's inflated content; before setContentView the required lookups fail with an
   * exception.
   */
  @UiThread
  public ActivitySupplierGoodsInfo_ViewBinding(ActivitySupplierGoodsInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in order against source; the first id that is absent or of the wrong class stops the
   * constructor with an IllegalStateException naming the field from its description string, and
   * fields assigned before it stay set on the target.
   */
  @UiThread
  public ActivitySupplierGoodsInfo_ViewBinding(final ActivitySupplierGoodsInfo target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a listener and possibly a field, so the same instance
    // is cast, remembered for unbind and given its listener.
    View view;
    target.list_promotion = Utils.findRequiredViewAsType(source, R.id.list_promotion, "field 'list_promotion'", NoScrollListView.class);
    target.flow_layout_gg = Utils.findRequiredViewAsType(source, R.id.flow_layout_gg, "field 'flow_layout_gg'", FlowTagLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ads_pager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.ads_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.text_product_name = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'text_product_name'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // Views with a handler are looked up untyped first, so the raw View can be kept for unbind
    // while the typed cast goes to the target; the description names both field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", CheckBox.class);
    view2131296495 = view;
    // Each handler passes the clicked view to target.onClick, which must tell the sources apart by
    // id; DebouncingOnClickListener drops any debounced click, on this or another view, that
    // arrives before the main thread re-enables clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now' and method 'onClick'");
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
    target.text_ruler_a = Utils.findRequiredViewAsType(source, R.id.text_ruler_a, "field 'text_ruler_a'", CheckBox.class);
    target.text_ruler_b = Utils.findRequiredViewAsType(source, R.id.text_ruler_b, "field 'text_ruler_b'", CheckBox.class);
    target.text_ruler_c = Utils.findRequiredViewAsType(source, R.id.text_ruler_c, "field 'text_ruler_c'", CheckBox.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    target.rel_promotion = Utils.findRequiredViewAsType(source, R.id.rel_promotion, "field 'rel_promotion'", RelativeLayout.class);
    target.PromotionInfo = Utils.findRequiredViewAsType(source, R.id.PromotionInfo, "field 'PromotionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btn_add_car' and method 'onClick'");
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
    target.text_gg = Utils.findRequiredViewAsType(source, R.id.text_gg, "field 'text_gg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pop_info, "field 'lin_pop_info' and method 'onClick'");
    target.lin_pop_info = Utils.castView(view, R.id.lin_pop_info, "field 'lin_pop_info'", LinearLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the views only get a listener and have no field on the activity, so the binding's
    // own field is the only way unbind can reach them to detach it.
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
  }

  /**
   * May run only once; copying target to a local and clearing this.target first means a second
   * call stops at the null check instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivitySupplierGoodsInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object is still referenced; any activity code reading these fields afterwards gets null.
    target.list_promotion = null;
    target.flow_layout_gg = null;
    target.title = null;
    target.mViewPager = null;
    target.mCirclePageIndicator = null;
    target.text_product_name = null;
    target.mainLayout = null;
    target.btn_collect = null;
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
    target.text_gg = null;
    target.lin_pop_info = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captured the final target parameter, not this.target, and would otherwise keep the activity
    // reachable from the views and keep forwarding clicks to it.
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
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
