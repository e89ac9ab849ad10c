/*
 * Binds the title bar, progress bar and web view of ActivityUserAgreement; it attaches no click
 * listeners, so unbind only clears the three fields.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CustomWebView;
import com.evdatix.shop.widget.TitleBar;

public class ActivityUserAgreement_ViewBinding implements Unbinder {
  private ActivityUserAgreement target;

  @UiThread
  public ActivityUserAgreement_ViewBinding(ActivityUserAgreement target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserAgreement_ViewBinding(ActivityUserAgreement target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException for a missing id, and the web view must be a
    // CustomWebView or the type check fails.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserAgreement target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProgress = null;
    target.mWebView = null;
  }
}
