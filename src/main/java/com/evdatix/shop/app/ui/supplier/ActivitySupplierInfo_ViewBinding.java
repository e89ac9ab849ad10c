/*
 * Connects the store screen's header and bottom-bar widgets to ActivitySupplierInfo's fields and
 * sends clicks on btn_pay and show_car to its onClick. Lookups run under the given root view and
 * throw if an id is missing or of the wrong type; unbind may be called only once and clears the
 * fields and both listeners.
 */
package com.evdatix.shop.app.ui.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CarNumberView;

public class ActivitySupplierInfo_ViewBinding implements Unbinder {
  private ActivitySupplierInfo target;

  private View view2131296516;

  private View view2131297125;

  /**
   * Searches the window decor view, so the activity's layout must already be set.
   */
  @UiThread
  public ActivitySupplierInfo_ViewBinding(ActivitySupplierInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySupplierInfo_ViewBinding(final ActivitySupplierInfo target, View source) {
    this.target = target;

    View view;
    target.text_supplier_name = Utils.findRequiredViewAsType(source, R.id.text_supplier_name, "field 'text_supplier_name'", TextView.class);
    target.text_store_title = Utils.findRequiredViewAsType(source, R.id.text_store_title, "field 'text_store_title'", TextView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", CarNumberView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    // btn_pay is both stored on the activity and given a listener; show_car only gets a listener,
    // reachable later through view2131297125.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_car, "method 'onClick'");
    view2131297125 = view;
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
    ActivitySupplierInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_supplier_name = null;
    target.text_store_title = null;
    target.head_iv = null;
    target.text_number = null;
    target.total_money = null;
    target.btn_pay = null;

    // The listeners captured the final target parameter, so detaching them is what stops clicks
    // reaching the unbound activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
  }
}
