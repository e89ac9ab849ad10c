/*
 * Connects the views of the order detail screen's layout to the fields of
 * ActivitySupplierOrderInfo and sends clicks on eight of those views to its onClick method, and
 * unbind undoes both. The constructor looks up each id under the source view, checks its type and
 * stores it on the target. For each clickable view it also keeps the view in a private field, so
 * unbind can later remove the listener. unbind may run once only: it drops its reference to the
 * target, nulls every bound field, then detaches each kept listener.
 */
package com.evdatix.shop.app.ui.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.HorizontalListView;

/**
 * Holds the target from construction until unbind, and a null target marks the bindings as
 * cleared.
 */
public class ActivitySupplierOrderInfo_ViewBinding implements Unbinder {
  private ActivitySupplierOrderInfo target;

  /**
   * This field and the seven View fields below keep the views that received click listeners, so
   * unbind can reach them again to remove those listeners; they are set only by the two-argument
   * constructor.
   */
  private View view2131296519;

  private View view2131296504;

  private View view2131296486;

  private View view2131296503;

  private View view2131296485;

  private View view2131296501;

  private View view2131296489;

  private View view2131296488;

  @UiThread
  public ActivitySupplierOrderInfo_ViewBinding(ActivitySupplierOrderInfo target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySupplierOrderInfo_ViewBinding(final ActivitySupplierOrderInfo target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts the view to the given class; the
    // quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.text_provider_name = Utils.findRequiredViewAsType(source, R.id.text_provider_name, "field 'text_provider_name'", TextView.class);
    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_total_info = Utils.findRequiredViewAsType(source, R.id.text_total_info, "field 'text_total_info'", TextView.class);
    target.text_remark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'text_remark'", TextView.class);
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);
    target.item_order_number = Utils.findRequiredViewAsType(source, R.id.item_order_number, "field 'item_order_number'", TextView.class);
    target.item_order_date = Utils.findRequiredViewAsType(source, R.id.item_order_date, "field 'item_order_date'", TextView.class);
    // The method text view is looked up under the id item_pay_method, so the layout must define
    // that id even though the field is named item_order_method.
    target.item_order_method = Utils.findRequiredViewAsType(source, R.id.item_pay_method, "field 'item_order_method'", TextView.class);
    target.item_order_freight = Utils.findRequiredViewAsType(source, R.id.item_order_freight, "field 'item_order_freight'", TextView.class);
    target.item_order_balance = Utils.findRequiredViewAsType(source, R.id.item_order_balance, "field 'item_order_balance'", TextView.class);
    target.item_order_points = Utils.findRequiredViewAsType(source, R.id.item_order_points, "field 'item_order_points'", TextView.class);
    target.item_order_coupon = Utils.findRequiredViewAsType(source, R.id.item_order_coupon, "field 'item_order_coupon'", TextView.class);
    target.item_order_discount = Utils.findRequiredViewAsType(source, R.id.item_order_discount, "field 'item_order_discount'", TextView.class);
    // The field mListView is filled from the generic id list as a HorizontalListView, so the
    // layout's view under that id must be of that class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", HorizontalListView.class);
    target.lin_more = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'lin_more'", LinearLayout.class);
    target.rel_single = Utils.findRequiredViewAsType(source, R.id.rel_single, "field 'rel_single'", RelativeLayout.class);
    target.name_single = Utils.findRequiredViewAsType(source, R.id.name_single, "field 'name_single'", TextView.class);
    target.image_single = Utils.findRequiredViewAsType(source, R.id.image_single, "field 'image_single'", ImageView.class);
    target.gg_single = Utils.findRequiredViewAsType(source, R.id.gg_single, "field 'gg_single'", TextView.class);
    target.count_single = Utils.findRequiredViewAsType(source, R.id.count_single, "field 'count_single'", TextView.class);
    target.price_single = Utils.findRequiredViewAsType(source, R.id.price_single, "field 'price_single'", TextView.class);
    target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
    target.text_dep_name = Utils.findRequiredViewAsType(source, R.id.text_dep_name, "field 'text_dep_name'", TextView.class);
    // For a clickable view the plain view is found first, then cast for the field, and the uncast
    // reference is kept for unbind; the description text names both the field and the method in
    // case the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_remove_order, "field 'btn_remove_order' and method 'onClick'");
    target.btn_remove_order = Utils.castView(view, R.id.btn_remove_order, "field 'btn_remove_order'", Button.class);
    view2131296519 = view;
    // The debouncing listener passes a click on only when no other debounced click is still
    // pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, so the activity has to
        // tell the buttons apart by the id of the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "field 'btn_go_buy' and method 'onClick'");
    target.btn_go_buy = Utils.castView(view, R.id.btn_go_buy, "field 'btn_go_buy'", Button.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'btn_buy_again' and method 'onClick'");
    target.btn_buy_again = Utils.castView(view, R.id.btn_buy_again, "field 'btn_buy_again'", Button.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_apprive, "field 'btn_go_apprive' and method 'onClick'");
    target.btn_go_apprive = Utils.castView(view, R.id.btn_go_apprive, "field 'btn_go_apprive'", Button.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_money, "field 'btn_back_money' and method 'onClick'");
    target.btn_back_money = Utils.castView(view, R.id.btn_back_money, "field 'btn_back_money'", Button.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure_get, "field 'btn_ensure_get' and method 'onClick'");
    target.btn_ensure_get = Utils.castView(view, R.id.btn_ensure_get, "field 'btn_ensure_get'", Button.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_pay_method = Utils.findRequiredViewAsType(source, R.id.lin_pay_method, "field 'lin_pay_method'", LinearLayout.class);
    target.lin_freight = Utils.findRequiredViewAsType(source, R.id.lin_freight, "field 'lin_freight'", LinearLayout.class);
    target.lin_pay_balance = Utils.findRequiredViewAsType(source, R.id.lin_pay_balance, "field 'lin_pay_balance'", LinearLayout.class);
    target.lin_pay_score = Utils.findRequiredViewAsType(source, R.id.lin_pay_score, "field 'lin_pay_score'", LinearLayout.class);
    target.lin_pay_coupon = Utils.findRequiredViewAsType(source, R.id.lin_pay_coupon, "field 'lin_pay_coupon'", LinearLayout.class);
    target.lin_pay_discount = Utils.findRequiredViewAsType(source, R.id.lin_pay_discount, "field 'lin_pay_discount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_call_provider, "field 'btn_call_provider' and method 'onClick'");
    // btn_call_provider is a LinearLayout, not a Button, so the whole row takes the click.
    target.btn_call_provider = Utils.castView(view, R.id.btn_call_provider, "field 'btn_call_provider'", LinearLayout.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    // btn_call gets a click listener but no field on the target, so only the private field below
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view2131296488 = view;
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
    ActivitySupplierOrderInfo target = this.target;
    // A second call to unbind lands here and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call to unbind fails at
    // the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // unbind gets null.
    target.text_provider_name = null;
    target.text_uname = null;
    target.text_phone = null;
    target.text_address = null;
    target.text_total_info = null;
    target.text_remark = null;
    target.lin_remark = null;
    target.item_order_number = null;
    target.item_order_date = null;
    target.item_order_method = null;
    target.item_order_freight = null;
    target.item_order_balance = null;
    target.item_order_points = null;
    target.item_order_coupon = null;
    target.item_order_discount = null;
    target.mListView = null;
    target.lin_more = null;
    target.rel_single = null;
    target.name_single = null;
    target.image_single = null;
    target.gg_single = null;
    target.count_single = null;
    target.price_single = null;
    target.text_state = null;
    target.text_dep_name = null;
    target.btn_remove_order = null;
    target.btn_go_buy = null;
    target.btn_buy_again = null;
    target.btn_go_apprive = null;
    target.btn_back_money = null;
    target.btn_ensure_get = null;
    target.lin_pay_method = null;
    target.lin_freight = null;
    target.lin_pay_balance = null;
    target.lin_pay_score = null;
    target.lin_pay_coupon = null;
    target.lin_pay_discount = null;
    target.btn_call_provider = null;
    target.mainView = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding on to the activity after unbind.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
