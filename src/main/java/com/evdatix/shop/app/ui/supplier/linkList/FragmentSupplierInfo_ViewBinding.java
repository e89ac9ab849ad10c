/*
 * Binds the text_info view from a root view into a FragmentSupplierInfo and clears it again in
 * unbind(), which may be called only once.
 */
package com.evdatix.shop.app.ui.supplier.linkList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatix.shop.R;

public class FragmentSupplierInfo_ViewBinding implements Unbinder {
  private FragmentSupplierInfo target;

  @UiThread
  public FragmentSupplierInfo_ViewBinding(FragmentSupplierInfo target, View source) {
    this.target = target;

    // Throws IllegalStateException if source lacks text_info or if it is not a TextView.
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSupplierInfo target = this.target;
    // A second unbind() fails here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_info = null;
  }
}
