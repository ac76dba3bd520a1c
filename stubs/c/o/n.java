package c.o;

import androidx.lifecycle.LiveData;

/**
 * Stand-in for androidx.lifecycle.MutableLiveData: h posts from any thread, j sets on the main one.
 */
public class n<T> extends LiveData<T> {
    public void h(T value) {
        postValue(value);
    }

    public void j(T value) {
        setValue(value);
    }
}
