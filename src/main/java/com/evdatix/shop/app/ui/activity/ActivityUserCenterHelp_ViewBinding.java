/*
 * Binds the help screen's CustomWebView into the activity's mWebView field and releases it again.
 * The constructor finds the required view by id under the given root, and unbind clears the field
 * and the target, so it can only be undone once.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CustomWebView;

public class ActivityUserCenterHelp_ViewBinding implements Unbinder {
  private ActivityUserCenterHelp target;

  @UiThread
  public ActivityUserCenterHelp_ViewBinding(ActivityUserCenterHelp target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserCenterHelp_ViewBinding(ActivityUserCenterHelp target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserCenterHelp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
