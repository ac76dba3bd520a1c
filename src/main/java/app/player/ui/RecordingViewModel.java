/*
 * Subclass of c.o.a whose only code hands the Application to the superclass constructor.
 */
package app.player.ui;

import android.app.Application;

public class RecordingViewModel extends c.o.a {

    public RecordingViewModel(Application application) {
        super(application);
    }
}
