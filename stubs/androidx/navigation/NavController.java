package androidx.navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Stand-in for androidx.navigation.NavController over fragment destinations: each action id opens
 * its destination in the host container and puts it on the back stack, which back pops.
 */
public class NavController {
    public final Activity activity;
    public final int containerId;
    public final Map<Integer, Callable<Fragment>> actions = new HashMap<>();

    public NavController(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void e(int actionId, Bundle args) {
        Callable<Fragment> destination = actions.get(actionId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination " + actionId + " is unknown to this NavController");
        }
        Fragment fragment;
        try {
            fragment = destination.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (args != null) {
            fragment.t0(args);
        }
        activity.getFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
