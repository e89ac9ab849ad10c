/*
 * Connects an order-detail activity to its layout. The constructor looks up each required view by
 * resource id and stores it in the matching activity field. For eight clickable views it also
 * attaches a debouncing listener that forwards to the activity's single onClick method. Those
 * click views are kept in private fields so that unbind can detach their listeners later. unbind
 * must follow construction and may run only once: it nulls the activity fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.evdatix.shop.app.ui.shop;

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
 * Holds the bound activity only between construction and unbind; a null target marks the binding
 * as already cleared.
 */
public class ActivityShopOrderInfo_ViewBinding implements Unbinder {
  private ActivityShopOrderInfo target;

  /**
   * These clickable views are kept only so unbind can call setOnClickListener(null) on them; the
   * activity fields alone would not cover btn_call, which has no field.
   */
  private View btnRemoveOrderView;

  private View btnGoBuyView;

  private View btnBuyAgainView;

  private View btnGoApproveView;

  private View btnBackMoneyView;

  private View btnEnsureGetView;

  private View btnCallProviderView;

  private View btnCallView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public ActivityShopOrderInfo_ViewBinding(ActivityShopOrderInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShopOrderInfo_ViewBinding(final ActivityShopOrderInfo target, View source) {
    this.target = target;

    // A reused temporary for each clickable view, looked up untyped first so the same instance can
    // be cast into the activity field and also receive the listener.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent or the
    // view has a different class; the quoted description names the field in that error message.
    target.text_provider_name = Utils.findRequiredViewAsType(source, R.id.text_provider_name, "field 'text_provider_name'", TextView.class);
    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_total_info = Utils.findRequiredViewAsType(source, R.id.text_total_info, "field 'text_total_info'", TextView.class);
    target.text_remark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'text_remark'", TextView.class);
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);
    target.item_order_number = Utils.findRequiredViewAsType(source, R.id.item_order_number, "field 'item_order_number'", TextView.class);
    target.item_order_date = Utils.findRequiredViewAsType(source, R.id.item_order_date, "field 'item_order_date'", TextView.class);
    // The field item_order_method is filled from the item_pay_method id, so renaming either side
    // must keep this pairing.
    target.item_order_method = Utils.findRequiredViewAsType(source, R.id.item_pay_method, "field 'item_order_method'", TextView.class);
    target.item_order_freight = Utils.findRequiredViewAsType(source, R.id.item_order_freight, "field 'item_order_freight'", TextView.class);
    target.item_order_balance = Utils.findRequiredViewAsType(source, R.id.item_order_balance, "field 'item_order_balance'", TextView.class);
    target.item_order_points = Utils.findRequiredViewAsType(source, R.id.item_order_points, "field 'item_order_points'", TextView.class);
    target.item_order_coupon = Utils.findRequiredViewAsType(source, R.id.item_order_coupon, "field 'item_order_coupon'", TextView.class);
    target.item_order_discount = Utils.findRequiredViewAsType(source, R.id.item_order_discount, "field 'item_order_discount'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.btn_remove_order, "field 'btn_remove_order' and method 'onClick'");
    target.btn_remove_order = Utils.castView(view, R.id.btn_remove_order, "field 'btn_remove_order'", Button.class);
    btnRemoveOrderView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so quick repeat taps reach onClick once; the anonymous
    // listener captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here, so the activity's onClick must branch on p0's id to
        // tell the buttons apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "field 'btn_go_buy' and method 'onClick'");
    target.btn_go_buy = Utils.castView(view, R.id.btn_go_buy, "field 'btn_go_buy'", Button.class);
    btnGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'btn_buy_again' and method 'onClick'");
    target.btn_buy_again = Utils.castView(view, R.id.btn_buy_again, "field 'btn_buy_again'", Button.class);
    btnBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_apprive, "field 'btn_go_apprive' and method 'onClick'");
    target.btn_go_apprive = Utils.castView(view, R.id.btn_go_apprive, "field 'btn_go_apprive'", Button.class);
    btnGoApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_money, "field 'btn_back_money' and method 'onClick'");
    target.btn_back_money = Utils.castView(view, R.id.btn_back_money, "field 'btn_back_money'", Button.class);
    btnBackMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure_get, "field 'btn_ensure_get' and method 'onClick'");
    target.btn_ensure_get = Utils.castView(view, R.id.btn_ensure_get, "field 'btn_ensure_get'", Button.class);
    btnEnsureGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These payment-detail rows are looked up independently of the buttons, so their order here
    // does not matter, but each id must be present in the layout.
    target.lin_pay_method = Utils.findRequiredViewAsType(source, R.id.lin_pay_method, "field 'lin_pay_method'", LinearLayout.class);
    target.lin_freight = Utils.findRequiredViewAsType(source, R.id.lin_freight, "field 'lin_freight'", LinearLayout.class);
    target.lin_pay_balance = Utils.findRequiredViewAsType(source, R.id.lin_pay_balance, "field 'lin_pay_balance'", LinearLayout.class);
    target.lin_pay_score = Utils.findRequiredViewAsType(source, R.id.lin_pay_score, "field 'lin_pay_score'", LinearLayout.class);
    target.lin_pay_coupon = Utils.findRequiredViewAsType(source, R.id.lin_pay_coupon, "field 'lin_pay_coupon'", LinearLayout.class);
    target.lin_pay_discount = Utils.findRequiredViewAsType(source, R.id.lin_pay_discount, "field 'lin_pay_discount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_call_provider, "field 'btn_call_provider' and method 'onClick'");
    // btn_call_provider is cast as a LinearLayout rather than a Button, although it takes clicks
    // like the buttons above.
    target.btn_call_provider = Utils.castView(view, R.id.btn_call_provider, "field 'btn_call_provider'", LinearLayout.class);
    btnCallProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    // btn_call is wired for clicks only and gets no activity field, so its description string
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    btnCallView = view;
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
    ActivityShopOrderInfo target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail here
    // instead of touching already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from keeping the view hierarchy reachable after
    // unbinding.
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

    // Detaching each listener breaks the reference from the view back to the activity captured by
    // its anonymous listener; the retained view reference is dropped afterwards.
    btnRemoveOrderView.setOnClickListener(null);
    btnRemoveOrderView = null;
    btnGoBuyView.setOnClickListener(null);
    btnGoBuyView = null;
    btnBuyAgainView.setOnClickListener(null);
    btnBuyAgainView = null;
    btnGoApproveView.setOnClickListener(null);
    btnGoApproveView = null;
    btnBackMoneyView.setOnClickListener(null);
    btnBackMoneyView = null;
    btnEnsureGetView.setOnClickListener(null);
    btnEnsureGetView = null;
    btnCallProviderView.setOnClickListener(null);
    btnCallProviderView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
