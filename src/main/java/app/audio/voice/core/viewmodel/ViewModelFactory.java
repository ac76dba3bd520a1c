/*
 * Creates view models by reflection, calling the public constructor that takes one Application and
 * passing in the stored application.
 */
package app.audio.voice.core.viewmodel;

import android.app.Application;

import c.o.s;
import c.o.t;

/**
 * Makes the application's view models, each through its (Application) constructor.
 */
public class ViewModelFactory implements t {
    public final Application application;

    public ViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends s> T a(Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            // A class without that public constructor, or one whose constructor throws, surfaces
            // as an unchecked RuntimeException carrying the cause.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
