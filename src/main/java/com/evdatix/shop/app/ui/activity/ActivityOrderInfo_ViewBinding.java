/*
 * Binds the order-detail activity's views with Butter Knife. The constructor looks up each
 * required view by its resource id and stores it in the matching field of the target activity. It
 * also wires nine clickable views so that every click reaches the target's single onClick(View)
 * method. Those clickable views are also kept in this object's own fields so that unbind() can
 * detach their listeners later. Construction happens on the UI thread after the layout is set, and
 * unbind() works only once; a second call throws because target has already been cleared.
 */
package com.evdatix.shop.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatix.shop.R;
import com.evdatix.shop.widget.HorizontalListView;

public class ActivityOrderInfo_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views; unbind() sets it to null to mark the binding as
     * cleared.
     */
    private ActivityOrderInfo target;

    /**
     * Holds btn_remove_order so unbind() can remove its click listener. The view fields below do
     * the same for btn_go_buy, btn_buy_again, btn_go_apprive, btn_back_money, btn_ensure_get,
     * btn_call_provider and btn_call, in that order.
     */
    private View view2131296519;

    private View view2131296504;

    private View view2131296486;

    private View view2131296503;

    private View view2131296485;

    private View view2131296501;

    private View view2131296489;

    private View view2131296488;

    /**
     * Holds lin_go_list, which has no field on the activity and is kept here only so its listener
     * can be detached.
     */
    private View viewLinGoList;

    @UiThread
    public ActivityOrderInfo_ViewBinding(ActivityOrderInfo target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOrderInfo_ViewBinding(final ActivityOrderInfo target, View source) {
        this.target = target;

        // Scratch variable reused for each view that gets a click listener, before that view is
        // cast into a field or stored for unbinding.
        View view;
        // Each findRequiredViewAsType call throws if source lacks the id or the view is not of the
        // given class; the quoted text only names the field in that error.
        target.text_provider_name = Utils.findRequiredViewAsType(source, R.id.text_provider_name, "field 'text_provider_name'", TextView.class);
        target.text_uname = Utils.findRequiredViewAsType(source, R.id.text_uname, "field 'text_uname'", TextView.class);
        target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
        target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
        target.text_total_info = Utils.findRequiredViewAsType(source, R.id.text_total_info, "field 'text_total_info'", TextView.class);
        target.text_remark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'text_remark'", TextView.class);
        target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);

        target.item_order_number = Utils.findRequiredViewAsType(source, R.id.item_order_number, "field 'item_order_number'", TextView.class);
        target.item_order_date = Utils.findRequiredViewAsType(source, R.id.item_order_date, "field 'item_order_date'", TextView.class);
        // The field item_order_method is looked up under the id item_pay_method, so layout changes
        // must keep this pairing rather than the matching name.
        target.item_order_method = Utils.findRequiredViewAsType(source, R.id.item_pay_method, "field 'item_order_method'", TextView.class);
        target.item_order_freight = Utils.findRequiredViewAsType(source, R.id.item_order_freight, "field 'item_order_freight'", TextView.class);
        target.item_order_balance = Utils.findRequiredViewAsType(source, R.id.item_order_balance, "field 'item_order_balance'", TextView.class);
        target.item_order_points = Utils.findRequiredViewAsType(source, R.id.item_order_points, "field 'item_order_points'", TextView.class);
        target.item_order_coupon = Utils.findRequiredViewAsType(source, R.id.item_order_coupon, "field 'item_order_coupon'", TextView.class);
        target.item_order_discount = Utils.findRequiredViewAsType(source, R.id.item_order_discount, "field 'item_order_discount'", TextView.class);
        // mListView is found under the plain id list and must be a HorizontalListView in the
        // layout.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", HorizontalListView.class);
        target.lin_more = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'lin_more'", LinearLayout.class);
        // lin_go_list is bound only for its click: no activity field receives it, which is why the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.lin_go_list, "method 'onClick'");
        viewLinGoList = view;
        // Every listener here calls the same target.onClick, so that method has to tell the views
        // apart through the View argument it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rel_single = Utils.findRequiredViewAsType(source, R.id.rel_single, "field 'rel_single'", RelativeLayout.class);
        target.name_single = Utils.findRequiredViewAsType(source, R.id.name_single, "field 'name_single'", TextView.class);
        target.image_single = Utils.findRequiredViewAsType(source, R.id.image_single, "field 'image_single'", ImageView.class);
        target.gg_single = Utils.findRequiredViewAsType(source, R.id.gg_single, "field 'gg_single'", TextView.class);
        target.count_single = Utils.findRequiredViewAsType(source, R.id.count_single, "field 'count_single'", TextView.class);
        target.price_single = Utils.findRequiredViewAsType(source, R.id.price_single, "field 'price_single'", TextView.class);
        target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
        target.text_dep_name = Utils.findRequiredViewAsType(source, R.id.text_dep_name, "field 'text_dep_name'", TextView.class);

        // A view that is both a field and a click target is first found untyped and then cast with
        // castView, so the same instance goes to the activity and to the unbinding field.
        view = Utils.findRequiredView(source, R.id.btn_remove_order, "field 'btn_remove_order' and method 'onClick'");
        target.btn_remove_order = Utils.castView(view, R.id.btn_remove_order, "field 'btn_remove_order'", Button.class);
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_buy, "field 'btn_go_buy' and method 'onClick'");
        target.btn_go_buy = Utils.castView(view, R.id.btn_go_buy, "field 'btn_go_buy'", Button.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'btn_buy_again' and method 'onClick'");
        target.btn_buy_again = Utils.castView(view, R.id.btn_buy_again, "field 'btn_buy_again'", Button.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_apprive, "field 'btn_go_apprive' and method 'onClick'");
        target.btn_go_apprive = Utils.castView(view, R.id.btn_go_apprive, "field 'btn_go_apprive'", Button.class);
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_money, "field 'btn_back_money' and method 'onClick'");
        target.btn_back_money = Utils.castView(view, R.id.btn_back_money, "field 'btn_back_money'", Button.class);
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ensure_get, "field 'btn_ensure_get' and method 'onClick'");
        target.btn_ensure_get = Utils.castView(view, R.id.btn_ensure_get, "field 'btn_ensure_get'", Button.class);
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The lin_* containers from here on are looked up only as fields, with no click handling.
        target.lin_pay_method = Utils.findRequiredViewAsType(source, R.id.lin_pay_method, "field 'lin_pay_method'", LinearLayout.class);
        target.lin_freight = Utils.findRequiredViewAsType(source, R.id.lin_freight, "field 'lin_freight'", LinearLayout.class);
        target.lin_pay_balance = Utils.findRequiredViewAsType(source, R.id.lin_pay_balance, "field 'lin_pay_balance'", LinearLayout.class);
        target.lin_pay_score = Utils.findRequiredViewAsType(source, R.id.lin_pay_score, "field 'lin_pay_score'", LinearLayout.class);
        target.lin_pay_coupon = Utils.findRequiredViewAsType(source, R.id.lin_pay_coupon, "field 'lin_pay_coupon'", LinearLayout.class);
        target.lin_pay_discount = Utils.findRequiredViewAsType(source, R.id.lin_pay_discount, "field 'lin_pay_discount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_call_provider, "field 'btn_call_provider' and method 'onClick'");
        // btn_call_provider is typed as LinearLayout, not Button, so the layout must declare it as
        // a LinearLayout or the cast throws.
        target.btn_call_provider = Utils.castView(view, R.id.btn_call_provider, "field 'btn_call_provider'", LinearLayout.class);
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
        // btn_call, like lin_go_list, is bound only for its click and gets no activity field.
        view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
        view2131296488 = view;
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
        ActivityOrderInfo target = this.target;
        // Copying target to a local and clearing the field before any other work makes a second
        // unbind() fail at once with this exception instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references into the view tree once the
        // binding is released.
        target.text_provider_name = null;
        target.text_uname = null;
        target.text_phone = null;
        target.text_address = null;
        target.text_total_info = null;
        target.text_remark = null;
        target.lin_remark = null;

        target.item_order_number = null;
        target.item_order_date = null;
        target.item_order_method = null;
        target.item_order_freight = null;
        target.item_order_balance = null;
        target.item_order_points = null;
        target.item_order_coupon = null;
        target.item_order_discount = null;
        target.mListView = null;
        target.lin_more = null;

        target.rel_single = null;
        target.name_single = null;
        target.image_single = null;
        target.gg_single = null;
        target.count_single = null;
        target.price_single = null;
        target.text_state = null;
        target.text_dep_name = null;
        target.btn_remove_order = null;
        target.btn_go_buy = null;
        target.btn_buy_again = null;
        target.btn_go_apprive = null;
        target.btn_back_money = null;
        target.btn_ensure_get = null;

        target.lin_pay_method = null;
        target.lin_freight = null;

        target.lin_pay_balance = null;
        target.lin_pay_score = null;
        target.lin_pay_coupon = null;
        target.lin_pay_discount = null;
        target.btn_call_provider = null;

        target.mainView = null;

        // Each anonymous listener captures the final target, so detaching the listeners before
        // dropping the view references stops the views from keeping the activity reachable.
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        viewLinGoList.setOnClickListener(null);
        viewLinGoList = null;
    }
}
