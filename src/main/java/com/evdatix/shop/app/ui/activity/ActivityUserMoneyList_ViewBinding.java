/*
 * Puts the MultiStateListView with id list into ActivityUserMoneyList's mListView field and nulls
 * it in unbind. The lookup throws if the id is missing or the view is not a MultiStateListView. A
 * repeated unbind throws IllegalStateException.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.jensdriller.libs.multistatelistview.MultiStateListView;

public class ActivityUserMoneyList_ViewBinding implements Unbinder {
  private ActivityUserMoneyList target;

  @UiThread
  public ActivityUserMoneyList_ViewBinding(ActivityUserMoneyList target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserMoneyList_ViewBinding(ActivityUserMoneyList target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", MultiStateListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserMoneyList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
