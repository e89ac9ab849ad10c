/*
 * Finds ActivityBPHOrderList's refresh layout and multi-state list in a root view and assigns
 * them; unbind clears them. The one-argument constructor uses the window's decor view as the root.
 * There are no click bindings, so unbind only nulls the two fields.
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

public class ActivityBPHOrderList_ViewBinding implements Unbinder {
  private ActivityBPHOrderList target;

  @UiThread
  public ActivityBPHOrderList_ViewBinding(ActivityBPHOrderList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBPHOrderList_ViewBinding(ActivityBPHOrderList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", com.jensdriller.libs.multistatelistview.MultiStateListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBPHOrderList target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mListView = null;
  }
}
