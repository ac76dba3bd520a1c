/*
 * Gives the intro pager a new IntroFragment for each position, using position 0 or 1 as the page
 * number.
 */
package ui.intro;

import androidx.fragment.app.Fragment;

import c.m.d.r;
import c.m.d.w;

/**
 * The two intro pages, one IntroFragment each.
 */
public class IntroPagerAdapter extends w {

    public IntroPagerAdapter( r fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return IntroFragment.newInstance(position);
    }

}
