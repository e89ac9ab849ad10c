/*
 * Implements ButterKnife's Unbinder for ActivitySelectFees. It finds the required list view,
 * assigns it to mListView and clears it on unbind. No click listeners are attached.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.jensdriller.libs.multistatelistview.MultiStateListView;

public class ActivitySelectFees_ViewBinding implements Unbinder {
  private ActivitySelectFees target;

  @UiThread
  public ActivitySelectFees_ViewBinding(ActivitySelectFees target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySelectFees_ViewBinding(ActivitySelectFees target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", MultiStateListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySelectFees target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
