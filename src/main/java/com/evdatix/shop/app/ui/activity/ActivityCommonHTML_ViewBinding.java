/*
 * Binds ActivityCommonHTML's title text and web view fields, and routes taps on back_btn and
 * close_btn through debounced listeners to its single onClick(View), which switches on the view
 * id. unbind nulls the fields, detaches both listeners and throws if called a second time.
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

public class ActivityCommonHTML_ViewBinding implements Unbinder {
  private ActivityCommonHTML target;

  /**
   * Held only so unbind can remove the listeners, since neither button has a field on the
   * activity.
   */
  private View viewBackBtn;

  private View viewCloseBtn;

  @UiThread
  public ActivityCommonHTML_ViewBinding(ActivityCommonHTML target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommonHTML_ViewBinding(final ActivityCommonHTML target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through because one handler serves both buttons.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommonHTML target = this.target;
    // A cleared target marks the binding as used up, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.webView = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
