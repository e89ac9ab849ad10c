/*
 * Connects the two rows of ActivityMessageCenter to its onClick method and undoes that on unbind.
 * Each row's view is kept in a field so unbind can remove the listener it set; the activity itself
 * gets no view fields.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityMessageCenter_ViewBinding implements Unbinder {
  private ActivityMessageCenter target;

  private View rel1View;
  private View rel2View;

  @UiThread
  public ActivityMessageCenter_ViewBinding(ActivityMessageCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMessageCenter_ViewBinding(final ActivityMessageCenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rel_1 is absent from source, so both row ids must already be in
    // the layout when binding runs.
    view = Utils.findRequiredView(source, R.id.rel_1, "method 'onClick'");
    rel1View = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap opens one list screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_2, "method 'onClick'");
    rel2View = view;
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
    // Clearing target first makes a repeat unbind throw here instead of reaching the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rel1View.setOnClickListener(null);
    rel1View = null;
    rel2View.setOnClickListener(null);
    rel2View = null;
  }
}
