package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.m.d.w;

/**
 * Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its adapter at a time, in
 * itself as the fragments' container; onPageChanged hears each change.
 */
public class ViewPager extends FrameLayout {
    public w adapter;
    public int currentItem;
    public Runnable onPageChanged;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(w adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        adapter.manager.manager.beginTransaction().replace(getId(), adapter.getItem(item)).commit();
        if (onPageChanged != null) {
            onPageChanged.run();
        }
    }
}
