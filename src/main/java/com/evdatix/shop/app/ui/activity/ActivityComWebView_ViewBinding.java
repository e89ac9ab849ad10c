/*
 * Binds the title bar and custom web view of ActivityComWebView to its fields; with no click
 * handlers, unbind only nulls those two fields and may run only once.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CustomWebView;
import com.evdatix.shop.widget.TitleBar;

public class ActivityComWebView_ViewBinding implements Unbinder {
  private ActivityComWebView target;

  @UiThread
  public ActivityComWebView_ViewBinding(ActivityComWebView target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityComWebView_ViewBinding(ActivityComWebView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityComWebView target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.webView = null;
  }
}
