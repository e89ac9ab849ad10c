/*
 * Connects ActivityGoodsDetail to its layout by looking up each annotated view by id, casting it
 * into the matching activity field and attaching click listeners that forward to the activity's
 * onClick. Views that exist only as click targets, such as the go-to-cart, back, provider and
 * support rows, are still kept in private fields so unbind can detach their listeners. unbind may
 * run only once; after it the activity's view fields are null and none of the views holds a
 * listener pointing at the activity.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CarNumberView;
import com.evdatix.shop.widget.SquareImageView;

public class ActivityGoodsDetail_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private ActivityGoodsDetail target;

  /**
   * Each of these fields holds one clicked view so its listener can be removed in unbind, in
   * binding order: collect, buy now, add to cart, go to cart, back, provider, support.
   */
  private View view2131296495;

  private View view2131296487;

  private View view2131296483;

  private View view2131296854;

  private View view2131296470;

  private View view2131296886;

  private View view2131296862;

  /**
   * Binds against the activity's whole window, so the layout must already be set with
   * setContentView before this runs.
   */
  @UiThread
  public ActivityGoodsDetail_ViewBinding(ActivityGoodsDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoodsDetail_ViewBinding(final ActivityGoodsDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // naming the field in the message, so a layout change that drops a view fails here instead of
    // later with a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.main_image = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'main_image'", SquareImageView.class);
    target.text_product_name = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'text_product_name'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // A view that is both a field and a click target is found once, cast into the field, then kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", CheckBox.class);
    view2131296495 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap does not send the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the views apart by id.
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
    target.goods_item_count = Utils.findRequiredViewAsType(source, R.id.goods_item_count, "field 'goods_item_count'", CarNumberView.class);
    target.text_freight_info = Utils.findRequiredViewAsType(source, R.id.text_freight_info, "field 'text_freight_info'", TextView.class);
    target.text_ruler_a = Utils.findRequiredViewAsType(source, R.id.text_ruler_a, "field 'text_ruler_a'", CheckBox.class);
    target.text_ruler_b = Utils.findRequiredViewAsType(source, R.id.text_ruler_b, "field 'text_ruler_b'", CheckBox.class);
    target.text_ruler_c = Utils.findRequiredViewAsType(source, R.id.text_ruler_c, "field 'text_ruler_c'", CheckBox.class);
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
    target.lin_pop_info = Utils.findRequiredViewAsType(source, R.id.lin_pop_info, "field 'lin_pop_info'", LinearLayout.class);
    target.lin_image = Utils.findRequiredViewAsType(source, R.id.lin_image, "field 'lin_image'", LinearLayout.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    // These views are only click targets, so they are looked up without a cast and never stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.lin_goto_car, "method 'onClick'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296470 = view;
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
    view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onClick'");
    view2131296862 = view;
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
    ActivityGoodsDetail target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above catches any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views.
    target.title = null;
    target.main_image = null;
    target.text_product_name = null;
    target.mainLayout = null;
    target.btn_collect = null;
    target.btn_buy_now = null;
    target.text_product_tedian = null;
    target.goods_item_count = null;
    target.text_freight_info = null;
    target.text_ruler_a = null;
    target.text_ruler_b = null;
    target.text_ruler_c = null;
    target.btn_add_car = null;
    target.text_money_new = null;
    target.text_money_old = null;
    target.lin_pop_info = null;
    target.lin_image = null;
    target.text_count = null;

    // Removing the listeners leaves the views no longer referencing the anonymous listeners, which
    // themselves hold the activity.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
