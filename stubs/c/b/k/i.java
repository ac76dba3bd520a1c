/*
 * Wraps the platform action mode in a c.b.p.a, filling its mode field in onCreateActionMode as
 * well as from startActionMode's return.
 */
package c.b.k;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for androidx.appcompat.app.AppCompatDelegate: p(callback) starts an action mode,
 * handed on to Activity.startActionMode.
 */
public class i {
    public final Activity activity;

    public i(Activity activity) {
        this.activity = activity;
    }

    public c.b.p.a p(final c.b.p.a.a_2 callback) {
        final c.b.p.a mode = new c.b.p.a();
        mode.mode = activity.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                mode.mode = actionMode;
                return callback.d(mode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return callback.a(mode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
                return callback.c(mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                callback.b(mode);
            }
        });
        return mode.mode != null ? mode : null;
    }
}
