package c.m.d;

import android.app.FragmentManager;

/**
 * Stand-in for androidx.fragment.app.FragmentManager, handed on to android.app.FragmentManager.
 */
public class r {
    public final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }
}
