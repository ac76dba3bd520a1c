package c.i.d;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Stand-in for androidx.core.app.ShareCompat.IntentBuilder: a is the SEND intent from the calling
 * activity; b, c, d collect to, cc and bcc addresses and e the streams; a(extra, list) adds a list
 * to a string-array extra.
 */
public class j {
    public final Intent a;
    public ArrayList<String> b;
    public ArrayList<String> c;
    public ArrayList<String> d;
    public ArrayList<Uri> e;

    public j(Activity activity, ComponentName componentName) {
        a = new Intent(Intent.ACTION_SEND)
                .putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName())
                .putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
    }

    public void a(String extra, ArrayList<String> add) {
        String[] current = a.getStringArrayExtra(extra);
        ArrayList<String> all = new ArrayList<>();
        if (current != null) {
            java.util.Collections.addAll(all, current);
        }
        all.addAll(add);
        a.putExtra(extra, all.toArray(new String[0]));
    }
}
