package com.evdatix.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The home pages' outer ScrollView; its callers only look it up by id.
 */
public class ScrollViewBottom extends ScrollView {

    public ScrollViewBottom(Context context) {
        super(context);
    }

    public ScrollViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
