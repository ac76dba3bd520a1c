package c.o;

import android.app.Application;

/**
 * Stand-in for androidx.lifecycle.AndroidViewModel: a view model that keeps the application.
 */
public class a extends s {
    public final Application application;

    public a(Application application) {
        this.application = application;
    }
}
