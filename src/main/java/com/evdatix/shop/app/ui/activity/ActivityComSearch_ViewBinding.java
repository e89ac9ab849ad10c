/*
 * Binds the hot-keyword grid and the keyword box of ActivityComSearch and sends clicks on its back
 * and search buttons to onClick(View); unbind reverses all of this and may be called only once.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollGridView;

public class ActivityComSearch_ViewBinding implements Unbinder {
  private ActivityComSearch target;

  /**
   * Held only so unbind can remove the back button's listener; the search button's view is held
   * the same way in the next field.
   */
  private View view2131296471;

  private View view2131297106;

  @UiThread
  public ActivityComSearch_ViewBinding(ActivityComSearch target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityComSearch_ViewBinding(final ActivityComSearch target, View source) {
    this.target = target;

    View view;
    // Throws if search_hot is missing or is not a NoScrollGridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'mGridView'", NoScrollGridView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    view2131297106 = view;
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
    ActivityComSearch target = this.target;
    // A second unbind call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.keyword = null;

    // Listeners are removed before the views are dropped, so neither view keeps a reference to the
    // activity through its listener.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
