/*
 * Implements ButterKnife's Unbinder for ActivityRegistThird. The constructor finds each required
 * view in the source tree and assigns it to the activity's fields. It also attaches debouncing
 * click listeners that call the activity's onClick. unbind clears those fields and detaches the
 * listeners.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.ImageSelView;

public class ActivityRegistThird_ViewBinding implements Unbinder {
  private ActivityRegistThird target;

  private View view2131296471;

  private View view2131297085;

  private View view2131297223;

  private View view2131296517;

  private View view2131297169;

  @UiThread
  public ActivityRegistThird_ViewBinding(ActivityRegistThird target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegistThird_ViewBinding(final ActivityRegistThird target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout. The quoted description names
    // the field or method in that error.
    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_id_type, "field 'text_id_type' and method 'onClick'");
    target.text_id_type = Utils.castView(view, R.id.text_id_type, "field 'text_id_type'", TextView.class);
    // Each clickable view is kept so unbind can remove its listener. The back, right and agreement
    // views get only a listener and no activity field.
    view2131297223 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageSelView = Utils.findRequiredViewAsType(source, R.id.image_sel_view, "field 'mImageSelView'", ImageSelView.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'onClick'");
    target.btn_regist = Utils.castView(view, R.id.btn_regist, "field 'btn_regist'", Button.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_id_number = Utils.findRequiredViewAsType(source, R.id.text_id_number, "field 'text_id_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agree, "method 'onClick'");
    view2131297169 = view;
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
    // Unbinding works once. A second call finds target already cleared and throws
    // IllegalStateException.
    ActivityRegistThird target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.text_id_type = null;
    target.mImageSelView = null;
    target.btn_regist = null;
    target.text_id_number = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
  }
}
