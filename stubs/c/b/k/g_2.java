package c.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for androidx.appcompat.app.AlertDialog; its builder a keeps the parameters in a_4 and
 * a() creates the dialog, handed on to android.app.AlertDialog.
 */
public class g_2 {

    public static class a {
        public final AlertController.b_2 a_4;

        public a(Context context) {
            a_4 = new AlertController.b_2(context);
        }

        public AlertDialog a() {
            AlertController.b_2 params = a_4;
            return new AlertDialog.Builder(params.a)
                    .setTitle(params.h)
                    .setView(params.t)
                    .setPositiveButton(params.i, params.j)
                    .setNegativeButton(params.k, params.l)
                    .setOnDismissListener(params.o)
                    .create();
        }
    }
}
