package c.o;

import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle.ViewModelStore: models by key in a; clear() tells each a().
 */
public class w {
    public final HashMap<String, s> a = new HashMap<>();

    public final void clear() {
        for (s model : a.values()) {
            model.a();
        }
        a.clear();
    }
}
