package c.o;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider.OnRequeryFactory.
 */
public class v {
}
