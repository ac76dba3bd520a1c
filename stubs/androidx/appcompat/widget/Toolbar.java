package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * Stand-in for androidx.appcompat.widget.Toolbar, handed on to android.widget.Toolbar; f_2 is its
 * menu item click listener.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(f_2 listener) {
        super.setOnMenuItemClickListener(listener::onMenuItemClick);
    }

    public interface f_2 {
        boolean onMenuItemClick(MenuItem item);
    }
}
