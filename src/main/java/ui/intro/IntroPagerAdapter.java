package ui.intro;

import c.m.d.r;
import c.m.d.w;

/**
 * Only forwards the manager and behavior flag to the superclass constructor.
 */
public class IntroPagerAdapter extends w {

    public IntroPagerAdapter( r fm, int behavior) {
        super(fm, behavior);
    }

}
