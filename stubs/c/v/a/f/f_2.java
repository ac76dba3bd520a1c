package c.v.a.f;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteStatement: b is the framework statement.
 */
public class f_2 implements AutoCloseable {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement b) {
        this.b = b;
    }

    @Override
    public void close() {
        b.close();
    }
}
