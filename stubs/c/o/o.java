package c.o;

/**
 * Stand-in for androidx.lifecycle.Observer: d receives each value.
 */
public interface o {
    void d(Object value);
}
