package e.a.a.s;

/**
 * Stand-in for the event bus's SubscriberInfo: a() handlers, b() subscriber class, c() info of
 * its super class.
 */
public interface a {
    e.a.a.o[] a();

    Class<?> b();

    a c();
}
