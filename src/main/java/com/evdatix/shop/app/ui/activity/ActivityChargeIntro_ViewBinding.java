/*
 * Finds the list view in the activity's layout, stores it in the activity's mListView field, and
 * clears that field again on unbind.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollListView;

public class ActivityChargeIntro_ViewBinding implements Unbinder {
  private ActivityChargeIntro target;

  @UiThread
  public ActivityChargeIntro_ViewBinding(ActivityChargeIntro target) {
    // When no root view is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityChargeIntro_ViewBinding(ActivityChargeIntro target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a NoScrollListView;
    // initView needs this field to be set.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityChargeIntro target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
