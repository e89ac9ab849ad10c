/*
 * Connects ActivityInviteRegist's layout: it fills the text_info and text_code fields and routes
 * two buttons to goBack and shareCircle. Each listener calls its method with no argument. The
 * button views are kept privately so that unbind can detach the listeners.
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

public class ActivityInviteRegist_ViewBinding implements Unbinder {
  private ActivityInviteRegist target;

  private View view2131296484;

  private View view2131297085;

  @UiThread
  public ActivityInviteRegist_ViewBinding(ActivityInviteRegist target) {
    // Searches the window's decor view, so the activity's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInviteRegist_ViewBinding(final ActivityInviteRegist target, View source) {
    this.target = target;

    View view;
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.text_code = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
    // Only a method is named for this view: the activity gets no field, so the private copy is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'shareCircle'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInviteRegist target = this.target;
    // Rejects a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_info = null;
    target.text_code = null;

    // Detach each listener before dropping its view reference, because the listener still holds
    // the activity.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
  }
}
