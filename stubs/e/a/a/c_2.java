package e.a.a;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Stand-in for the event bus (EventBus): b() default bus, j(subscriber, method) subscribes, f(event)
 * hands the event to the handlers of its class and supertypes, MAIN ones on the main looper.
 * a_4 subscriptions by event type, b event types by subscriber, i finder, r logger.
 */
public class c_2 {
    public static volatile c_2 s;
    public final Map<Class<?>, List<q>> a_4 = new HashMap<>();
    public final Map<Object, List<Class<?>>> b = new HashMap<>();
    public final p i = new p();
    public final g r = new g();

    public static c_2 b() {
        if (s == null) {
            synchronized (c_2.class) {
                if (s == null) {
                    s = new c_2();
                }
            }
        }
        return s;
    }

    /** Callers hold this bus's lock. */
    public void j(Object subscriber, o method) {
        // A subscriber registered twice for a type is added again here, where EventBus throws its
        // EventBusException.
        a_4.computeIfAbsent(method.c, k -> new CopyOnWriteArrayList<>()).add(new q(subscriber, method));
        b.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(method.c);
    }

    public void f(Object event) {
        Set<Class<?>> types = new LinkedHashSet<>();
        for (Class<?> type = event.getClass(); type != null; type = type.getSuperclass()) {
            addWithInterfaces(types, type);
        }
        List<q> targets = new ArrayList<>();
        synchronized (this) {
            for (Class<?> type : types) {
                List<q> subscriptions = a_4.get(type);
                if (subscriptions != null) {
                    targets.addAll(subscriptions);
                }
            }
        }
        for (q subscription : targets) {
            ThreadMode mode = subscription.b.b;
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            // BACKGROUND and ASYNC handlers run here on the posting thread, where EventBus hands
            // them to its executor (BACKGROUND only when posted from the main thread).
            if ((mode == ThreadMode.MAIN && !onMain) || mode == ThreadMode.MAIN_ORDERED) {
                new Handler(Looper.getMainLooper()).post(() -> invoke(subscription, event));
            } else {
                invoke(subscription, event);
            }
        }
    }

    public static void addWithInterfaces(Set<Class<?>> types, Class<?> type) {
        if (types.add(type)) {
            for (Class<?> implemented : type.getInterfaces()) {
                addWithInterfaces(types, implemented);
            }
        }
    }

    public void invoke(q subscription, Object event) {
        if (!subscription.c) {
            return;
        }
        try {
            subscription.b.a.invoke(subscription.a, event);
        } catch (InvocationTargetException e) {
            r.a(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.a.getClass() + ": " + e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
