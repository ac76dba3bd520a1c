package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.LifecycleOwner: something with an end, after which the
 * observers added with it hear nothing more.
 */
public interface LifecycleOwner {
    void whenDestroyed(Runnable action);
}
