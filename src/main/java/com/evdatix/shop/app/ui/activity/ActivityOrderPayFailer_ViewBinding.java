/*
 * Butter Knife binding for the payment-failure screen. It stores the grid view in the activity's
 * mGridView and routes clicks on text_forwards_order to gotoOrderCenter through a debouncing
 * listener. The clicked view is kept in a field so that unbind() can remove that listener;
 * unbind() works once and throws if called again.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.NoScrollGridView;

public class ActivityOrderPayFailer_ViewBinding implements Unbinder {
    private ActivityOrderPayFailer target;

    private View view2131297203;

    @UiThread
    public ActivityOrderPayFailer_ViewBinding(ActivityOrderPayFailer target) {
        // Looks views up from the window's decor view, so the activity's layout must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOrderPayFailer_ViewBinding(final ActivityOrderPayFailer target, View source) {
        this.target = target;

        View view;
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.text_forwards_order, "method 'gotoOrderCenter'");
        view2131297203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoOrderCenter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityOrderPayFailer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;

        view2131297203.setOnClickListener(null);
        view2131297203 = null;
    }
}
