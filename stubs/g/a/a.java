package g.a;

import android.util.Log;

/**
 * Stand-in for the logging facade (Timber): a(format, args) debug log, c(throwable, message) error
 * log, both to android.util.Log under the caller's class name.
 */
public class a {
    public static void a(String format, Object... args) {
        Log.d(tag(), args.length == 0 ? format : String.format(format, args));
    }

    public static void c(Throwable t, String message) {
        Log.e(tag(), message, t);
    }

    public static String tag() {
        String name = new Throwable().getStackTrace()[2].getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
