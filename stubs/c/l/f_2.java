package c.l;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for androidx.databinding.DataBindingUtil: the binding class of a layout is named by its
 * root view's tag. c(inflater, layout, parent, attach) inflates and binds, b(component, parent,
 * start, layout) binds a layout already added to parent; b is the default component.
 */
public class f_2 {
    public static e_2 b;

    public static ViewDataBinding c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(root);
    }

    public static ViewDataBinding b(e_2 component, ViewGroup parent, int startChildren, int layoutId) {
        return bind(parent.getChildAt(startChildren));
    }

    public static ViewDataBinding bind(View root) {
        try {
            return (ViewDataBinding) Class.forName((String) root.getTag())
                    .getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + root.getTag(), e);
        }
    }
}
