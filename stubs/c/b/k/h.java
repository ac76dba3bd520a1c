package c.b.k;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for androidx.appcompat.app.AppCompatActivity: u(Toolbar) makes the toolbar the action
 * bar, p() is its delegate.
 */
public class h extends c.m.d.e_2 {

    public void u(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public i p() {
        return new i(this);
    }
}
