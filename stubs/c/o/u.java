package c.o;

/**
 * Stand-in for androidx.lifecycle.ViewModelProvider.KeyedFactory: b(key, Class) makes a view model.
 */
public abstract class u extends v implements t {
    public abstract <T extends s> T b(String key, Class<T> modelClass);
}
