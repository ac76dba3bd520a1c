package e.a.a;

/**
 * Stand-in for the event bus's Subscription: subscriber a, handler b, c false once unregistered.
 */
public class q {
    public final Object a;
    public final o b;
    public volatile boolean c = true;

    public q(Object a, o b) {
        this.a = a;
        this.b = b;
    }
}
