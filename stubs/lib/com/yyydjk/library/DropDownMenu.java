// Stand-in for the DropDownMenu library (com.yyydjk.library.DropDownMenu), which Maven Central does not
// serve: a row of tab headers over a content view; tapping a header opens its popup view over the
// content (behind it a dim mask that closes it), tapping it again or the mask closes it.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFFE4393C;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popupHolder;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> popups = new ArrayList<>();
    private int openTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    /**
     * None of the menu's dd XML attributes (colours, icons, divider) are read here. Tabs always
     * use the two fixed colours above and show no arrow icon, while the library takes these from
     * its attributes.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mask = new View(context);
        mask.setBackgroundColor(0x88888888);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupHolder = new FrameLayout(context);
        popupHolder.setVisibility(GONE);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabBar.removeAllViews();
        tabs.clear();
        popups.clear();
        popupHolder.removeAllViews();
        container.removeAllViews();
        openTab = -1;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // Lists of unequal length are cut to the shorter one here. The library throws an
        // IllegalArgumentException when tabTexts and popupViews differ in size.
        for (int i = 0; i < tabTexts.size() && i < popupViews.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextColor(NORMAL_COLOR);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openTab == index) {
                        closeMenu();
                    } else {
                        open(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popupHolder.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            popups.add(popup);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(popupHolder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Labels the open tab (e.g. with the choice just made in its popup). */
    public void setTabText(String text) {
        if (openTab >= 0) {
            tabs.get(openTab).setText(text);
        }
    }

    public void closeMenu() {
        if (openTab >= 0) {
            tabs.get(openTab).setTextColor(NORMAL_COLOR);
            popups.get(openTab).setVisibility(GONE);
            openTab = -1;
        }
        popupHolder.setVisibility(GONE);
        mask.setVisibility(GONE);
    }

    /**
     * The popup and mask appear at once here. The library slides the popup in and fades the mask
     * with animations, and plays them in reverse when closing.
     */
    private void open(int index) {
        closeMenu();
        openTab = index;
        tabs.get(index).setTextColor(SELECTED_COLOR);
        popups.get(index).setVisibility(VISIBLE);
        popupHolder.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
    }
}
