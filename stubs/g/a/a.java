package g.a;

import android.util.Log;

/**
 * Stand-in for the logging facade (Timber): a(format, args) debug log, c(throwable, message) error
 * log, both to android.util.Log.
 */
public class a {
    public static void a(String format, Object... args) {
        Log.d("SoundRecorder", args.length == 0 ? format : String.format(format, args));
    }

    public static void c(Throwable t, String message) {
        Log.e("SoundRecorder", message, t);
    }
}
