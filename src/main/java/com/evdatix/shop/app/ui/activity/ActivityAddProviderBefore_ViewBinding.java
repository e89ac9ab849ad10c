/*
 * Connects ActivityAddProviderBefore's fields and click handler to its views. The constructor
 * looks up progress and webView by id and expected type, then attaches listeners to back_btn and
 * right_btn that call target.onClick through DebouncingOnClickListener. unbind reverses each step
 * and may run only once.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CustomWebView;

public class ActivityAddProviderBefore_ViewBinding implements Unbinder {
  private ActivityAddProviderBefore target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296471;

  /**
   * Holds the right button so unbind can remove its listener.
   */
  private View view2131297085;

  @UiThread
  public ActivityAddProviderBefore_ViewBinding(ActivityAddProviderBefore target) {
    // Searches the window's decor view, so the layout must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddProviderBefore_ViewBinding(final ActivityAddProviderBefore target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or of
    // the wrong type.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    view2131297085 = view;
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
    ActivityAddProviderBefore target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping its views after unbinding.
    target.mProgress = null;
    target.mWebView = null;

    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
  }
}
