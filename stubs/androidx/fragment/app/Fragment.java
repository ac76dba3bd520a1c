/*
 * Forwards the platform fragment's callbacks to the short-named hooks in a fixed order: onCreate
 * reads the arguments before K, onCreateView makes a fresh view owner before O, and onDestroyView
 * runs Q and then ends that view owner.
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for androidx.fragment.app.Fragment, handed on to android.app.Fragment: K create,
 * O create view, i0 view created, Q view destroyed, N/X/c0 options menu; o0/i activity, l context,
 * t resources, w string, x() view owner, B0 start activity, u0 has menu, t0 arguments; fields g_4
 * arguments, V layout id, F called.
 */
public class Fragment extends android.app.Fragment implements LifecycleOwner {
    public Bundle g_4;
    public int V;
    public boolean F;
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();
    public LifecycleRegistry viewLifecycle;

    @Override
    public void whenDestroyed(Runnable action) {
        lifecycle.whenDestroyed(action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g_4 = getArguments();
        K(savedInstanceState);
    }

    public void K(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLifecycle = new LifecycleRegistry();
        return O(inflater, container, savedInstanceState);
    }

    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V != 0 ? inflater.inflate(V, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i0(view, savedInstanceState);
    }

    public void i0(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Q();
        if (viewLifecycle != null) {
            viewLifecycle.destroy();
        }
    }

    public void Q() {
        F = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        N(menu, inflater);
    }

    public void N(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return X(item);
    }

    public boolean X(MenuItem item) {
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        c0(menu);
    }

    public void c0(Menu menu) {
    }

    public c.m.d.e_2 i() {
        return (c.m.d.e_2) getActivity();
    }

    public c.m.d.e_2 o0() {
        c.m.d.e_2 activity = i();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context l() {
        return getContext();
    }

    public Resources t() {
        return getResources();
    }

    public String w(int resId) {
        return getString(resId);
    }

    /**
     * After onDestroyView this still returns the ended view owner, because viewLifecycle is never
     * cleared, whereas the library throws here after the view is destroyed as well as before it is
     * created.
     */
    public LifecycleOwner x() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycle;
    }

    public void B0(Intent intent) {
        startActivity(intent);
    }

    public void u0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void t0(Bundle args) {
        g_4 = args;
        setArguments(args);
    }
}
