package b.a.b.a;

import android.view.View;

import androidx.navigation.NavController;

/**
 * Stand-in for the static helpers that library code reaches under this name: z(View) finds the
 * nav controller set as a tag on the view or one of its parents.
 */
public class a {

    public static NavController z(View view) {
        Object parent = view;
        while (parent instanceof View) {
            Object tag = ((View) parent).getTag(android.R.id.content);
            if (tag instanceof NavController) {
                return (NavController) tag;
            }
            parent = ((View) parent).getParent();
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
