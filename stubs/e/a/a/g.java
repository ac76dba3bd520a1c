package e.a.a;

import android.util.Log;

import java.util.logging.Level;

/**
 * Stand-in for the event bus's Logger: a(level, message) writes to android.util.Log.
 */
public class g {
    public void a(Level level, String message) {
        int priority = level.intValue() >= Level.SEVERE.intValue() ? Log.ERROR
                : level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.DEBUG;
        Log.println(priority, "EventBus", message);
    }
}
