/*
 * Finds the list view and money text of ActivityOrderProductList by id and clears them on unbind.
 * The one-argument constructor searches from the window's decor view, so it must run after the
 * activity's content view is set.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class ActivityOrderProductList_ViewBinding implements Unbinder {
  private ActivityOrderProductList target;

  @UiThread
  public ActivityOrderProductList_ViewBinding(ActivityOrderProductList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityOrderProductList_ViewBinding(ActivityOrderProductList target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws an exception whose message names the field.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityOrderProductList target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.text_money = null;
  }
}
