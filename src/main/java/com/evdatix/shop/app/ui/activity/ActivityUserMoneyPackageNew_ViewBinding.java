/*
 * Puts ActivityUserMoneyPackageNew's balance, counter and promotion views into twelve fields and
 * sends taps from nine clickable views to the activity's single onClick, which tells them apart by
 * view id. Only text_get_counter and btn_charge are both fields and click sources. The other seven
 * clickable views are held only in this class's view fields, which unbind uses to remove their
 * listeners. Every lookup is required and throws on an absent or mistyped id. unbind may run once;
 * a second call throws IllegalStateException.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollListView;

public class ActivityUserMoneyPackageNew_ViewBinding implements Unbinder {
  private ActivityUserMoneyPackageNew target;

  /**
   * Each field below holds one clickable view so unbind can detach its listener. All nine are
   * assigned in the constructor, so none is null when unbind first runs.
   */
  private View viewTextGetCounter;
  private View viewBtnCharge;
  private View viewBackBtn;
  private View viewTextGoInfo;
  private View viewRightBtn;
  private View viewLinFindPassword;
  private View viewLinOrderHistory;
  private View viewLinEditPassword;
  private View viewLinChargeHistory;

  @UiThread
  public ActivityUserMoneyPackageNew_ViewBinding(ActivityUserMoneyPackageNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserMoneyPackageNew_ViewBinding(final ActivityUserMoneyPackageNew target, View source) {
    this.target = target;

    View view;
    target.text_money_all = Utils.findRequiredViewAsType(source, R.id.text_money_all, "field 'text_money_all'", TextView.class);
    target.text_money_year = Utils.findRequiredViewAsType(source, R.id.text_money_year, "field 'text_money_year'", TextView.class);
    target.text_money_month = Utils.findRequiredViewAsType(source, R.id.text_money_month, "field 'text_money_month'", TextView.class);
    target.text_charge_number = Utils.findRequiredViewAsType(source, R.id.text_charge_number, "field 'text_charge_number'", TextView.class);
    // A single lookup feeds both the field, through a castView check against TextView, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.text_get_counter, "field 'text_get_counter' and method 'onClick'");
    target.text_get_counter = Utils.castView(view, R.id.text_get_counter, "field 'text_get_counter'", TextView.class);
    viewTextGetCounter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as the custom NoScrollListView, so a plain ListView under this id fails the type
    // check.
    target.list_charge_event = Utils.findRequiredViewAsType(source, R.id.list_charge_event, "field 'list_charge_event'", NoScrollListView.class);
    target.text_all_balance = Utils.findRequiredViewAsType(source, R.id.text_all_balance, "field 'text_all_balance'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_moeny_later = Utils.findRequiredViewAsType(source, R.id.text_moeny_later, "field 'text_moeny_later'", TextView.class);
    // Same pattern as the counter: one lookup feeds both the Button field and its listener.
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btn_charge' and method 'onClick'");
    target.btn_charge = Utils.castView(view, R.id.btn_charge, "field 'btn_charge'", Button.class);
    viewBtnCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_charge_promotion = Utils.findRequiredViewAsType(source, R.id.lin_charge_promotion, "field 'lin_charge_promotion'", LinearLayout.class);
    // Bound as a FrameLayout, so the layout must use a FrameLayout or a subclass under
    // main_layout.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    // From here on, the lookups only attach listeners. Their description names just the method, so
    // a missing id is reported as a failed onClick binding.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_info, "method 'onClick'");
    viewTextGoInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_find_password, "method 'onClick'");
    viewLinFindPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order_history, "method 'onClick'");
    viewLinOrderHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_edit_password, "method 'onClick'");
    viewLinEditPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_charge_history, "method 'onClick'");
    viewLinChargeHistory = view;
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
    // target is cleared before any other step, so once one call has got this far, every later call
    // throws.
    ActivityUserMoneyPackageNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve activity fields, so the activity holds no views after unbind and any later
    // read gets null.
    target.text_money_all = null;
    target.text_money_year = null;
    target.text_money_month = null;
    target.text_charge_number = null;
    target.text_get_counter = null;
    target.list_charge_event = null;
    target.text_all_balance = null;
    target.text_balance = null;
    target.text_moeny_later = null;
    target.btn_charge = null;
    target.lin_charge_promotion = null;
    target.mainLayout = null;

    // Removes each of the nine listeners, because every listener captured the activity and would
    // otherwise keep it reachable from its view.
    viewTextGetCounter.setOnClickListener(null);
    viewTextGetCounter = null;
    viewBtnCharge.setOnClickListener(null);
    viewBtnCharge = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewTextGoInfo.setOnClickListener(null);
    viewTextGoInfo = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewLinFindPassword.setOnClickListener(null);
    viewLinFindPassword = null;
    viewLinOrderHistory.setOnClickListener(null);
    viewLinOrderHistory = null;
    viewLinEditPassword.setOnClickListener(null);
    viewLinEditPassword = null;
    viewLinChargeHistory.setOnClickListener(null);
    viewLinChargeHistory = null;
  }
}
