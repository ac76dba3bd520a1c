package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Stand-in for com.google.android.material.bottomappbar.BottomAppBar: a toolbar whose fab
 * alignment mode (0 centre, 1 end) places the floating button beside it.
 */
public class BottomAppBar extends Toolbar {
    public static final int FAB_ALIGNMENT_MODE_CENTER = 0;
    public static final int FAB_ALIGNMENT_MODE_END = 1;

    public int fabAlignmentMode;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFabAlignmentMode() {
        return fabAlignmentMode;
    }

    public void setFabAlignmentMode(int mode) {
        fabAlignmentMode = mode;
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof FloatingActionButton) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Only gravity changes here, with no animation or cradle, unlike the Material bar,
                // which animates the fab into place.
                params.gravity = Gravity.BOTTOM | (mode == FAB_ALIGNMENT_MODE_CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END);
                child.setLayoutParams(params);
            }
        }
    }
}
