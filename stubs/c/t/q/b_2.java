package c.t.q;

import android.database.Cursor;
import android.os.CancellationSignal;

import c.t.i;
import c.t.k;

/**
 * Stand-in for androidx.room.util.DBUtil: c runs a query on the database and returns its cursor
 * (callers pass copy false: the cursor is not copied).
 */
public class b_2 {
    public static Cursor c(i db, k query, boolean copy, CancellationSignal signal) {
        return db.db().rawQueryWithFactory(null, query.sql, query.args, null, signal);
    }
}
