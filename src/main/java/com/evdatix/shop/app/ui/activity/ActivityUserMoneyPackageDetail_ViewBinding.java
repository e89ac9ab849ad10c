/*
 * Assigns the activity's ListView and three TextViews from a root view and clears them again on
 * unbind, holding the activity only between the two.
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

public class ActivityUserMoneyPackageDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private ActivityUserMoneyPackageDetail target;

  @UiThread
  public ActivityUserMoneyPackageDetail_ViewBinding(ActivityUserMoneyPackageDetail target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserMoneyPackageDetail_ViewBinding(ActivityUserMoneyPackageDetail target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the field name appears in the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.text_3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserMoneyPackageDetail target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.text_1 = null;
    target.text_2 = null;
    target.text_3 = null;
  }
}
