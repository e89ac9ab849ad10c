/*
 * A ViewFlipper whose children come from an adapter. Each flip slides the current notice up and
 * out while the next one slides up from below.
 */
package com.evdatix.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.ViewFlipper;

/**
 * Scrolling notices: one view per adapter item, and start() rolls them upward one after another,
 * three seconds each.
 */
public class NoticeView extends ViewFlipper {

    /**
     * These times are in milliseconds: each notice stays 3 s, and each slide takes 0.5 s.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public NoticeView(Context context) {
        super(context);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(INTERVAL);
        // The incoming view starts one view height below its place; the outgoing view ends one
        // height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    public void setAdapter(Adapter adapter) {
        // Replacing the items stops any flipping, so start must be called again. A null adapter
        // throws at getCount.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView means every notice gets a newly built view.
            addView(adapter.getView(i, null, this));
        }
    }

    public void start() {
        // A single notice stays still.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
