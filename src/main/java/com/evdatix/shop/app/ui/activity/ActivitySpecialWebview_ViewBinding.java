/*
 * Binds ActivitySpecialWebview's views. The constructor stores the web view in the target's
 * mWebView field and wires the back button to gotoCheckLogin through a debouncing click listener.
 * unbind() undoes both and can run only once.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CustomWebView;

public class ActivitySpecialWebview_ViewBinding implements Unbinder {
  private ActivitySpecialWebview target;

  /**
   * Holds the back button so unbind() can detach its listener.
   */
  private View view2131296471;

  @UiThread
  public ActivitySpecialWebview_ViewBinding(ActivitySpecialWebview target) {
    // This form binds against the activity's decor view, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySpecialWebview_ViewBinding(final ActivitySpecialWebview target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'gotoCheckLogin'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCheckLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySpecialWebview target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
