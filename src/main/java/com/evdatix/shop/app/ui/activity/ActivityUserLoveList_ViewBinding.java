/*
 * Fills the favourites screen's SmartRefreshLayout and MultiStateListView fields from the view
 * tree and clears them on unbind. findRequiredViewAsType throws if an id is missing or its view
 * has another type. unbind throws IllegalStateException when the target is already cleared, so it
 * works once.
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

public class ActivityUserLoveList_ViewBinding implements Unbinder {
  private ActivityUserLoveList target;

  @UiThread
  public ActivityUserLoveList_ViewBinding(ActivityUserLoveList target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserLoveList_ViewBinding(ActivityUserLoveList target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", MultiStateListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserLoveList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mListView = null;
  }
}
