package c.o;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider.Factory: a(Class) makes a view model.
 */
public interface t {
    <T extends s> T a(Class<T> modelClass);
}
