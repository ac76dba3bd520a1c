package b.a.b.a;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.navigation.NavController;

/**
 * Stand-in for the static helpers that library code reaches under this name: z(View) finds the
 * nav controller set as a tag on the view or one of its parents; F(Cursor, String) is a column's
 * index or an IllegalArgumentException; v(Context, Class, String) is a database builder.
 */
public class a {

    public static NavController z(View view) {
        Object parent = view;
        while (parent instanceof View) {
            Object tag = ((View) parent).getTag();
            if (tag instanceof NavController) {
                return (NavController) tag;
            }
            parent = ((View) parent).getParent();
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    public static int F(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    public static c.t.i.a v(Context context, Class<?> klass, String name) {
        return new c.t.i.a(context, klass, name);
    }
}
