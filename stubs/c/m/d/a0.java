package c.m.d;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for androidx.fragment.app.FragmentTransaction: e(container, fragment, tag, op) adds
 * (op 1) or replaces (op 2), c() commits and returns the back stack id.
 */
public class a0 {
    public final FragmentTransaction transaction;

    public a0(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void e(int containerViewId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int c() {
        return transaction.commit();
    }
}
