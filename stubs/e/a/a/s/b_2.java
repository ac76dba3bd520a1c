package e.a.a.s;

/**
 * Stand-in for the event bus's SubscriberInfoIndex: a(class) is that class's info or null.
 */
public interface b_2 {
    a a(Class<?> subscriberClass);
}
