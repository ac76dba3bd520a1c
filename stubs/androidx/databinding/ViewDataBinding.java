package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for androidx.databinding.ViewDataBinding: f_4 is the bound root, m(owner) sets the
 * owner whose life the bound values follow.
 */
public abstract class ViewDataBinding {
    public final View f_4;
    public LifecycleOwner owner;

    public ViewDataBinding(View root) {
        f_4 = root;
    }

    public void m(LifecycleOwner owner) {
        this.owner = owner;
        executeBindings();
    }

    /** Binds the view model's values to the views once both the model and the owner are set. */
    public void executeBindings() {
    }
}
