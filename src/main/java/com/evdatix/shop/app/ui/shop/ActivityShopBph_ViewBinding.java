/*
 * Binds ActivityShopBph's banner image and title bar and attaches debounced listeners to
 * btn_order_List and rel_header, both forwarding the clicked view to target.onClick, which tells
 * them apart by id. The two click views are kept in fields so unbind can detach their listeners;
 * unbind may run only once.
 */
package com.evdatix.shop.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.TitleBar;

public class ActivityShopBph_ViewBinding implements Unbinder {
  private ActivityShopBph target;

  private View view2131296515;

  private View view2131297061;

  @UiThread
  public ActivityShopBph_ViewBinding(ActivityShopBph target) {
    // The decor view of the activity's window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShopBph_ViewBinding(final ActivityShopBph target, View source) {
    this.target = target;

    View view;
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    // Throws IllegalStateException if the layout lacks this id, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.btn_order_List, "method 'onClick'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_header, "method 'onClick'");
    view2131297061 = view;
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
    ActivityShopBph target = this.target;
    // A second unbind call throws here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.mTitle = null;

    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
