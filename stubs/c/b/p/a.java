package c.b.p;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Stand-in for androidx.appcompat.view.ActionMode, handed on to android.view.ActionMode: c() finish,
 * o(title), i() invalidate, f() menu inflater.
 */
public class a {
    public ActionMode mode;

    public void c() {
        mode.finish();
    }

    public void o(CharSequence title) {
        mode.setTitle(title);
    }

    public void i() {
        mode.invalidate();
    }

    public MenuInflater f() {
        return mode.getMenuInflater();
    }

    /**
     * Stand-in for ActionMode.Callback: d create, a prepare, c item clicked, b destroyed.
     */
    public interface a_2 {
        boolean d(a mode, Menu menu);

        boolean a(a mode, Menu menu);

        boolean c(a mode, MenuItem item);

        void b(a mode);
    }
}
