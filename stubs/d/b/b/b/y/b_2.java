package d.b.b.b.y;

import android.content.Context;

import c.b.k.g_2;

/**
 * Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder.
 */
public class b_2 extends g_2.a {
    public b_2(Context context) {
        // Adds no Material theming.
        super(context);
    }
}
