package c.m.d;

import android.app.Activity;

/**
 * Stand-in for androidx.fragment.app.FragmentActivity, handed on to android.app.Activity: l() its
 * fragment manager, h() its view-model store, cleared when the activity finishes.
 */
public class e_2 extends Activity implements c.o.x {
    public final c.o.w viewModelStore = new c.o.w();

    public r l() {
        return new r(getFragmentManager());
    }

    @Override
    public c.o.w h() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }
}
