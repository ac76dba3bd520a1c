package e.a.a;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Stand-in for the event bus's SubscriberMethod: handler a, its thread mode b, its event type c.
 */
public class o {
    public final Method a;
    public final ThreadMode b;
    public final Class<?> c;

    public o(Method a, ThreadMode b, Class<?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
