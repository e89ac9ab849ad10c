/*
 * Puts the web view and title text of ActivityUserMoneyHTML into its fields and sends taps on the
 * back and close buttons to the activity's single onClick, which tells them apart by view id.
 * Neither button has a field in the activity, so the views kept here are the only way unbind can
 * reach them to remove their listeners. Every lookup is required and throws on an absent or
 * mistyped id. A second unbind throws IllegalStateException.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.CustomWebView;

public class ActivityUserMoneyHTML_ViewBinding implements Unbinder {
  private ActivityUserMoneyHTML target;

  private View viewBackBtn;
  private View viewCloseBtn;

  @UiThread
  public ActivityUserMoneyHTML_ViewBinding(ActivityUserMoneyHTML target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserMoneyHTML_ViewBinding(final ActivityUserMoneyHTML target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // The description names only the method, so no field is assigned. The view is kept only in
    // viewBackBtn.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable is reused for the close button, which is safe because the back button was
    // already saved in viewBackBtn.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    viewCloseBtn = view;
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
    ActivityUserMoneyHTML target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title_text = null;

    // Both listeners are removed so neither button keeps the captured activity reachable.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
