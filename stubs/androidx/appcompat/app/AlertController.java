package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for androidx.appcompat.app.AlertController; only its parameter holder b_2 is used.
 */
public class AlertController {

    /**
     * Stand-in for AlertController.AlertParams: h title, i/j positive text and listener, k/l
     * negative text and listener, o dismiss listener, t view, s view layout, u view spacing set.
     */
    public static class b_2 {
        public final Context a;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public DialogInterface.OnDismissListener o;
        public int s;
        public View t;
        public boolean u;

        public b_2(Context context) {
            a = context;
        }
    }
}
