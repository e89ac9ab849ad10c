/*
 * Wires ActivityUserAddress to its layout. Five views are looked up into the activity's fields,
 * and debouncing click listeners on btn_call and btn_edit call gotoCall and gotoEditPassWord. The
 * two clickable views are kept so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityUserAddress_ViewBinding implements Unbinder {
  private ActivityUserAddress target;

  private View view2131296488;

  private View view2131296499;

  @UiThread
  public ActivityUserAddress_ViewBinding(ActivityUserAddress target) {
    // Views are searched under the window's decor view, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserAddress_ViewBinding(final ActivityUserAddress target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when its id is absent from the
    // layout.
    target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_call_phone = Utils.findRequiredViewAsType(source, R.id.text_call_phone, "field 'text_call_phone'", TextView.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'gotoCall'");
    view2131296488 = view;
    // The debouncing listener drops clicks that come before it re-enables itself on the next
    // main-thread pass, so a fast double tap runs gotoCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'gotoEditPassWord'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEditPassWord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserAddress target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_uname = null;
    target.text_phone = null;
    target.text_address = null;
    target.text_call_phone = null;
    target.main_layout = null;

    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
