/*
 * Holds the intro screen's view pager and tab layout, each found once by id under the root view in
 * the constructor, so a layout without that id leaves the field null.
 */
package app.audio.voice.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sound.audio.voice.recorder.R;

/**
 * Binding of activity_intro.
 */
public class IntroBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public IntroBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
    }
}
