package c.o;

/**
 * Stand-in for androidx.lifecycle.ViewModel: a() is called when its store is cleared.
 */
public abstract class s {
    public void a() {
    }
}
