package c.m.d;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for androidx.fragment.app.FragmentPagerAdapter: getCount() pages, each the fragment of
 * getItem(position), shown through the manager.
 */
public abstract class w {
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    public final r manager;

    public w(r manager, int behavior) {
        this.manager = manager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);
}
