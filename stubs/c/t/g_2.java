/*
 * Views are not resolved to tables here, and observers run straight away on the caller's thread.
 */
package c.t;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.room.InvalidationTracker: temporary triggers mark a table changed on any
 * insert, update or delete; b(db) reads and clears the marks and runs the observers of those
 * tables. a_4 maps lower-case table names to ids, i holds the live data container.
 */
public class g_2 {
    public final f_2 i;
    public final Map<String, Integer> a_4 = new HashMap<>();
    public final List<Map.Entry<Set<Integer>, Runnable>> observers = new CopyOnWriteArrayList<>();

    public g_2(i db, String... tables) {
        i = new f_2(db);
        for (String table : tables) {
            a_4.put(table.toLowerCase(Locale.US), a_4.size());
        }
    }

    /** No views here: the names are the tables. */
    public String[] d(String[] names) {
        return names.clone();
    }

    public void c(String[] tables, Runnable observer) {
        Set<Integer> ids = new HashSet<>();
        for (String table : tables) {
            // An unknown table name adds null here, where Room throws IllegalArgumentException.
            ids.add(a_4.get(table.toLowerCase(Locale.US)));
        }
        observers.add(new AbstractMap.SimpleEntry<>(ids, observer));
    }

    public void a(SQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS table_changes (id INTEGER PRIMARY KEY, changed INTEGER NOT NULL)");
        for (Map.Entry<String, Integer> table : a_4.entrySet()) {
            db.execSQL("INSERT OR IGNORE INTO table_changes VALUES (?, 0)", new Object[] {table.getValue()});
            for (String op : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `changed_" + table.getKey() + "_" + op + "` AFTER " + op
                        + " ON `" + table.getKey() + "` BEGIN UPDATE table_changes SET changed = 1 WHERE id = "
                        + table.getValue() + "; END");
            }
        }
    }

    public void b(SQLiteDatabase db) {
        Set<Integer> changed = new HashSet<>();
        db.beginTransaction();
        try {
            try (Cursor cursor = db.rawQuery("SELECT id FROM table_changes WHERE changed = 1", null)) {
                while (cursor.moveToNext()) {
                    changed.add(cursor.getInt(0));
                }
            }
            db.execSQL("UPDATE table_changes SET changed = 0");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (Map.Entry<Set<Integer>, Runnable> observer : observers) {
            if (!Collections.disjoint(observer.getKey(), changed)) {
                observer.getValue().run();
            }
        }
    }
}
