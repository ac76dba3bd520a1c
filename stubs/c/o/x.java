package c.o;

/**
 * Stand-in for androidx.lifecycle.ViewModelStoreOwner: h() is its store.
 */
public interface x {
    w h();
}
