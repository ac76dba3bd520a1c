package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for com.google.android.material.tabs.TabLayout: m(pager, ...) makes one tab a page;
 * a tab shows its page, and the selected tab is drawn dark.
 */
public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m(final ViewPager pager, boolean autoRefresh, boolean implicitSetup) {
        removeAllViews();
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.adapter.getCount(); i++) {
            final int page = i;
            // Tabs here are plain coloured squares with no page titles, where TabLayout labels
            // each tab with the adapter's page title.
            View tab = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, params);
        }
        pager.onPageChanged = () -> {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(i == pager.getCurrentItem());
                getChildAt(i).setBackgroundColor(i == pager.getCurrentItem() ? Color.rgb(21, 101, 192) : Color.LTGRAY);
            }
        };
        pager.onPageChanged.run();
    }
}
