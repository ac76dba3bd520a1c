package c.m.d;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for androidx.fragment.app.DialogFragment: once added, it shows the dialog from E0;
 * D0 dismisses it and removes the fragment. Fields: d0 cancelable, f0 back stack id, h0 dialog,
 * i0 view destroyed, j0 dismissed, k0 shown by me.
 */
public class c_2 extends Fragment {
    public boolean d0 = true;
    public int f0 = -1;
    public Dialog h0;
    public boolean i0;
    public boolean j0;
    public boolean k0;

    public Dialog E0(Bundle savedInstanceState) {
        return new Dialog(i());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (h0 == null) {
            h0 = E0(null);
            h0.setCancelable(d0);
            h0.setOnDismissListener(dialog -> D0(true, true));
            h0.show();
        }
    }

    public void D0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (j0) {
            return;
        }
        j0 = true;
        if (h0 != null && !fromOnDismiss) {
            h0.dismiss();
        }
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
