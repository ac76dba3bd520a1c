package c.t;

import c.v.a.f.f_2;

/**
 * Stand-in for androidx.room.EntityDeletionOrUpdateAdapter: e(value) compiles b()'s SQL, binds the
 * value with d and runs the delete.
 */
public abstract class b_2<T> {
    public final i a;

    public b_2(i db) {
        a = db;
    }

    public abstract String b();

    public abstract void d(f_2 stmt, T value);

    public final int e(T value) {
        try (f_2 stmt = new f_2(a.db().compileStatement(b()))) {
            d(stmt, value);
            return stmt.b.executeUpdateDelete();
        }
    }
}
