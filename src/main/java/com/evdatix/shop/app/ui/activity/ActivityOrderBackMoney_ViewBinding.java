/*
 * Looks up the views of ActivityOrderBackMoney, stores seven of them in the activity's fields and
 * routes clicks on btn_back_money to dobackOrderMoney. unbind nulls those fields, removes the
 * click listener and may run only once. Every lookup is required, so binding must happen once the
 * layout holding all these ids is set.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollListView;

public class ActivityOrderBackMoney_ViewBinding implements Unbinder {
  private ActivityOrderBackMoney target;

  private View btnBackMoneyView;

  @UiThread
  public ActivityOrderBackMoney_ViewBinding(ActivityOrderBackMoney target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderBackMoney_ViewBinding(final ActivityOrderBackMoney target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the requested
    // class.
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.text_reson = Utils.findRequiredViewAsType(source, R.id.text_reson, "field 'text_reson'", TextView.class);
    target.mNoScrollListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mNoScrollListView'", NoScrollListView.class);
    target.text_moeny = Utils.findRequiredViewAsType(source, R.id.text_moeny, "field 'text_moeny'", TextView.class);
    // The button is looked up once and then serves both as the btn_back_money field, after
    // castView checks it is a Button, and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_back_money, "field 'btn_back_money' and method 'dobackOrderMoney'");
    target.btn_back_money = Utils.castView(view, R.id.btn_back_money, "field 'btn_back_money'", Button.class);
    btnBackMoneyView = view;
    // Debouncing collapses rapid taps, and together with the activity disabling the button in
    // onStart this keeps duplicate refund requests from being sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dobackOrderMoney();
      }
    });
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderBackMoney target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_info = null;
    target.text_reson = null;
    target.mNoScrollListView = null;
    target.text_moeny = null;
    target.btn_back_money = null;
    target.radio1 = null;
    target.radio2 = null;

    // Removing the listener drops the reference to the activity that the listener holds through
    // the final target parameter.
    btnBackMoneyView.setOnClickListener(null);
    btnBackMoneyView = null;
  }
}
