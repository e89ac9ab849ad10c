/*
 * Finds the refresh layout and the multi-state list in the activity's layout, stores them in the
 * activity's fields, and clears both on unbind; a second unbind throws.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.jensdriller.libs.multistatelistview.MultiStateListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityComProviderList_ViewBinding implements Unbinder {
  private ActivityComProviderList target;

  @UiThread
  public ActivityComProviderList_ViewBinding(ActivityComProviderList target) {
    // When no root view is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityComProviderList_ViewBinding(ActivityComProviderList target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type; initView uses mListView, so it must be
    // set here first.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", MultiStateListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityComProviderList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mListView = null;
  }
}
